/*
 * Handles the server reply to a registration request made from NewRegisterFragment, keeping the
 * submitted email for the next screen. A success reply leads either to profile filling (Google
 * registration) or to email verification. A failure reply is shown in a dialog, with a Login
 * action when the email is already registered. The progress indicator is hidden on every reply
 * path except when the fragment has already left its activity.
 */
package auth.events;

import app.core3.AppUtils;
import app.download.DialogActionListener;
import app.download.DismissDialogListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravemex.android.auth.NewRegisterFragment;
import com.bravemex.android.auth.VerifyEmailActivity;
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterApiCallback implements ApiTask.ApiTaskInterface {

    public final NewRegisterFragment fragment;
    public final String email;

    public RegisterApiCallback(NewRegisterFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void onMyApiError(String errorCode, String errorMessage) {
        // Network or API errors only hide the progress indicator; the user sees no message.
        fragment.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onMyApiResult(String apiTaskName, String result) {
        // A fragment detached from its activity returns before any UI work, so no views or intents
        // are touched after the screen is gone.
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.progressLayout.setVisibility(View.GONE);
        JSONObject json = MyJson.getJSONObject(result);

        boolean registerGoogle;
        try {
            // A missing register_google key throws JSONException, which the catch swallows, so no
            // screen opens.
            if (json != null && json.getBoolean("success")) {
                registerGoogle = json.getBoolean("register_google");
            } else {
                // An unparseable reply stops silently once progress has been hidden.
                if (json == null) {
                    return;
                }
                String message = json.getString("message");
                // Either phrase marks an email that is already registered; that dialog offers a
                // Login button, while any other message gets a plain Ok dismissal.
                if (message.contains("Email Anda telah terdaftar") || message.contains("Email sudah digunakan")) {
                    AppUtils.showConfirmDialogCancelable(
                            fragment.hostActivity, null, message, "Login",
                            new DialogActionListener(this, 4), false);
                } else {
                    AppUtils.showConfirmDialogCancelable(
                            fragment.hostActivity, null, message, "Ok",
                            new DismissDialogListener(7), false);
                }
                return;
            }

            // register_google true sends the email on to FillDataRegisterActivity; false opens
            // VerifyEmailActivity with type_verify 1.
            if (registerGoogle) {
                // RegisterGoogle
                if (fragment.getView() != null) {
                    Intent targetIntent = new Intent(fragment.requireActivity(), FillDataRegisterActivity.class);
                    Bundle args = new Bundle();
                    args.putString("email", email);
                    targetIntent.putExtras(args);
                    AppUtils.startActivityWithFade(fragment.requireActivity(), targetIntent);
                }
            } else {
                // Register normal
                if (fragment.getView() != null) {
                    Intent targetIntent = new Intent(fragment.loginActivity, VerifyEmailActivity.class);
                    Bundle args = new Bundle();
                    args.putInt("type_verify", 1);
                    args.putString("email", email);
                    targetIntent.putExtras(args);
                    AppUtils.startActivityWithFadeSafe(fragment.requireContext(), targetIntent);
                }
            }
        } catch (JSONException e) {
            // Malformed responses are ignored
        }

    }
}
