package ui.task;

import A6.c0_2;

import C5.j_2;

import W5.A_2;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.i_2;
import androidx.appcompat.widget.o1_2;
import androidx.appcompat.widget.o_2;

import app.ui.MainThreadCallback;
import app.ui.MultiTypeHandler;
import app.ui.ViewDispatcher;

import badge.BadgeAccessibilityDelegate;

import c0.f0_2;

import com.bravemex.android.R;
import com.bravemex.android.setting.DevicesActivity;
import com.zendesk.util.CollectionUtils;

import consumer.ResultConsumer;

import coroutines.CoroutineBuilders;
import coroutines.DataListener;

import detail.AppUtils;
import detail.DetailData;
import detail.DetailListener;

import dispatch.DrainHelper;
import dispatch.DrainQueue;

import events.PendingEvent;

import futures.DrawableUtils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import loader.LoaderBase;
import loader.LoaderTask;

import recreator.ActivityCallbacks;
import recreator.ReflectCache;

import util.RxUtils;

import views.ViewUtils;

import zendesk.commonui.AlmostRealProgressBar;

/**
 * The meaning of payload and target depends on kind. Each case casts them, so a kind paired with
 * the wrong objects fails with ClassCastException.
 */
public final class UiTask implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    /**
     * Left non-final because the draining case moves it to the next runnable, so a rescheduled run
     * resumes there.
     */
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

    /**
     * No case handles 16, so it falls to the default branch, which posts one pending event to the
     * bus.
     */
    public UiTask(final r6.d_2 eventBus) {
        this.kind = 16;
        this.payload = eventBus;
        this.target = new MultiTypeHandler(20);
    }

    /**
     * The static step list is the target. It is sorted when run() executes, not here.
     */
    public UiTask(final AlmostRealProgressBar progressBar) {
        this.kind = 2;
        final List steps = AlmostRealProgressBar.i;
        this.payload = progressBar;
        this.target = steps;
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
            case 2: {
                final AlmostRealProgressBar progressBar = (AlmostRealProgressBar) payload;
                progressBar.f = null;
                final List sorted = CollectionUtils.copyOf(
                        (List) target);
                // The list is sorted before it is stored in c and passed to a() starting at index
                // 0. f is cleared before either happens.
                Collections.sort(sorted);
                progressBar.c = sorted;
                progressBar.a(sorted, 0);
                break;
            }
            case 0: {
                final PermissionCallback callback = (PermissionCallback) payload;
                final Future<Object> future = (Future<Object>) target;
                final Object result;
                try {
                    // An ExecutionException is reported by its cause, while runtime exceptions and
                    // errors are reported as they are. onSuccess sits outside the try, so anything
                    // it throws is not routed to onFailure.
                    result = DrawableUtils.awaitResult((ResultFuture) future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    break;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    break;
                }
                callback.onSuccess(result);
                break;
            }
            case 3: {
                final AppUtils appUtils = (AppUtils) payload;
                final DetailData detailData = (DetailData) target;
                // All listeners see the data before the action handler runs.
                for (final DetailListener listener : appUtils.listeners) {
                    listener.update(detailData);
                }
                appUtils.actionHandler.onAction(
                        detailData, appUtils, appUtils, new ViewDispatcher(this, 4));
                break;
            }
            case 5: {
                final Toolbar toolbar = (Toolbar) target;
                final View overflowView = ViewUtils.findOverflowView(toolbar);
                // Without an overflow view, nothing happens. Both offsets are set before the badge
                // is attached.
                if (overflowView != null) {
                    final Resources resources = toolbar.getResources();
                    final int dimensionPixelOffset =
                            resources
                                    .getDimensionPixelOffset(
                                            R.dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset);
                    final J1.a_2 badgeDrawable = (J1.a_2) payload;
                    badgeDrawable.setAdditionalHorizontalOffset(dimensionPixelOffset);
                    badgeDrawable.setAdditionalVerticalOffset(
                            resources.getDimensionPixelOffset(
                                    R.dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset));
                    RxUtils.attach(badgeDrawable, overflowView);
                    // On API 29+, if the view already has a delegate by this check, the new
                    // delegate wraps the existing one. Otherwise a fresh delegate is set.
                    if (Build.VERSION.SDK_INT >= 29
                            && f0_2.c(overflowView) != null) {
                        f0_2.n(
                                overflowView,
                                new BadgeAccessibilityDelegate(
                                        overflowView.getAccessibilityDelegate(), badgeDrawable));
                        break;
                    } else {
                        f0_2.n(
                                overflowView, new BadgeAccessibilityDelegate(badgeDrawable));
                        break;
                    }
                }
                break;
            }
            case 4: {
                final LoaderBase loader = (LoaderBase) payload;
                final Object result = target;
                if (loader.cancelled.get()) {
                    // This cast assumes every loader passed here is a LoaderTask. The state
                    // becomes 3 whether the loader was cancelled or completed.
                    final LoaderTask loaderTask = (LoaderTask) loader;
                    loaderTask.loader.dispatchOnCancelled(loaderTask, result);
                } else {
                    final LoaderTask loaderTask = (LoaderTask) loader;
                    loaderTask.loader.dispatchOnLoadComplete(loaderTask, result);
                }
                loader.state = 3;
                break;
            }
            case 6: {
                ((ActivityCallbacks) target).value = payload;
                break;
            }
            case 7: {
                final Application application = (Application) target;
                application.unregisterActivityLifecycleCallbacks((ActivityCallbacks) payload);
                break;
            }
            case 8: {
                final Object currentActivityThread = target;
                final Object activityToken = payload;
                try {
                    final Method method = ReflectCache.performStopActivityMethod;
                    final Object[] objects = new Object[3];
                    // The three-argument method also gets a reason string. The fallback takes only
                    // the token and false.
                    if (method != null) {
                        objects[0] = activityToken;
                        objects[1] = false;
                        objects[2] = "AppCompat recreation";
                        method.invoke(currentActivityThread, objects);
                    } else {
                        ReflectCache.performStopActivityFallback.invoke(
                                currentActivityThread, activityToken, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other runtime exceptions are swallowed without logging, and other
                    // throwables are logged.
                    if (e.getClass() == RuntimeException.class
                            && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                break;
            }
            case 9: {
                final DataListener listener = (DataListener) payload;
                listener.onData((A_2) target);
                break;
            }
            case 10: {
                final S.l_2 fontRequestCallback =
                        (S.l_2) ((ViewDispatcher) target).target;
                // A null callback is skipped silently.
                if (fontRequestCallback != null) {
                    fontRequestCallback.onFontRetrieved((Typeface) payload);
                }
                break;
            }
            case 11: {
                final ResultConsumer resultConsumer = (ResultConsumer) target;
                resultConsumer.accept(payload);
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
            case 13: {
                final o_2 menuHost = (o_2) payload;
                final m.n_2 menuBuilder = menuHost.c;
                // The presenter is updated before the popup is considered. F is cleared on every
                // path.
                if (menuBuilder != null) {
                    final m.l_2 presenter = menuBuilder.e;
                    if (presenter != null) {
                        presenter.e(menuBuilder);
                    }
                }
                final View anchorView = (View) menuHost.j;
                if (anchorView != null && anchorView.getWindowToken() != null) {
                    final i_2 popup = (i_2) target;
                    // When a() is false, the popup is stored only after c(0, 0, false, false)
                    // runs, and that requires f to be non-null.
                    if (!popup.a()) {
                        if (popup.f != null) {
                            popup.c(0, 0, false, false);
                            menuHost.D = popup;
                        }
                    } else {
                        menuHost.D = popup;
                    }
                }
                menuHost.F = null;
                break;
            }
            case 14: {
                final o1_2 tabScrollView = (o1_2) payload;
                final View view = (View) target;
                // This centres the view. For example, with left 300, container width 400 and view
                // width 100, scrollX is 300 − 150 = 150. The division truncates.
                final int scrollX = view.getLeft() - (tabScrollView.getWidth() - view.getWidth()) / 2;
                tabScrollView.smoothScrollTo(scrollX, 0);
                tabScrollView.a = null;
                break;
            }
            case 15: {
                final DrainQueue drainQueue = (DrainQueue) payload;
                int iterations = 0;
                // A throwing runnable goes to the uncaught handler, so the drain continues with
                // the next one.
                do {
                    try {
                        final Runnable runnable = (Runnable) target;
                        runnable.run();
                    } catch (Throwable t) {
                        CoroutineBuilders.handleUncaught(j_2.a, t);
                    }
                    final Runnable nextRunnable = drainQueue.pollRunnable();
                    if (nextRunnable == null) {
                        break;
                    }
                    target = nextRunnable;
                    iterations = iterations + 1;
                    // Up to 16 runnables run inline. After that, each step asks tryDrainInline. If
                    // it returns true, draining is handed to the executor with this task and the
                    // loop ends; if false, draining stays inline.
                    if (iterations < 16 || !DrainHelper.tryDrainInline(drainQueue.executor, drainQueue)) {
                        continue;
                    }
                    DrainHelper.scheduleDrain(drainQueue.executor, drainQueue, this);
                    break;
                } while (true);
                break;
            }
            default: {
                final MultiTypeHandler pendingPost = (MultiTypeHandler) target;
                final PendingEvent event = pendingPost.poll();
                // The default branch expects exactly one queued event per run and throws if none
                // is queued.
                if (event == null) {
                    throw new IllegalStateException("No pending post available");
                }
                final r6.d_2 eventBus = (r6.d_2) payload;
                eventBus.b(event);
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description, naming the callback. Every other kind uses
        // Object's default.
        switch (kind) {
            case 0: {
                final c0_2 helper = new c0_2(UiTask.class.getSimpleName());
                final MultiTypeHandler holder = new MultiTypeHandler(23);
                ((MultiTypeHandler) helper.d).next = holder;
                helper.d = holder;
                holder.target = (PermissionCallback) payload;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
