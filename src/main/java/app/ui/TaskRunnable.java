package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.collection.KeySet;
import app.invalidation.ObserverWrapper;
import app.invalidation.ResourceHolder;

import arch.ObserverMap;

import collections.EmptySet;

import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.reader.activity.SlideShowReaderActivity;

import common.DeferredUpdate;
import common.LibraryDatabaseHolder;

import core.ViewCompat;

import db.Database;
import db.SimpleQuery;
import db.Statement;

import drag.DragLayout;

import drawable.ContainerDrawable;

import drawer.DrawerDragCallback;
import drawer.DrawerParams;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import refresh.RefreshTask;

import util.IoUtils;

import widget.DrawableUtils;
import widget.ListAutoScroller;
import widget.RampScroller;

import zendesk.belvedere.FixedWidthImageView;

/**
 * Runs one of several actions chosen by kind; target must have the type that kind casts to, or
 * run() throws ClassCastException. Kinds 0–13 are handled here, and any other kind runs target as
 * a Runnable.
 */
public final class TaskRunnable implements Runnable {

  public final Object target;
  public final int kind;

  public TaskRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void run() {
    int i = 0;
    switch (kind) {
      case 0:
        ((FixedWidthImageView) target).requestLayout();
        break;
      case 1:
        EditText editText = (EditText) target;
        // The keyboard is requested only if the field actually took focus, and only when the
        // service is available.
        if (editText.requestFocus()) {
          final InputMethodManager imm =
              (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
          }
        }
        break;
      case 2:
        ((NewspaperNavSavedFragment) target).fab.g();
        break;
      case 3:
        ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) target;
        // Skipped once the activity is destroyed, so nothing touches views of a finished screen.
        if (!shoppingCartActivity.getActivity().isDestroyed()) {
          shoppingCartActivity.toTopButton.g();
        }
        break;
      case 4:
        // Check if we need to refresh.
        ResourceHolder resourceHolder = (ResourceHolder) target;
        // The whole check runs under the database close lock; every path, including the early
        // returns, unlocks in the finally block.
        Lock closeLock = resourceHolder.getDatabase$room_runtime_release().getCloseLock$room_runtime_release();
        closeLock.lock();
        // Starts empty, so early returns and caught failures notify no observers.
        Set tables = EmptySet.INSTANCE;

        try {
          if (!resourceHolder.ensureInitialized()) return;
          // Atomically clears the pending flag, so only one run handles each refresh request.
          if (!resourceHolder.getPendingRefresh().compareAndSet(true, false)) return;
          if (resourceHolder.getDatabase$room_runtime_release()
              .getOpenHelper()
              .getWritableDatabase()
              .inTransaction()) {
            return;
          }

          Database writableDatabase =
              resourceHolder.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase();
          // Reading the log and running the cleanup statement share one transaction and commit
          // together.
          writableDatabase.beginTransaction();
          try {
            tables = collectInvalidatedTables();
            writableDatabase.setTransactionSuccessful();
          } finally {
            writableDatabase.endTransaction();
          }
        } catch (IllegalStateException ex) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
          tables = EmptySet.INSTANCE;
        } catch (SQLiteException ex) {
          Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
          tables = EmptySet.INSTANCE;
        } finally {
          closeLock.unlock();
          resourceHolder.getClass();
        }

        // Observers are notified after the close lock is released, while holding the observer
        // map's monitor.
        if (!tables.isEmpty()) {
          ObserverMap observerMap = resourceHolder.getObserverMap$room_runtime_release();
          resourceHolder = (ResourceHolder) target;
          synchronized (observerMap) {
            Iterator iterator = resourceHolder.getObserverMap$room_runtime_release().iterator();
            while (iterator.hasNext()) {
              ((ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).notifyTables(tables);
            }
          }
        }
        break;
      case 5:
        ListAutoScroller scrollerDelegate = (ListAutoScroller) target;
        // While animating, this task reposts itself every animation frame until it clears
        // animating.
        if (scrollerDelegate.animating) {
          // A reset restarts the ramp from the current time with no pending stop and zero deltas.
          if (scrollerDelegate.needsReset) {
            scrollerDelegate.needsReset = false;
            // Reset
            RampScroller virtualScroller = scrollerDelegate.scroller;
            virtualScroller.getClass();
            long now = AnimationUtils.currentAnimationTimeMillis();
            virtualScroller.startTime = now;
            virtualScroller.stopTime = -1L;
            virtualScroller.deltaTime = now;
            virtualScroller.stopValue = 0.5f;
            virtualScroller.deltaX = 0;
            virtualScroller.deltaY = 0;
          }

          RampScroller virtualScroller = scrollerDelegate.scroller;

          // Stops once the ramp-down period after stopTime has passed, or when shouldAnimate() is
          // false.
          if (virtualScroller.stopTime > 0
              && AnimationUtils.currentAnimationTimeMillis() > virtualScroller.stopTime + virtualScroller.rampDownDuration
              || !scrollerDelegate.shouldAnimate()) {
            scrollerDelegate.animating = false;
          } else {
            // Sent once per scroll, so the target view drops the touch gesture it was tracking.
            if (scrollerDelegate.needsCancel) {
              scrollerDelegate.needsCancel = false;
              // Send a cancel event to the target
              scrollerDelegate.getClass();
              final long now = SystemClock.uptimeMillis();
              final MotionEvent e =
                  MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
              scrollerDelegate.target.onTouchEvent(e);
              e.recycle();
            }

            // A deltaTime of 0 means the scroller was never started.
            if (virtualScroller.deltaTime == 0L) {
              throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            final float value = virtualScroller.valueAt(currentTime);
            final long elapsed = currentTime - virtualScroller.deltaTime;
            virtualScroller.deltaTime = currentTime;
            // scale = elapsed * (4v - 4v²), which is 0 at v = 0 or 1 and peaks at v = 0.5. For
            // example, 16 ms at v = 0.5 gives 16, and velocityY 10 then gives deltaY 160.
            final float scale = elapsed * (value * 4.0f + -4.0f * value * value);
            // The int cast truncates toward zero, so small scales move nothing.
            virtualScroller.deltaX = (int) (virtualScroller.velocityX * scale);
            virtualScroller.deltaY = (int) (scale * virtualScroller.velocityY);

            virtualScroller.getDeltaX();
            final int scrolledYDelta = virtualScroller.getDeltaY();
            // Only the vertical delta scrolls the list.
            scrollerDelegate.list.scrollListBy(scrolledYDelta);

            View view = scrollerDelegate.target;
            WeakHashMap weakHashMap = ViewCompat.a;
            view.postOnAnimation(this);
          }
        }
        break;
      case 6:
        ((DeferredUpdate) target).update();
        break;
      case 7:
        ContainerDrawable containerDrawable = (ContainerDrawable) target;
        containerDrawable.animate(true);
        containerDrawable.invalidateSelf();
        break;
      case 8:
        ViewPager viewPager = (ViewPager) target;
        // Scroll state goes to idle (0) before r() runs.
        viewPager.setScrollState(0);
        viewPager.r();
        break;
      case 9:
        Log.d("SlideShowActivity", "autoPlayHandler start");
        SlideShowReaderActivity slideShowReaderActivity = (SlideShowReaderActivity) target;
        int currentPosition = slideShowReaderActivity.slideShowView.getCurrentPosition();
        slideShowReaderActivity.slideShowView.showPosition(currentPosition + 1, slideShowReaderActivity.transition);
        // Advances one slide per playDelay for as long as this task stays posted.
        slideShowReaderActivity.handler
            .postDelayed(this, slideShowReaderActivity.playDelay);
        break;
      case 10:
        RefreshTask refreshTask = (RefreshTask) target;
        // Cleared before refreshing, so the flag is already false while refresh() runs.
        refreshTask.scheduled = false;
        refreshTask.refresh();
        break;
      case 11:
        ((DragLayout) target).setDragState(0);
        break;
      case 12:
        TextInputLayout textInputLayout = (TextInputLayout) target;

        final View endIconView = textInputLayout.c.i;

        // jumpDrawablesToCurrentState skips the pressed-state animation this simulated click would
        // show.
        endIconView.performClick();
        endIconView.jumpDrawablesToCurrentState();
        break;
      case 13: {
        DrawerDragCallback dragCallback = (DrawerDragCallback) target;
        // Peek offset. For a left drawer 300 wide with edge 20, it is -300 + 20 = -280, leaving 20
        // px visible. For a right drawer in a parent 1080 wide, it is 1080 - 20 = 1060.
        final int edge = dragCallback.dragHelper.getEdgeSize();
        final boolean left = dragCallback.gravity == Gravity.LEFT;
        final DrawerLayout drawerLayout = dragCallback.drawerLayout;
        final View toOpen;
        final int oldOffset;
        if (left) {
          toOpen = drawerLayout.f(Gravity.LEFT);
          oldOffset = (toOpen != null ? -toOpen.getWidth() : 0) + edge;
        } else {
          toOpen = drawerLayout.f(Gravity.RIGHT);
          oldOffset = drawerLayout.getWidth() - edge;
        }

        if (toOpen != null) {
          // Slides only when the drawer is less exposed than the peek offset.
          if (left && toOpen.getLeft() < oldOffset || !left && toOpen.getLeft() > oldOffset) {
            if (drawerLayout.j(toOpen) == 0) {
              final DrawerParams lp = (DrawerParams) toOpen.getLayoutParams();
              dragCallback.dragHelper.slideViewTo(toOpen, oldOffset, toOpen.getTop());
              // Marks the drawer as peeking after the slide starts.
              lp.peeking = true;
              drawerLayout.invalidate();

              // The drawer on the opposite side is passed to d().
              final View toClose = drawerLayout.f(left ? Gravity.RIGHT : Gravity.LEFT);
              if (toClose != null) {
                drawerLayout.d(toClose);
              }

              // Every child gets one ACTION_CANCEL; A is set afterwards, so this is not repeated
              // while A stays true.
              if (!drawerLayout.A) {
                final long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                int childCount = drawerLayout.getChildCount();
                for (i = 0; i < childCount; i++) {
                  drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                }
                cancelEvent.recycle();
                drawerLayout.A = true;
              }
            }
          }
        }
      }
        break;
      default:
        // Exceptions from the wrapped Runnable are logged, not rethrown.
        try {
          ((Runnable) target).run();
        } catch (Exception ex) {
          DrawableUtils.logError(ex, "Executor", "Background execution failure.");
        }
        break;
    }
  }

  /**
   * Collects ids (column 0) of rows flagged invalidated = 1 and runs the cleanup statement when
   * any exist. It is meant to run inside run()'s transaction, where a missing statement's
   * IllegalStateException is caught.
   */
  public KeySet collectInvalidatedTables() {
    final KeySet invalidatedTableIds = new KeySet();
    ResourceHolder resourceHolder = (ResourceHolder) target;
    Cursor cursor =
        resourceHolder.getDatabase$room_runtime_release().query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
    try {
      while (cursor.moveToNext()) {
        int tableId = cursor.getInt(0);
        invalidatedTableIds.add(tableId);
      }
    } catch (Throwable throwable) {
      try {
        throw throwable;
      } finally {
        IoUtils.closeFinally(cursor, throwable);
      }
    }
    IoUtils.closeFinally(cursor, null);
    KeySet tableIds = LibraryDatabaseHolder.build(invalidatedTableIds);

    // Cleanup runs only when at least one table changed.
    if (!tableIds.items.isEmpty()) {
      if (resourceHolder.getCleanupStatement$room_runtime_release() == null)
        throw new IllegalStateException("Required value was null.".toString());

      Statement statement = resourceHolder.getCleanupStatement$room_runtime_release();
      if (statement == null) throw new IllegalArgumentException("Required value was null.".toString());
      statement.execute();
    }
    return tableIds;
  }
}
