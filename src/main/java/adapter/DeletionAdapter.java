/*
 * Builds one of two Room statements on the welbeTec table, chosen by kind, and binds an entity's
 * fields to it. Kind 5 deletes the row whose libraryId matches. Any other kind updates all three
 * columns of that row.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravemex.android.revamp.entity.WelbeTec;

/**
 * Deletes (kind 5) or updates (kind 6) a welbeTec row found by libraryId. bind is public because
 * WelbeTecWriteTask binds and executes the statement itself.
 */
public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter<WelbeTec> {
    public final int kind;

    public DeletionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Only 5 selects the delete; every other kind, not just 6, gets the update.
        if (kind == 5) {
            return "DELETE FROM `welbeTec` WHERE `libraryId` = ?";
        }
        return "UPDATE OR ABORT `welbeTec` SET `libraryId` = ?,`typeLibrary` = ?,`lastRead` = ? WHERE `libraryId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WelbeTec entity) {
        // Parameter 1 is libraryId in both statements: the delete's key, or the update's new id.
        statement.bindLong(1, entity.getLibraryId());
        if (kind == 5) {
            return;
        }
        statement.bindLong(2, entity.getTypeLibrary());
        // lastRead can be null, so it is bound as SQL NULL instead of being unboxed.
        if (entity.getLastRead() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.getLastRead());
        }
        // Parameter 4 is the WHERE key. Both it and parameter 1 take the same libraryId, so the
        // row keeps its id; for libraryId 7, parameters 1 and 4 are both 7.
        statement.bindLong(4, entity.getLibraryId());
    }
}
