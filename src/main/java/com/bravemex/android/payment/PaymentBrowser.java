/*
 * Runs checkout in a WebView. onCreate posts the member id, the token and MyPayment's cart
 * parameters to the payment page; submitInvoice later posts the cart parameters to the invoice
 * endpoint. ApiTask reports back through onMyApiResult or onMyApiError, and each of these sets
 * invoiceDone, dismisses the progress dialog, sets the activity result and finishes. Result 3
 * marks a successful invoice and result 2 any other outcome; ShoppingCartActivity clears its cart
 * on 3. A download-complete receiver lives from onCreate to onDestroy.
 */
package com.bravemex.android.payment;

import app.adapter.CallbackWrapper;

import app.download.DownloadReceiver;

import app.ui.base.BaseOfflineActivity;

import app.library.ClickHandler;

import app.payment.PaymentWebViewClient;

import app.payment.DialogClickHandler;

import app.core3.AppUtils;

import logging.BaseLogger;
import logging.Logger;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.ui.MyWebView;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;
import com.bravemex.util.MyPayment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class PaymentBrowser extends BaseOfflineActivity implements ApiTask.ApiTaskInterface {
    public static final int DEFAULT_VALUE = 0;

    public static final int defaultResult = 0;
    /**
     * Only the invoice callbacks set this. Until then, back presses and finishIfDone do nothing.
     */
    public boolean invoiceDone = false;
    public MaterialToolbar toolbar;

    public final DownloadReceiver downloadReceiver2 = new DownloadReceiver(this, 11);
    public MyWebView webView;
    public ProgressDialog progressDialog;
    public final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new CallbackWrapper(4)
    );

    /**
     * The "invoice" type given to ApiTask is what both callbacks check. With an empty cart no
     * request is sent, so no callback runs and the dialog stays over the hidden WebView.
     */
    public final void submitInvoice() {
        webView.setVisibility(View.GONE);
        progressDialog.setMessage("Checking...");
        progressDialog.show();
        if (MyPayment.cartSize() > 0) {
            ApiTask task = new ApiTask(this, "invoice");
            task.setPost(MyPayment.toParamString());
            task.execute(MyConfig.BASE_API_URL + "/invoice");
        }
    }

    public final void finishIfDone() {
        if (this.invoiceDone) {
            this.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Before the invoice finishes, finishIfDone has no effect, so the back press is swallowed.
        if (this.invoiceDone) {
            super.onBackPressed();
        } else {
            finishIfDone();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_browser);

        ContextCompat.registerReceiver(this,
                downloadReceiver2,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                4);

        toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 20));
        progressDialog = new ProgressDialog(this, R.style.Widget_MyTheme_Dialog);

        // Result 2 is set up front so the caller gets a non-success code if the activity ends
        // before an invoice succeeds.
        setResult(2);

        // Remote debugging of web contents is turned on only for debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.webView = (MyWebView) findViewById(R.id.pa_webview);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PaymentWebViewClient(this));
        this.webView.setLongClickable(false);
        this.webView.setHapticFeedbackEnabled(false);
        String url = MyConfig.PAYMENT_URL;

        if (MyPayment.cartSize() > 0) {
            String postData;
            try {
                // Only the token is URL-encoded; the cart part is used exactly as MyPayment builds
                // it.
                postData = "member_id=" + MyMember.getMemberId()
                        + "&token=" + URLEncoder.encode(MyMember.getToken(), "UTF-8")
                        + "&" + MyPayment.toParamString();
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 is always supported by the Java platform, so this unencoded fallback does
                // not run in practice.
                postData = "member_id=" + MyMember.getMemberId() + "&token=" + MyMember.getToken()
                        + "&" + MyPayment.toParamString();
            }
            BaseLogger logger = Logger.instance;
            logger.log("payment to %s", url);
            // the token is left out of the log
            logger.log("post data: %s", MyPayment.toParamString());
            // postUrl sends postData as the POST body of the request to the payment URL.
            this.webView.postUrl(url, postData.getBytes());
            this.webView.setVisibility(View.VISIBLE);
        } else {
            this.webView.setVisibility(View.GONE);
            AppUtils.showConfirmDialogCancelable(this, "Error", "Sistem gagal membaca order Anda.", "Ok", new DialogClickHandler(this, 0), false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.downloadReceiver2);
    }

    @Override
    public final void onMyApiError(String type, String message) {
        if ("invoice".equals(type)) {
            this.invoiceDone = true;
            this.progressDialog.dismiss();
            setResult(2);
            finishIfDone();
        }
    }

    @Override
    public final void onMyApiResult(String type, String jsonResult) {
        if ("invoice".equals(type)) {
            this.invoiceDone = true;
            this.progressDialog.dismiss();
            JSONObject result = MyJson.getJSONObject(jsonResult);
            // A missing success field counts as failure because the default passed is false.
            if (MyJson.getBoolean(result, "success", false)) {
                // Only a successful invoice clears the cart. invoiceDone was just set, so
                // finishIfDone finishes in both branches.
                setResult(3);
                MyPayment.clear();
                finishIfDone();
            } else {
                setResult(2);
                finishIfDone();
            }
        }
    }
}
