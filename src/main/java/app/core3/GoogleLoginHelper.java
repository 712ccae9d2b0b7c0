/*
 * Runs Google sign-in and the app's API login, and reports outcomes through LoginCallback. The
 * constructor checks Play services and builds a sign-in client that requests the email.
 * signInWithGoogle signs out first, then launches the account picker. login posts extraParams to
 * BASE_API_URL/login under the tag login_task, and the ApiTask callbacks route by tag. A good
 * response logs the member in; a locked account opens a dialog whose LoginDialogListener either
 * cancels or sends the login again with force set.
 */
package app.core3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bravemex.android.R;
import com.bravemex.model.Member;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import org.json.JSONObject;

import app.analytics.AnalyticsHelper;

import app.core.Utils2;

import logging.Logger;

public final class GoogleLoginHelper implements ApiTask.ApiTaskInterface {
    public GoogleSignInClient signInClient;
    public final Activity activity;
    /**
     * Set only when Play services report SUCCESS; while it is false, signInClient stays null.
     */
    public boolean googleAvailable=false;
    /**
     * Sent as the post body by login; this class never writes it, so the caller must fill it
     * before calling login.
     */
    public String extraParams="";

    public final LoginCallback callback;


    public GoogleLoginHelper(Activity activity, LoginCallback callback) {
        googleAvailable = false;
        this.activity = activity;
        this.callback   = callback;

        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (code == ConnectionResult.SUCCESS) googleAvailable = true;

        if (googleAvailable) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            signInClient = GoogleSignIn.getClient(activity, gso);
        }
    }

    public void signInWithGoogle() {

        if (googleAvailable) {
            if (signInClient != null) {
                // Signing out first clears the remembered account, so the chooser is shown again
                // instead of reusing the last choice.
                signInClient.signOut();
                // 9001 is the request code that the activity's result handler receives for this
                // sign-in.
                AppUtils.startActivityForResultWithFade(activity, signInClient.getSignInIntent(), 9001);
            } else callback.showError(activity.getString(R.string.google_failed_try_again),false);
        } else {
            callback.showError("Tidak dapat menggunakan google login pada perangkat Anda.", false);
        }
    }

    /**
     * forceLogin appends &force=1, which the dialog's second button uses to retry a locked login;
     * for example, an extraParams of a=1 becomes a=1&force=1.
     */
    public void login(boolean forceLogin) {
        String url = MyConfig.BASE_API_URL + "/login";
        String postParam = extraParams;
        if (forceLogin) postParam = Utils2.concatStrings(postParam, "&force=1");
        ApiTask task = new ApiTask(this, "login_task");
        task.setPost(postParam);
        task.execute(url);
        Log.d("c","Trying to login to "+url);
    }

    /**
     * This class starts only login_task; config_task and forget_task are handled for other tasks
     * that report to this listener, and any other tag is ignored.
     */
    @Override public void onMyApiError(String tag, String result) {
        switch (tag) {
            case "login_task":
                callback.showError(result, false);
                break;
            case "config_task":
                callback.showError("Gagal memverifikasi login.", false);
                break;
            case "forget_task":
                callback.showForgetResult(result, false);
                break;
        }
    }

    @Override public void onMyApiResult(String tag, String result) {

        switch (tag) {
            case "login_task":
                // A body that does not parse as JSON gives null and falls through to the generic
                // error below.
                JSONObject obj = MyJson.getJSONObject(result);
                if (obj != null) {
                    boolean isok = MyJson.getBoolean(obj, "success",false);
                    String message = MyJson.getString(obj, "message");
                    String token = MyJson.getString(obj, "token");

                    Member mem = Member.parseJson(MyJson.getJSONObject(obj, "member"));

                    // Success needs all three: a true success flag, a non-empty token and a member
                    // that parses.
                    if (isok && !token.equals("") && mem != null) {
                        // BASE_API_URL is read before and after pref_lock_register is removed. If
                        // the two reads differ, the login is sent again to the new address and the
                        // member is not stored on this pass.
                        String old_url = MyConfig.BASE_API_URL;
                        // Cek api url, karena mungkin sudah berubah
                        PrefUtil.remove("pref_lock_register");
                        String new_url = MyConfig.BASE_API_URL;
                        if (old_url.equals(new_url)) {
                            MyMember.login(mem, token);
                            // isSuccess true marks this message as a successful login rather than
                            // an error.
                            callback.showError("Login sukses.", true);
                        }
                        else {
                            Logger.instance.debug("API URL Moved: " + old_url + " -> " + new_url, new Object[0]);
                            login(false);
                        }
                    } else {
                        // For a locked account, a login analytics event with the member's id and
                        // name is logged when a member was returned, and the user is then asked
                        // whether to move the login to this device.
                        boolean islock = MyJson.getBoolean(obj, "locked", false);
                        if  (islock) {
                            final Context ctx = activity;
                            AnalyticsHelper.create(ctx);
                            if (mem != null) {
                                String memberId = String.valueOf(mem.id);
                                String fullName = mem.full_name;
                                Bundle bundle = new Bundle();
                                bundle.putString("item_id", memberId);
                                bundle.putString("item_name", fullName);
                                AnalyticsHelper.create(ctx).analytics.logEvent("login", bundle);
                            }
                            // Action 0 is tied to the cancel button and action 1 to the move
                            // button; see LoginDialogListener.
                            AppUtils.showTwoButtonDialog(ctx, null, message,
                                    ctx.getString(R.string.cancel), new LoginDialogListener(this, 0),
                                    ctx.getString(R.string.caption_button_move_to_this_device), new LoginDialogListener(this, 1));
                        }
                        else callback.showError(message, false);
                    }
                }
                else callback.showError("Terjadi gangguan, silakan coba beberapa saat lagi", false);
                break;
            // If the body is not JSON, the read-failure message is reported as unsuccessful;
            // otherwise the server's message and success flag are passed on.
            case "forget_task":
                JSONObject obj2 = MyJson.getJSONObject(result);
                boolean isok = false;
                String message = "Gagal membaca respon server.";
                if (obj2 != null) {
                    isok = MyJson.getBoolean(obj2, "success", false);
                    message = MyJson.getString(obj2, "message");
                }
                callback.showForgetResult(message, isok);
                break;
        }
    }

}
