/*
 * Dispatches clicks on the login screen, using the integer given at construction to choose the
 * behaviour for each button. All work goes through the NewLoginFragment it holds: its input
 * layouts, its isEnabled flag and its loginActivity, which supplies the Google login helper and
 * the login and reset flags. Action 2 serves two purposes: it submits the login when the fragment
 * is enabled, and otherwise sends a forgot-password request.
 */
package auth.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core3.AppUtils;
import app.core3.GoogleLoginHelper;
import com.bravemex.android.auth.NewForgotPasswordActivity;
import com.bravemex.android.auth.NewLoginFragment;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; any value outside 0 to 4 falls to the default branch.
     */
    public final int action;
    public final NewLoginFragment fragment;

    public LoginClickListener(NewLoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Back button
                fragment.requireActivity().onBackPressed();
                break;

            // Starts Google sign-in without setting the login-executed flag, unlike action 3.
            case 1:
                fragment.loginActivity.getAuth().signInWithGoogle();
                break;

            // Errors are cleared first, so the only errors left on screen come from this attempt.
            case 2:
                fragment.emailLayout.setError(null);
                fragment.passwordLayout.setError(null);

                if (fragment.requireActivity().getCurrentFocus() != null) {
                    AppUtils.hideKeyboard(fragment.requireActivity(), fragment.requireActivity().getCurrentFocus());
                }

                if (fragment.isEnabled) {
                    fragment.attemptLogin();
                } else {
                    // A trimmed empty email stops here with an error, so no request is sent for
                    // blank or whitespace-only input.
                    String email = fragment.emailLayout.getEditText().getText().toString().trim();
                    if (email.length() == 0) {
                        fragment.emailLayout.setError("Silakan isi email Anda");
                    } else {
                        fragment.loginActivity.setResetExecuted(true);
                        GoogleLoginHelper auth = fragment.loginActivity.getAuth();
                        // The Google login helper is passed to the task together with the task
                        // name forget_task.
                        ApiTask task = new ApiTask(auth, "forget_task");
                        task.setPost("email=" + Uri.encode(email));

                        String url = MyConfig.BASE_API_URL + "/forget-password";
                        task.execute(url);
                    }
                }
                break;

            case 3:
                fragment.loginActivity.setLoginExecuted(true);
                fragment.loginActivity.getAuth().signInWithGoogle();
                break;

            case 4:
                fragment.doRegister(v);
                break;

            // Any other action value opens the forgot-password screen with a fade transition.
            default:
                Intent intent = new Intent(fragment.requireContext(), NewForgotPasswordActivity.class);
                Intent intent2 = new Intent(intent);
                AppUtils.startActivityWithFade(fragment.requireActivity(), intent2);
                break;
        }
    }
}
