/*
 * Routes the two navigation buttons of VerifyEmailActivity, either through its static navigateBack
 * helper or through the standard back handling.
 */
package auth.events;

import android.view.View;

import com.bravemex.android.auth.VerifyEmailActivity;

public final class VerifyEmailClickListener implements View.OnClickListener {

    public final int action;
    public final VerifyEmailActivity activity;

    public VerifyEmailClickListener(VerifyEmailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                VerifyEmailActivity.navigateBack(activity);
                break;

            default:
                // Back button
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
