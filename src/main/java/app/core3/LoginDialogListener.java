/*
 * Handles clicks in the locked-account dialog: action 0 reports an empty, unsuccessful result to
 * the owner's callback, and any other action sends the owner's login again with force set.
 */
package app.core3;

import android.content.DialogInterface;

public final class LoginDialogListener implements DialogInterface.OnClickListener {

    public final GoogleLoginHelper owner;
    public final int action;


    public LoginDialogListener(GoogleLoginHelper owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored; the behaviour is fixed by the action given to the
        // constructor.
        switch (action) {
            case 0:
                owner.callback.showError("", false);
                break;
            default:
                owner.login(true);
        }
    }
}
