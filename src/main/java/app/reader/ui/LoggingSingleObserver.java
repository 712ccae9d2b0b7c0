/*
 * SingleObserver that ignores the subscription and any success value, and prints each error's
 * stack trace.
 */
package app.reader.ui;

import kotlin.ResultKt;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class LoggingSingleObserver implements SingleObserver {
    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(Object t) {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }
}
