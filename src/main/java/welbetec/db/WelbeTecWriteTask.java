package welbetec.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.bravemex.android.revamp.entity.WelbeTec;

import java.util.concurrent.Callable;

/**
 * Writes one WelbeTec inside a transaction. Kind 0 goes through the insert adapter, and
 * every other kind goes through the deletion adapter.
 */
public final class WelbeTecWriteTask implements Callable {
    public final int kind;
    public final WelbeTecDaoImpl dao;
    public final WelbeTec welbeTec;

    public WelbeTecWriteTask(WelbeTecDaoImpl dao, WelbeTec welbeTec, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.welbeTec = welbeTec;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = this.dao.db;
                database.c();
                try {
                    EntityInsertionAdapter insertionAdapter = this.dao.insertAdapter;
                    WelbeTec history = this.welbeTec;
                    SupportSQLiteStatement statement = insertionAdapter.a();
                    try {
                        insertionAdapter.e(statement, history);
                        statement.a0();
                    } finally {
                        // The adapter gets its statement back even when binding or executing
                        // throws.
                        insertionAdapter.d(statement);
                    }
                    // This call is reached only when the write did not throw. g() below still runs
                    // on every path.
                    database.i();
                    return null;
                } finally {
                    database.g();
                }
            default:
                RoomDatabase deleteDatabase = this.dao.db;
                deleteDatabase.c();
                try {
                    EntityDeletionOrUpdateAdapter deletionAdapter = this.dao.deleteAdapter;
                    WelbeTec history = this.welbeTec;
                    SupportSQLiteStatement statement = deletionAdapter.a();
                    try {
                        deletionAdapter.e(statement, history);
                        statement.k();
                    } finally {
                        deletionAdapter.d(statement);
                    }
                    deleteDatabase.i();
                    return null;
                } finally {
                    deleteDatabase.g();
                }
        }
    }
}
