/*
 * A Room deletion adapter for new_hotspot rows. createQuery supplies SQL with one placeholder, and
 * bind fills it from each entity's id.
 */
package app.database.adapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravemex.android.revamp.entity.NewHotspot;

/**
 * Deletes a new_hotspot row by id (NewHotspotDaoImpl builds it with kind 2).
 */
public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter<NewHotspot> {
    /**
     * Stored only; neither the query nor bind reads it.
     */
    public final int kind;

    public DeletionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `new_hotspot` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, NewHotspot entity) {
        // A null id binds SQL NULL, and `id` = NULL matches no row, so that entity deletes
        // nothing.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
    }
}
