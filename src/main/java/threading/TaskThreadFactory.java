package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the AsyncTask2 pool threads "AsyncTask #n", counting from the number given.
 */
public final class TaskThreadFactory implements ThreadFactory {
    private final AtomicInteger count;

    public TaskThreadFactory(int first) {
        this.count = new AtomicInteger(first);
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + count.getAndIncrement());
    }
}
