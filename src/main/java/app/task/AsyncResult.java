package app.task;

/**
 * Create a message result to the main thread.
 */
public final class AsyncResult {

  /**
   * The task the result belongs to.
   */
  public final AsyncTask2 task;

  /**
   * The posted data; the first element is the task result.
   */
  public final Object[] data;

  /**
   * Initializes parameters.
   *
   * @param task  the {@link AsyncTask2} the result belongs to
   * @param data  the posted data
   */
  public AsyncResult(AsyncTask2 task, Object... data) {
    // data is the varargs array as passed. WorkerCallable passes one element, the background
    // result.
    this.task = task;
    this.data = data;
  }
}
