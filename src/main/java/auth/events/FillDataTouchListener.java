/*
 * Touch handler tied to a FillDataRegisterActivity that reacts only to a finger release and
 * otherwise lets the touch pass through.
 */
package auth.events;

import android.view.MotionEvent;
import android.view.View;

import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;

public final class FillDataTouchListener implements View.OnTouchListener {

    public final FillDataRegisterActivity activity;

    public FillDataTouchListener(FillDataRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            event.getRawX();
            // A release always ends in a NullPointerException
            throw null;
        }

        // Returning false leaves every non-release event unconsumed, so the view's own touch
        // handling still runs.
        return false;
    }
}
