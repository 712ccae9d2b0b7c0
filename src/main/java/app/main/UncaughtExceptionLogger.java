/*
 * Forwards any uncaught throwable and the name of its thread to the shared Logger under a fixed
 * tag, and does nothing else with it.
 */
package app.main;

import logging.Logger;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.instance.logException("exception_demo",
                "uncaught exception handled on thread: " + thread.getName(),
                throwable);
    }
}
