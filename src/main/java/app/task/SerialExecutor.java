package app.task;

import app.callbacks.ActionRunnable;
import app.queue.TaskQueue;

import java.util.concurrent.Executor;

/**
 * Serializes background async operations.
 */
public final class SerialExecutor implements Executor, TaskQueue {

  public final java.util.ArrayDeque<Runnable> tasks = new java.util.ArrayDeque<>();
  public Runnable active;

  /**
   * Queues the command and starts it if nothing else is running.
   *
   * @param command the command to run.
   */
  @Override public final synchronized void execute(final Runnable command) {
    // Commands are wrapped with a reference back to this executor and queued in arrival order.
    tasks.addLast(new ActionRunnable(12, this, command));
    if (active == null) {
      scheduleNext();
    }
  }

  /**
   * Runs the next queued task on the thread pool, if any.
   */
  public final synchronized void scheduleNext() {
    // An empty poll leaves active null, so the next execute() starts work again. Each call hands
    // at most one command to the pool.
    if ((active = tasks.pollFirst()) != null) {
      AsyncTask2.THREAD_POOL_EXECUTOR.execute(active);
    }
  }
}
