/*
 * CompletableObserver that does nothing on subscribe, completion or error, so any failure passed
 * to it is dropped silently.
 */
package app.reader.ui;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class NoOpCompletableObserver implements CompletableObserver {
    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }
}
