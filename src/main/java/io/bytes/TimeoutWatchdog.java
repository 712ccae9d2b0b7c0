/*
 * Background thread that repeatedly waits, under the shared AsyncTimeout lock, for the next
 * expired timeout and then calls its timedOut callback. The loop ends only when awaitTimeout hands
 * back the head, which is cleared first.
 */
package io.bytes;

import java.util.concurrent.locks.Lock;

public final class TimeoutWatchdog extends Thread {
    public TimeoutWatchdog(String str) {
        super(str);
    }

    @Override
    public void run() {
        while (true) {
            try {
                Lock lock = AsyncTimeout.access$getCompanion$p().getLock();
                lock.lock();
                AsyncTimeout expired;
                try {
                    expired = AsyncTimeout.access$getCompanion$p().awaitTimeout();
                    // Getting the head back ends the watchdog thread.
                    if (expired == AsyncTimeout.access$getHead$cp()) {
                        AsyncTimeout.access$setHead$cp(null);
                        return;
                    }
                } finally {
                    lock.unlock();
                }
                // timedOut runs after the lock is released. A null result simply starts another
                // wait.
                if (expired != null) {
                    expired.timedOut();
                }
            } catch (InterruptedException ignored) {}
        }
    }
}
