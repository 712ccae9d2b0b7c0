package app.ui;

import android.os.Handler;
import android.os.Looper;

import ui.task.UiTask;

/**
 * Runs a callback on the main thread unless it was canceled.
 */
public abstract class MainThreadCallback {

  private boolean canceled = false;

  public abstract void success(Object data);

  public void cancel() {
    canceled = true;
  }

  public void internalSuccess(Object o) {
    if (!canceled) {
      new Handler(Looper.getMainLooper()).post(new UiTask(1, this, false, o));
    }
  }
}
