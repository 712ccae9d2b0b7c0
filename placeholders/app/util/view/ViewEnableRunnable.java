// Placeholder until P2 brings app.util.view.ViewEnableRunnable (enables a view again after a throttled click)
package app.util.view;

public class ViewEnableRunnable implements Runnable {
    public ViewEnableRunnable(int kind, android.view.View view) {
    }

    @Override
    public void run() {
    }
}
