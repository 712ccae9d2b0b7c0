/*
 * Bridges RxJava emissions into a Kotlin callback: each accept call passes the emitted item
 * straight to callback and discards whatever the callback returns. Each instance is built from a
 * callback and an int, and instances share nothing beyond the callback object they are given.
 */
package app.pdf;

import com.bravemex.android.MyApplication;

import app.main.AppContainer;

import io.reactivex.functions.Consumer;

/**
 * Adapts an RxJava Consumer to an kotlin.jvm.functions.Function1 callback. Every mode, including unlisted values, forwards
 * obj to the callback unchanged. The mode never alters behaviour; the switch only tells instances
 * apart.
 */
public final class CallbackConsumer implements Consumer {
    /**
     * Called once per emission; any unchecked exception it throws propagates out of accept to the
     * RxJava caller.
     */
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Read only by the switch in accept; values 0 through 28 reach their own case, and any other
     * int, negative included, falls to default.
     */
    public final int mode;

    public CallbackConsumer(kotlin.jvm.functions.Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (this.mode) {
            case 0:
                // Each listed case makes this same call, so adding a case changes nothing unless
                // it does something else.
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                callback.invoke(obj);
                return;
            case 5:
                callback.invoke(obj);
                return;
            case 6:
                callback.invoke(obj);
                return;
            case 7:
                callback.invoke(obj);
                return;
            case 8:
                callback.invoke(obj);
                return;
            case 9:
                callback.invoke(obj);
                return;
            case 10:
                callback.invoke(obj);
                return;
            case 11:
                // Reads the static MyApplication.holder before forwarding; the first such access
                // can trigger MyApplication's class initialisation, but obj still reaches the
                // callback unchanged.
                AppContainer appContainer = MyApplication.holder;
                callback.invoke(obj);
                return;
            case 12:
                callback.invoke(obj);
                return;
            case 13:
                callback.invoke(obj);
                return;
            case 14:
                callback.invoke(obj);
                return;
            case 15:
                callback.invoke(obj);
                return;
            case 16:
                callback.invoke(obj);
                return;
            case 17:
                callback.invoke(obj);
                return;
            case 18:
                callback.invoke(obj);
                return;
            case 19:
                callback.invoke(obj);
                return;
            case 20:
                callback.invoke(obj);
                return;
            case 21:
                callback.invoke(obj);
                return;
            case 22:
                callback.invoke(obj);
                return;
            case 23:
                callback.invoke(obj);
                return;
            case 24:
                callback.invoke(obj);
                return;
            case 25:
                callback.invoke(obj);
                return;
            case 26:
                callback.invoke(obj);
                return;
            case 27:
                callback.invoke(obj);
                return;
            case 28:
                callback.invoke(obj);
                return;
            default:
                // For example, mode 29 or -1 lands here and still forwards obj.
                callback.invoke(obj);
                return;
        }
    }
}
