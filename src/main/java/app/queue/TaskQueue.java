package app.queue;

/**
 * A queue that runs its tasks one after another; the wrapper around each task calls
 * scheduleNext when the task ends.
 */
public interface TaskQueue {
    void scheduleNext();
}
