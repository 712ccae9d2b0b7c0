/*
 * Lets the Enter key submit the login form held by a NewLoginFragment.
 */
package auth.events;

import android.view.KeyEvent;
import android.view.View;

import com.bravemex.android.auth.NewLoginFragment;

public final class LoginKeyListener implements View.OnKeyListener {

    public final NewLoginFragment fragment;

    public LoginKeyListener(NewLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter submits the login while the fragment is enabled
        boolean result = false;
        if (fragment.isEnabled && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.attemptLogin();
            }
            // Both the press and the release of Enter are consumed, but only the release calls
            // attemptLogin, so one keystroke logs in once.
            result = true;
        }

        // Other keys, and Enter while the fragment is disabled, return false and are passed on.
        return result;
    }
}
