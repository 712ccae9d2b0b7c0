package app.setting;

import android.view.View;

/**
 * A long press on the profile's logout button reveals the reset-data button.
 */
public final class ResetDataLongClickListener implements View.OnLongClickListener {
    public final View resetButton;

    public ResetDataLongClickListener(View resetButton) {
        this.resetButton = resetButton;
    }

    @Override
    public boolean onLongClick(View v) {
        resetButton.setVisibility(View.VISIBLE);
        return true;
    }
}
