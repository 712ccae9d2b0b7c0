/*
 * Handles clicks on the register screen, with the constructor's action number choosing the button.
 * The register button validates the trimmed email on the client before calling registerAccount on
 * the fragment. Other actions go back, start Google sign-in, or swap the login fragment back into
 * the host activity's container.
 */
package auth.events;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core3.AppUtils;
import com.bravemex.android.R;
import com.bravemex.android.auth.NewLoginActivity;
import com.bravemex.android.auth.NewLoginFragment;
import com.bravemex.android.auth.NewRegisterFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegisterClickListener implements View.OnClickListener {

    public final int action;
    public final NewRegisterFragment fragment;

    public RegisterClickListener(NewRegisterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        boolean emailInvalid;

        switch (action) {
            case 0:
                // Back button
                fragment.requireActivity().onBackPressed();
                break;

            case 1:
                fragment.emailLayout.setError(null);
                if (fragment.requireActivity().getCurrentFocus() != null) {
                    AppUtils.hideKeyboard(fragment.requireActivity(), fragment.requireActivity().getCurrentFocus());
                }
                String email = fragment.emailLayout.getEditText().getText().toString().trim();
                Pattern pattern = Pattern.compile("^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(email);
                boolean emailError = false;

                // An empty email also fails the pattern, so the later setError replaces this
                // message, while focus still moves to the field.
                if (email.length() == 0) {
                    emailError = true;
                    fragment.emailLayout.requestFocus();
                    fragment.emailLayout.setError("Silakan isi email Anda");
                }

                if (!matcher.matches()) {
                    fragment.emailLayout.setError("Email yang digunakan tidak valid");
                    emailError = true;
                }

                if (email.contains("www.")) {
                    fragment.emailLayout.setError("Email yang digunakan tidak valid");
                    emailInvalid = true;
                } else {
                    emailInvalid = emailError;
                }

                if (!emailInvalid) {
                    fragment.registerAccount(email, null);
                }
                break;

            case 2:
                fragment.loginActivity.getAuth().signInWithGoogle();
                break;

            // Every action other than 0 to 2 lands here.
            default:
                // Go back to the login screen
                NewLoginActivity activity = fragment.loginActivity;
                // Marks the register fragment as no longer shown before the swap.
                activity.setFragmentShown(false);

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The replace is not added to the back stack, so pressing back afterwards does not
                // return to the register screen.
                transaction.replace(R.id.container, new NewLoginFragment(), null);
                transaction.commit();
                break;
        }
    }
}
