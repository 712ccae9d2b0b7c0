/*
 * Smoothly scrolls a RecyclerView to the position passed in. Every mode does the same thing, so
 * the mode has no effect on the result.
 */
package app.download;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScrollToPositionAction implements Function1
{
    public final RecyclerView recyclerView;
    public final int mode;

    public ScrollToPositionAction(RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a non-null Integer: null throws NullPointerException on unboxing, and
        // any other type throws ClassCastException.
        int pos = (int) value;
        switch (mode) {
            case 0:
                // smoothScrollToPosition animates the scroll through the layout manager instead of
                // jumping.
                recyclerView.smoothScrollToPosition(pos);
                return Unit.INSTANCE;
            case 1:
                recyclerView.smoothScrollToPosition(pos);
                return Unit.INSTANCE;
            case 2:
                recyclerView.smoothScrollToPosition(pos);
                return Unit.INSTANCE;
            case 3:
                recyclerView.smoothScrollToPosition(pos);
                return Unit.INSTANCE;
            default:
                recyclerView.smoothScrollToPosition(pos);
                return Unit.INSTANCE;
        }
    }
}
