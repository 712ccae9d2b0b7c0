// Stands in for androidx.room.RxRoom of androidx.room:room-rxjava2, which the build does not serve:
// only createSingle, which the DAOs call.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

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
