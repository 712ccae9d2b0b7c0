// Placeholder until READ brings app/hotspot/dao/EntityInsertAdapter.java (NewHotspotDaoImpl builds it with kind 1)
package app.hotspot.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public EntityInsertAdapter(Object converters, RoomDatabase database, int type) {
        super(database);
    }

    @Override
    protected String createQuery() {
        throw new UnsupportedOperationException("placeholder");
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
    }
}
