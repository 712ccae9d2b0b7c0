package app.util.view;

import android.view.View;

/**
 * Makes a view clickable again once a throttled tap's delay has passed. The kind tells the
 * posting screen apart (1 pay, 2 table of contents, 3 reader action); each re-enables its view.
 */
public class ViewEnableRunnable implements Runnable {
    private final int kind;
    private final View view;

    public ViewEnableRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
