package future;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.task.AsyncResult;
import app.task.AsyncTask2;
import app.task.WorkerCallable;

/**
 * Runs an AsyncTask2's worker. When the worker never ran (the task was cancelled first), done()
 * still posts a result, so onPostExecute-side bookkeeping happens exactly once.
 */
public final class TaskFuture extends FutureTask<Object> {
    public final AsyncTask2 task;
    public final int kind;

    public TaskFuture(AsyncTask2 task, WorkerCallable worker, int kind) {
        super(worker);
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void done() {
        Object result = null;
        try {
            result = get();
        } catch (InterruptedException e) {
            Log.w("AsyncTask2", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            result = null;
        }
        if (!task.taskInvoked.get()) {
            AsyncTask2.sHandler.obtainMessage(1, new AsyncResult(task, result)).sendToTarget();
        }
    }
}
