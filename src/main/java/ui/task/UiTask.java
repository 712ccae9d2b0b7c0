package ui.task;

import android.os.Handler;

import app.ui.MainThreadCallback;

import com.bravemex.android.setting.DevicesActivity;

/**
 * The meaning of payload and target depends on kind. Each case casts them, so a kind paired with
 * the wrong objects fails with ClassCastException. Only the app's kinds are here (1: a
 * MainThreadCallback's result, 12: DevicesActivity's memory refresh); the R8 group's other kinds
 * ran library internals (Guava futures, appcompat, Material badge, loaders, coroutines, EventBus,
 * Zendesk) that only the libraries construct.
 */
public final class UiTask implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public Object target;
    public final Object payload;

    public UiTask(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // Takes the two objects in the other order; the flag only tells the overloads apart.
    public UiTask(final int kind, final Object payload, final boolean ignored, final Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                final MainThreadCallback callback = (MainThreadCallback) payload;
                final Object result = target;
                callback.success(result);
                break;
            }
            case 12: {
                final DevicesActivity devicesActivity = (DevicesActivity) payload;
                devicesActivity.refreshMemoryInfo();
                final Handler handler = (Handler) target;
                // The task reposts itself every 1000 ms on the same handler. It repeats until it
                // is removed from that handler.
                handler.postDelayed(this, 1000L);
                break;
            }
            default:
                break;
        }
    }
}
