package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravemex.android.revamp.entity.WelbeTec;

/**
 * Writes welbeTec rows. The plain adapter aborts on an existing key; kind 2 replaces the row.
 * bind is public because WelbeTecWriteTask binds and executes the statement itself.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<WelbeTec> {
    public final int kind;

    public InsertionAdapter(RoomDatabase database) {
        this(database, 0);
    }

    public InsertionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 2) {
            return "INSERT OR REPLACE INTO `welbeTec` (`libraryId`,`typeLibrary`,`lastRead`) VALUES (?,?,?)";
        }
        return "INSERT OR ABORT INTO `welbeTec` (`libraryId`,`typeLibrary`,`lastRead`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WelbeTec entity) {
        statement.bindLong(1, entity.getLibraryId());
        statement.bindLong(2, entity.getTypeLibrary());
        if (entity.getLastRead() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.getLastRead());
        }
    }
}
