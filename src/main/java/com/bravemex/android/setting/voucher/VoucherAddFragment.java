/*
 * Lets the user submit a voucher code, either typed or scanned, as a POST to the "/voucher"
 * endpoint and shows the server's answer in a dialog. It also fetches an HTML note from
 * "/text/voucher" when its view is built, and fades the note in only while the page is resumed.
 * Scanning first checks camera permission, then launches VoucherScanBarcodeActivity with request
 * 202, whose code comes back through onActivityResult into the same addVoucher path as typed
 * input. A modal progress dialog covers each submission until the reply or error arrives.
 */
package com.bravemex.android.setting.voucher;

import app.ui.alvinor.MultiScreenTextWatcher;

import app.core.Utils2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import app.voucher.DismissClickListener;
import voucher.VoucherAddFragmentListener;

import org.json.JSONObject;

import app.core3.AppUtils;
import app.payment.ConfirmClickListener;

public class VoucherAddFragment extends Fragment implements ApiTask.ApiTaskInterface {

    public VoucherAddFragmentListener listener;
    /**
     * Set only between onResume and onPause; note replies that arrive outside that window are
     * dropped, so the note stays hidden.
     */
    public boolean isResumed = false;

    public EditText codeEditText;
    public Button addButton, scanButton;
    public ProgressBar progressBar;
    public Dialog progressDialog;
    /**
     * Holds only the latest voucher submission, so a new submit or onDestroy can cancel it.
     */
    public ApiTask apiTask;
    /**
     * Created lazily on the first successful submission and used to delay the confirm dialog;
     * onDestroy clears its pending posts.
     */
    public Handler handler;

    public TextView noteView;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails at once.
        if (context instanceof VoucherAddFragmentListener) {
            listener = (VoucherAddFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement VoucherAddFragmentListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_add, container, false);
        codeEditText = (EditText) view.findViewById(R.id.fra_voc_add_edit_text);
        if (codeEditText != null) {
            // Losing focus hides the soft keyboard for the code field.
            codeEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) AppUtils.hideKeyboard(requireActivity(), v);
            });
            codeEditText.addTextChangedListener(new MultiScreenTextWatcher(this, 5));
        }
        addButton = (Button) view.findViewById(R.id.fra_voc_add_btn);
        if (addButton != null) {
            addButton.setOnClickListener(this::onClickAdd);
        }
        scanButton = (Button) view.findViewById(R.id.fra_voc_scan_barcode_btn);
        scanButton.setOnClickListener(this::onClickScanBarcode);
        noteView = (TextView) view.findViewById(R.id.fra_voc_add_text);
        if (noteView != null) {
            noteView.setVisibility(View.GONE);
        }

        // The note request uses its own local task rather than apiTask, so cancelling apiTask in
        // addVoucher or onDestroy does not reach it.
        ApiTask noteTask = new ApiTask(this, "voc-note");
        noteTask.execute(Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/text/voucher"));
        return view;
    }

    void onClickAdd(View view) {
        addVoucher(codeEditText.getText().toString().trim());
    }

    void onClickScanBarcode(View view) {
        // On SDK levels above 11, the runtime camera permission is checked first; if it is denied,
        // the scan waits for the permission reply instead of starting.
        if (11 < Build.VERSION.SDK_INT) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                // Request code 2 is matched in onRequestPermissionsResult, which gets here via
                // VoucherActivity's forwarding.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                return;
            }
            startActivityForResult(new Intent(getContext(), VoucherScanBarcodeActivity.class), 202);
            return;
        }
        startActivityForResult(new Intent(getContext(), VoucherScanBarcodeActivity.class), 202);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grantResults value of 0 equals PackageManager.PERMISSION_GRANTED; clicking the button
        // again re-runs onClickScanBarcode, which now passes the check and launches the scanner.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == 0) {
            scanButton.callOnClick();
        }
    }

    @Override
    public final void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public final void onDestroy() {
        // A code check still running, or its answer still to be shown, ends with the page.
        if (apiTask != null) apiTask.cancel();
        // This drops a confirm dialog still waiting on its 1000 ms delay.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Creates the progress bar and dialog once and reuses them on later calls. The dialog is shown
     * before the code is checked, so an empty code shows it only briefly before dismissing it; for
     * example, "   " typed is trimmed by onClickAdd to "" and ends in the toast.
     */
    public final void addVoucher(String code) {
        if (progressBar == null) {
            progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
        }
        progressBar.setIndeterminate(true);

        if (progressDialog == null) {
            progressDialog = new Dialog(getActivity());
        }

        Window window = progressDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(progressBar);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        if (0 < code.length()) {
            // Cancelling the previous submission means only the latest code's reply reaches
            // onMyApiResult.
            if (apiTask != null) apiTask.cancel();
            apiTask = new ApiTask(this, "voc-add");
            // The code is sent as the form field "code" of a POST to "/voucher".
            apiTask.setPost("code=" + code);
            apiTask.execute(Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/voucher"));
        } else {
            progressDialog.dismiss();
            AppUtils.showToast(R.string.please_insert_voucher_code);
        }
    }

    @Override
    public final void onMyApiResult(String urlKey, String result) {
        if ("voc-add".equals(urlKey)) {
            // A reply that is not a JSON object leaves this branch without acting.
            JSONObject obj = MyJson.getJSONObject(result);
            if (obj != null) {
                boolean success = MyJson.getBoolean(obj, "success", false);
                String message = MyJson.getString(obj, "message");
                String image = MyJson.getString(obj, "logo");
                String code = MyJson.getString(obj, "code");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (success) {
                    // On success, OK triggers ConfirmClickListener with the returned logo and
                    // code, and Cancel triggers DismissClickListener(false).
                    Runnable runnable = () -> AppUtils.showTwoButtonDialog(requireContext(), null, message, getString(R.string.okay),
                            new ConfirmClickListener(this, image, code, 1), getString(R.string.cancel), new DismissClickListener(false));
                    if (handler == null) handler = new Handler();
                    // The dialog appears 1000 ms after the progress dialog closes, and only if
                    // onDestroy has not removed the post first.
                    handler.postDelayed(runnable, 1000);
                } else {
                    // Here success is always false, so the listener is built with false.
                    DialogInterface.OnClickListener listener = new DismissClickListener(success);
                    AppUtils.showConfirmDialogCancelable(requireContext(), null, message, getString(R.string.okay), listener, false);
                }
            }
        } else if ("voc-note".equals(urlKey) && isResumed) {
            // The note is rendered as HTML and faded in; it was set to GONE in onCreateView.
            noteView.setText(AppUtils.fromHtml(result));
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_smooth);
            noteView.startAnimation(animation);
            noteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onMyApiError(String urlKey, String result) {
        if ("voc-add".equals(urlKey)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The raw error text is shown as a toast.
            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        } else if ("voc-note".equals(urlKey) && isResumed) {
            // A failed note fetch keeps the note hidden.
            noteView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 202 and result 200 pair with VoucherScanBarcodeActivity.handleResult, which
        // returns the scanned text under the extra "code". That code is then submitted as if it
        // had been typed, but it is not trimmed.
        if (requestCode == 202 && resultCode == 200) {
            String code = data.getExtras().getString("code");
            addVoucher(code);
        }
    }
}
