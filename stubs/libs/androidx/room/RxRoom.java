// Stands in for androidx.room.RxRoom of androidx.room:room-rxjava2, which the build does not serve:
// only createSingle, which the DAOs call, and NOTHING, the item table observers emit.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /** Emitted for a table change in place of the changed tables. */
    public static final Object NOTHING = new Object();

    /**
     * Runs the query when subscribed and emits its result; a query that finds nothing reports
     * EmptyResultSetException as the error.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
