package app.pagination;

import android.view.View;

/**
 * A click listener that does nothing; set on views that must swallow taps (kind tells the caller).
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
