// Placeholder until HUB brings app/ui/TaskRunnable.java
package app.ui;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
