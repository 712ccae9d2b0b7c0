/*
 * Performs one write of a WelbeTec for the Completables in WelbeTecDaoImpl, using adapters held by
 * the DAO. Each call opens a transaction, borrows the adapter's shared statement, binds the
 * entity, executes it, returns the statement and then commits. A failure at any step leaves the
 * transaction uncommitted.
 */
package welbetec.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import adapter.DeletionAdapter;
import adapter.InsertionAdapter;

import com.bravemex.android.revamp.entity.WelbeTec;

import java.util.concurrent.Callable;

/**
 * Writes one WelbeTec inside a transaction. Kind 0 goes through the insert adapter, and
 * every other kind goes through the deletion adapter.
 */
public final class WelbeTecWriteTask implements Callable {
    /**
     * insertWelbeTec passes 0 and updateWelbeTec passes 1, which falls to the default branch.
     */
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
                database.beginTransaction();
                try {
                    InsertionAdapter insertionAdapter = this.dao.insertAdapter;
                    WelbeTec history = this.welbeTec;
                    SupportSQLiteStatement statement = insertionAdapter.acquire();
                    // The inner finally returns the shared statement to the adapter even when the
                    // insert throws.
                    try {
                        insertionAdapter.bind(statement, history);
                        statement.executeInsert();
                    } finally {
                        insertionAdapter.release(statement);
                    }
                    // Reached only when the insert did not throw; without this mark,
                    // endTransaction rolls the write back.
                    database.setTransactionSuccessful();
                    // Completable.fromCallable discards the returned value, so null is enough.
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase deleteDatabase = this.dao.db;
                deleteDatabase.beginTransaction();
                try {
                    DeletionAdapter deletionAdapter = this.dao.deleteAdapter;
                    WelbeTec history = this.welbeTec;
                    SupportSQLiteStatement statement = deletionAdapter.acquire();
                    try {
                        deletionAdapter.bind(statement, history);
                        // The changed-row count is discarded, so matching zero rows is not an
                        // error.
                        statement.executeUpdateDelete();
                    } finally {
                        deletionAdapter.release(statement);
                    }
                    deleteDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    deleteDatabase.endTransaction();
                }
        }
    }
}
