package welbetec.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * The SQL depends on kind: 0 clears welbeTec, and every other value clears member.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteAllStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM welbeTec";
            default:
                return "DELETE  FROM member";
        }
    }
}
