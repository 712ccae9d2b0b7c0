// Placeholder until P2 brings ui/task/UiTask.java
package ui.task;

public final class UiTask implements Runnable {
    public UiTask(int type, Object payload, boolean flag, Object target) {
    }

    @Override
    public void run() {
    }
}
