package app.task;

import android.os.Handler;
import android.os.Message;

/**
 * Processing the outcome of async task.
 */
public final class ResultHandler extends Handler {

  /**
   * Delivers a finished task's result on the main thread.
   */
  @Override public final void handleMessage(Message msg) {
    // The cast runs before the switch, so every message sent here must carry an AsyncResult.
    AsyncResult result = (AsyncResult) msg.obj;
    switch (msg.what) {
      // 1: the task has a result.
      case 1 :
        AsyncTask2 task = result.task;
        Object data = result.data[0];

        // A cancelled task gets onCancelled instead of onPostExecute but is still marked FINISHED,
        // so execute() rejects it afterwards.
        if (!task.isCancelled.get()) { task.onPostExecute(data); } else { task.onCancelled(data); }
        task.status = Status.FINISHED;
        break;
    }
  }
}
