/*
 * Lets the user enter the six-digit code mailed to them and sends it to /verify in one of two
 * flows chosen by the type extra: 1 for registration, anything else for password reset. Six
 * one-character boxes move focus forward as a character is typed and back on delete, but the code
 * is read from a separate edit_code field. The activity is its own ApiTask callback, and
 * onMyApiResult dispatches on the task name given when each request was built. A successful
 * registration check opens FillDataRegisterActivity. A successful reset check opens
 * NewPasswordActivity for result, and a 200 result from it makes this screen return 200 and close.
 */
package com.bravemex.android.auth;

import app.download.DialogActionListener;
import app.download.DismissDialogListener;

import auth.events.VerifyEmailClickListener;

import app.ui.base.BaseOfflineActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.core3.AppUtils;

public class VerifyEmailActivity extends BaseOfflineActivity implements ApiTask.ApiTaskInterface, TextWatcher, View.OnKeyListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Extra keys read in onCreate. A type of 1 selects the registration flow; any other value, or
     * a missing extra, selects the password-reset flow.
     */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_VERIFY_TYPE = "type_verify";

    /**
     * Task names passed to ApiTask and matched again in onMyApiResult, so renaming one means
     * changing both places.
     */
    private static final String TASK_VERIFY_REGISTER = "verify_register";
    private static final String TASK_VERIFY_RESENT = "verify_resend";
    private static final String TASK_VERIFY_FORGOT_PASS = "verify_forgot_password";

    public int verifyType = 0;
    public String email;
    /**
     * Holds the code last sent, copied from codeInput only after it passes the length check.
     */
    public String code = "";

    public MaterialToolbar toolbar;

    public Button emailButton;
    public EditText codeInput, input_1, input_2, input_3, input_4, input_5, input_6;

    /**
     * Index in codeBoxes of the box expected to hold focus; onKey and onTextChanged keep it within
     * 0 to 5.
     */
    public int focusIndex = 0;
    public TextView hintEmail;
    /**
     * Maps positions 0 to 5 to input_1 through input_6, which fixes the order focus moves in.
     */
    public final SparseArray codeBoxes = new SparseArray();

    /**
     * Shown when a verify request is sent, and hidden again on both result and error.
     */
    public ConstraintLayout progressLoading;

    // Lets listeners run the default back handling of the activity.
    public static void navigateBack(VerifyEmailActivity activity) {
        // Goes through a private wrapper because super.onBackPressed can only be called from an
        // instance method of this class.
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);

        //ambil verify type
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields keep their defaults: type 0 (reset flow) and a null email,
        // which the string concatenation below prints as "null".
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_VERIFY_TYPE)) {
                verifyType = bundle.getInt(EXTRA_VERIFY_TYPE);
            }

            if (bundle.containsKey(EXTRA_EMAIL)) {
                email = bundle.getString(EXTRA_EMAIL);
            }
        }

        toolbar = findViewById(R.id.toolbar);

        if (verifyType == 1) {
            toolbar.setNavigationOnClickListener(null);
            toolbar.setNavigationIcon(null);
        }

        toolbar.setNavigationOnClickListener(new VerifyEmailClickListener(this, 0));

        hintEmail = findViewById(R.id.hint_email);
        progressLoading = findViewById(R.id.progress_loading);

        emailButton = findViewById(R.id.email_button);

        input_1 = findViewById(R.id.input_1);
        input_2 = findViewById(R.id.input_2);
        input_3 = findViewById(R.id.input_3);
        input_4 = findViewById(R.id.input_4);
        input_5 = findViewById(R.id.input_5);
        input_6 = findViewById(R.id.input_6);

        codeInput = findViewById(R.id.edit_code);
        codeInput.requestFocus();

        codeBoxes.put(0, input_1);
        codeBoxes.put(1, input_2);
        codeBoxes.put(2, input_3);
        codeBoxes.put(3, input_4);
        codeBoxes.put(4, input_5);
        codeBoxes.put(5, input_6);

        hintEmail.setText(Html.fromHtml("Kode verifikasi terkirim ke email<br><font color=#01875f>" + email + "</font>"));

        // One watcher serves all six boxes, so onTextChanged cannot tell which box changed and
        // relies on focusIndex instead.
        input_1.addTextChangedListener(this);
        input_2.addTextChangedListener(this);
        input_3.addTextChangedListener(this);
        input_4.addTextChangedListener(this);
        input_5.addTextChangedListener(this);
        input_6.addTextChangedListener(this);

        input_1.setOnKeyListener(this);
        input_2.setOnKeyListener(this);
        input_3.setOnKeyListener(this);
        input_4.setOnKeyListener(this);
        input_5.setOnKeyListener(this);
        input_6.setOnKeyListener(this);

        emailButton.setOnClickListener(new VerifyEmailClickListener(this, 1));

        AppUtils.toggleKeyboard(VerifyEmailActivity.this);
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // On the key-down of delete, and only past the first box, focus steps one box back with
        // its content selected so the next character replaces it. For example, from focusIndex 3
        // it moves to input_3 at index 2. Returning false lets the box still handle the key
        // itself.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && focusIndex > 0) {
            focusIndex--;
            ((EditText) codeBoxes.get(focusIndex)).selectAll();
            ((EditText) codeBoxes.get(focusIndex)).requestFocus();
        }

        return false;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count of 1 means one character was inserted, so focus moves one box forward and
        // selects its content, stopping at the last box (index 5). Deletions (count 0) and
        // multi-character pastes do not move focus.
        if (count == 1 && focusIndex < codeBoxes.size() - 1) {
            focusIndex++;
            ((EditText) codeBoxes.get(focusIndex)).selectAll();
            ((EditText) codeBoxes.get(focusIndex)).requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}

    /**
     * Reads the code from codeInput, not the six boxes. Fewer than six characters shows a toast
     * and sends nothing. Otherwise type 1 posts flag=1 under the register task name, and any other
     * type posts flag=2 under the reset task name, each with the URL-encoded email and the token.
     */
    public void ONCLICKVERIFY(View v) {
        String code = this.codeInput.getText().toString();

        if (code.length() < 6) {
            AppUtils.showCenteredToast(getContext(), "Kode harus 6 digit");
            return;
        }

        this.code = codeInput.getText().toString();

        progressLoading.setVisibility(View.VISIBLE);

        if (verifyType == 1) {
            ApiTask task = new ApiTask(this, TASK_VERIFY_REGISTER);
            task.setPost("flag=1&email=" + Uri.encode(email) + "&token=" + this.code);
            task.execute(MyConfig.BASE_API_URL + "/verify");

            return;
        }

        ApiTask task = new ApiTask(this, TASK_VERIFY_FORGOT_PASS);
        task.setPost("flag=2&email=" + Uri.encode(email) + "&token=" + this.code);
        task.execute(MyConfig.BASE_API_URL + "/verify");
    }

    public void ONCLICKRESENDCODE(View v) {
        String title = "Kirim ulang kode";
        String text = "Ada kalanya email tersangkut di folder spam atau promosi. Cek kembali email anda atau kirim ulang.<br><br>" +
                "<b>" + email + "</b>";
        AppUtils.showTwoButtonDialog(getContext(), title, text,
                getString(R.string.cancel),
                new DismissDialogListener(12),
                getString(R.string.resend_code),
                new DialogActionListener(this, 5)
        );
    }

    public void doEmail(View v) {
        VerifyEmailActivity.this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 300 is the one used to start NewPasswordActivity below; its 200 result is
        // passed on to this screen's caller.
        if (resultCode == 200 && requestCode == 300) {
            setResult(200);
            VerifyEmailActivity.this.finish();
        }
    }

    @Override
    public final void onMyApiResult(String task, String response) {
        // Hidden first, so the spinner goes away for every task whatever the response holds.
        progressLoading.setVisibility(View.GONE);

        JSONObject json = MyJson.getJSONObject(response);

        // A missing success or message key throws JSONException, which each case swallows, so the
        // user then sees nothing.
        switch (task) {
        case TASK_VERIFY_REGISTER: {
            try {
                boolean success = json.getBoolean("success");

                if (success) {
                    Intent intent = new Intent(this, FillDataRegisterActivity.class);

                    Bundle b = new Bundle();
                    b.putString("email", email);
                    intent.putExtras(b);

                    AppUtils.startActivityWithFadeSafe(getContext(), intent);
                } else {
                    DismissDialogListener mErrorDialogDismissListener = new DismissDialogListener(8);
                    AppUtils.showConfirmDialog(getContext()
                            , getString(R.string.text_verify_email_fail_message_title)
                            , json.getString("message")
                            , getString(R.string.try_again)
                            , mErrorDialogDismissListener);
                    return;
                }
            } catch (JSONException ignored) {}
            break;
        }

        case TASK_VERIFY_RESENT: {
            // Both outcomes show the server's message with an OK button; they differ only in the
            // number given to the dismiss listener.
            try {
                if (json.getBoolean("success")) {
                    DismissDialogListener dismiss = new DismissDialogListener(10);
                    AppUtils.showConfirmDialog(getContext(), null, json.getString("message"), getString(R.string.okay), dismiss);
                } else {
                    DismissDialogListener dismiss = new DismissDialogListener(11);
                    AppUtils.showConfirmDialog(getContext(), null, json.getString("message"), getString(R.string.okay), dismiss);
                }
            } catch (JSONException ignored) {}
            break;
        }

        case TASK_VERIFY_FORGOT_PASS: {
            try {
                if (json.getBoolean("success")) {
                    Intent intent = new Intent(this, NewPasswordActivity.class);

                    Bundle b = new Bundle();
                    b.putString("email", email);
                    intent.putExtras(b);

                    // Started for result with code 300 so onActivityResult can close this screen
                    // when it returns 200.
                    AppUtils.startActivityForResultWithFade(this, intent, 300);
                } else {
                    DismissDialogListener dismiss = new DismissDialogListener(9);
                    AppUtils.showConfirmDialog(getContext(), "Verifikasi gagal", json.getString("message"), getString(R.string.try_again), dismiss);
                }
            } catch (JSONException ignored) {}
            break;
        }}
    }

    @Override
    public final void onMyApiError(String task, String reason) {
        // Errors only hide the spinner; no message is shown and the user can submit again.
        progressLoading.setVisibility(View.GONE);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
