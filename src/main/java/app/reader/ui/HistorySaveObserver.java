/*
 * Completion callback for saving or updating a reading-history record. On success it posts
 * RefreshLibraryEvent so library screens reload, then logs the library's client name when a
 * library is attached. On failure it only logs the error.
 */
package app.reader.ui;

import app.newspaper.ResultObserver;

import com.bravemex.android.revamp.entity.WelbeTec;
import com.bravemex.android.revamp.event.RefreshLibraryEvent;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * In mode 0 the target is a WelbeTec, logged as "updated". In other modes it is a
 * ResultObserver whose payload is a WelbeTec, logged as "saved".
 */
public final class HistorySaveObserver implements CompletableObserver {

    private final Object target;
    private final int mode;

    public HistorySaveObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The Disposable is not kept, so the save cannot be cancelled through this observer.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // The refresh event is posted before the null check, so screens reload even when
                // no library is attached to log.
                EventBus.getDefault().post(new RefreshLibraryEvent());
                // The cast fails with ClassCastException unless mode 0 is paired with a WelbeTec
                // target.
                WelbeTec welbeTec = (WelbeTec) this.target;
                if (welbeTec.getLibrary() != null) {
                    Logger.instance.log("updated%s", welbeTec.getLibrary().client_name);
                    return;
                }
                return;
            default:
                EventBus.getDefault().post(new RefreshLibraryEvent());
                ResultObserver resultObserver = (ResultObserver) this.target;
                // The payload is cast on each read and must be a WelbeTec; a null payload throws
                // here after the event is already posted.
                if (((WelbeTec) resultObserver.payload).getLibrary() != null) {
                    Logger.instance.log("saved%s", ((WelbeTec) resultObserver.payload).getLibrary().client_name);
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Both modes handle errors the same way.
        switch (this.mode) {
            case 0:
                Logger.instance.logError(e);
                return;
            default:
                Logger.instance.logError(e);
        }
    }
}
