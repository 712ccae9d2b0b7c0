// Stands in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2, which the build
// does not serve: the error of a single-row query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
