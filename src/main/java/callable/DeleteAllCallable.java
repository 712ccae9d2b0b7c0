package callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import welbetec.db.WelbeTecDaoImpl;

/**
 * Empties the welbeTec table in one transaction with the DAO's delete-all statement. The kind
 * is kept from the caller; every kind runs the same delete.
 */
public final class DeleteAllCallable implements Callable<Object> {
    public final WelbeTecDaoImpl dao;
    public final int kind;

    public DeleteAllCallable(WelbeTecDaoImpl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
        return null;
    }
}
