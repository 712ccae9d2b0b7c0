package app.task;

import future.TaskFuture;
import threading.TaskThreadFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that runs once. onPreExecute runs on the caller's thread, doInBackground on a pool
 * thread, and onPostExecute through sHandler.
 */
public abstract class AsyncTask2 {

  /**
   * Pool that runs the background work.
   */
  public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;

  /**
   * Executor that control serializing behaviour.
   */
  public static volatile Executor sDefaultExecutor;

  /**
   * Post the async task in the main thread.
   */
  public static final ResultHandler sHandler;

  // Initializes thread pool configuration.
  static {
    // Sets the amount of time an idle thread will wait for a task before terminating.
    int keepAlive = 1;
    // 5 core threads come first, then 10 queued tasks, then extra threads up to 128. For example,
    // with 5 busy and 10 waiting, the 16th task starts thread 6. Past 138 tasks in flight, execute
    // throws RejectedExecutionException. Idle extra threads exit after 1 second.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(
        5, 128, keepAlive, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10),
        new TaskThreadFactory(1)
    );
    THREAD_POOL_EXECUTOR = executor;
    // By default tasks run one at a time, each on the pool.
    sDefaultExecutor = new SerialExecutor();
    // The no-argument Handler binds to the Looper of the thread that first loads this class, so
    // that thread must have one.
    sHandler = new ResultHandler();
  }

  /**
   * Controls task completion status.
   */
  public volatile Status status = Status.PENDING;

  /**
   * Whether the task was cancelled.
   */
  public final AtomicBoolean isCancelled = new AtomicBoolean();

  /**
   * Whether the task has been executed.
   */
  public final AtomicBoolean taskInvoked = new AtomicBoolean();

  /**
   * The worker command to do a task.
   */
  public final WorkerCallable worker;

  /**
   * Runs the worker and can be cancelled.
   */
  public final TaskFuture future;

  public AsyncTask2() {
    // The worker must exist before the future, which wraps it.
    worker = new WorkerCallable(this);
    future = new TaskFuture(this, worker, 1);
  }

  /**
   * Perform the default action in the main thread before this async task run.
   */
  public void onPreExecute() {}

  /**
   * Performs an asynchronous operation on a background thread.
   *
   * @param params Tells the core about what kind of async task it should perform.
   * @return An optional result which will later be processed in {@link #onPostExecute(Object)}.
   */
  public abstract Object doInBackground(Object... params);

  /**
   * Handle the successful completion of {@link #doInBackground(Object...)} on the main thread.
   *
   * @param result The result from {@link #doInBackground(Object...)}.
   */
  public abstract void onPostExecute(Object result);

  /**
   * Runs on the main thread instead of {@link #onPostExecute(Object)} when the task was cancelled.
   */
  public void onCancelled(Object result) {}

  /**
   * Affects every task executed afterwards, because execute() reads the field once per call.
   */
  public static void setDefaultExecutor(Executor exec) {
    sDefaultExecutor = exec;
  }

  /**
   * Cancels the async operation from another thread.
   */
  public final void cancel() {
    // The flag is set before the future is cancelled, so the handler skips onPostExecute even for
    // a result already posted.
    isCancelled.set(true);
    future.cancel(true);
  }

  /**
   * Starts the task on the default executor; a task can be executed only once.
   *
   * @param params Tells the core about what kind of async task it should perform.
   */
  public final void execute(Object... params) {
    Executor exec = sDefaultExecutor;
    // Only PENDING falls through. Status is never reset, so a task cannot be run twice.
    switch (status) {
      case RUNNING :
        throw new IllegalStateException("Cannot execute task: the task is already running.");
      case FINISHED :
        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
      default :
    }
    status = Status.RUNNING;
    // Runs on the calling thread before anything is queued.
    onPreExecute();
    // Must be stored before the future is queued, because the worker reads params on the pool
    // thread.
    worker.params = params;
    exec.execute(future);
  }

  /**
   * Retrieves the task final result.
   *
   * @return The thread execution result.
   * @throws InterruptedException when the thread failed to run.
   * @throws ExecutionException when the computation threw an exception.
   */
  public final Object get() throws InterruptedException, ExecutionException { return future.get(); }

  /**
   * Get the task completion status.
   *
   * @return The task status.
   */
  public final Status getStatus() { return status; }
}
