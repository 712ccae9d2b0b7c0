package app.selrodex;

import io.reactivex.functions.Consumer;

/**
 * RxJava {@link Consumer} that forwards every value to a callback.
 */
public final class ConsumerCallbackAdapter implements Consumer {

    public final int type;
    public final kotlin.jvm.functions.Function1 callback;

    public ConsumerCallbackAdapter(kotlin.jvm.functions.Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * The callback is invoked for every value, and its return value is discarded.
     */
    @Override
    public final void accept(Object value) {
        // Every type forwards the value the same way
        callback.invoke(value);
    }
}
