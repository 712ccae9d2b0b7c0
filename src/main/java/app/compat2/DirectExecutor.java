/*
 * Runs tasks according to mode. Mode 0 runs the runnable at once on the calling thread, mode 1
 * hands it to the TaskRunner singleton's post, and any other mode hands it to TaskRunner's
 * execute, which decides where it runs.
 */
package app.compat2;

import app.executor.TaskRunner;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int type) {
        this.mode = type;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                break;
            case 1:
                TaskRunner.getInstance().post(runnable);
                break;
            default:
                TaskRunner.getInstance().execute(runnable);
                break;
        }
    }
}
