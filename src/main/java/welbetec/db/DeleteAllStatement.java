package welbetec.db;

import U0.A_2;
import U0.r_2;

/**
 * The SQL depends on kind: 0 clears welbeTec, and every other value clears member.
 */
public final class DeleteAllStatement extends A_2 {
    public final int kind;

    public DeleteAllStatement(r_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String c() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM welbeTec";
            default:
                return "DELETE  FROM member";
        }
    }
}
