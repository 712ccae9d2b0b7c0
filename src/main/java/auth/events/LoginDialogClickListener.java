/*
 * Handles button presses in dialogs raised by the login fragment, using the action number to
 * choose between keeping input, clearing it, or going to registration.
 */
package auth.events;

import android.content.DialogInterface;

import com.bravemex.android.auth.NewLoginFragment;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final NewLoginFragment fragment;

    public LoginDialogClickListener(NewLoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        switch (action) {
            case 0:
                // Only clears error hints and keeps what the user typed, so the same credentials
                // can be corrected.
                fragment.emailLayout.setError(null);
                fragment.passwordLayout.setError(null);
                dialog.dismiss();
                break;

            // Empties both fields as well as their errors, giving a fresh form.
            case 1:
                fragment.emailLayout.getEditText().setText("");
                fragment.emailLayout.setError(null);
                fragment.passwordLayout.getEditText().setText("");
                fragment.passwordLayout.setError(null);
                dialog.dismiss();
                break;

            // Goes to registration with a null view and does not dismiss the dialog here.
            default:
                fragment.doRegister(null);
                break;
        }
    }
}
