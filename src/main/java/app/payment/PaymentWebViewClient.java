/*
 * Drives a payment WebView for a PaymentBrowser, deciding from each URL whether the payment is
 * done and how the browser closes. onPageFinished sets the browser's invoiceDone flag per page. On
 * a /pay-finish page it hides the WebView, reads title, dialog, status, invoice and message from
 * the query string into this object's fields, then sets the browser result and finishes through a
 * toast, a dialog or finishIfDone. The two shouldOverrideUrlLoading methods send listed app links
 * to external apps, save image links through DownloadManager and end the flow on vt-unfinish.
 * updateNavigationIcon runs after changes to invoiceDone so the toolbar matches it.
 */
package app.payment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.core3.AppUtils;
import app.text.DataUtils;

import com.google.android.material.snackbar.Snackbar;

import com.bravemex.android.R;
import com.bravemex.android.payment.PaymentBrowser;
import com.bravemex.util.MyPayment;

import java.io.File;
import java.net.URLDecoder;

public final class PaymentWebViewClient extends WebViewClient {
    public final PaymentBrowser browser;
    /**
     * Parsed from the status parameter. Status 1 or 2 leads to result 3, and any other value leads
     * to result 2 unless an invoice is present. Like the other parsed fields, it keeps its value
     * across pages, so a later URL lacking the parameter reuses the earlier value.
     */
    public int statusCode = 0;
    public String invoice = "";
    public boolean showDialog = false;
    public String title = "";
    public String message = "";
    /**
     * Holds the finished URL split at '?'. Index 1 is the query string, and any further parts are
     * ignored.
     */
    public String[] urlParts = null;

    public PaymentWebViewClient(PaymentBrowser paymentBrowser) {
        this.browser = paymentBrowser;
    }

    /**
     * Shows the red close icon only while invoiceDone is set and clears the navigation icon
     * otherwise, so it must run after each change to that flag.
     */
    public final void updateNavigationIcon() {
        PaymentBrowser paymentBrowser = this.browser;
        if (!paymentBrowser.invoiceDone) {
            paymentBrowser.toolbar.setNavigationIcon(null);
        } else {
            paymentBrowser.toolbar.setNavigationIcon(R.drawable.ic_close_red);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The checks run in order, so a URL containing both /pay-all and /pay-finish is handled as
        // /pay-all. A /qris-finish page leaves invoiceDone and the icon as they were, while any
        // other page that is not /pay-finish clears the flag.
        if (str.contains("/pay-all")) {
            this.browser.invoiceDone = true;
            updateNavigationIcon();
            super.onPageFinished(webView, str);
            return;
        }
        if (str.contains("/qris-finish")) {
            super.onPageFinished(webView, str);
            return;
        }
        if (!str.contains("/pay-finish")) {
            this.browser.invoiceDone = false;
            updateNavigationIcon();
            super.onPageFinished(webView, str);
            return;
        }
        this.browser.invoiceDone = true;
        // The finish page itself is never shown: loading stops and the WebView is hidden before
        // the result is handled.
        webView.stopLoading();
        webView.setVisibility(View.GONE);
        // Escaped separators are turned back into '&' before splitting; for example,
        // /pay-finish?status=2&amp;invoice=A1 yields the query status=2&invoice=A1.
        try {
            this.urlParts = str.replace("&amp;", "&").split("\\?");
        } catch (Exception unused) {
            this.urlParts = null;
        }
        String[] strArr = this.urlParts;
        // Without a query string there is nothing to parse, so the invoice is submitted through
        // the browser instead.
        if (strArr == null || strArr.length <= 1) {
            this.browser.submitInvoice();
            updateNavigationIcon();
            return;
        }
        // Read the result parameters from the query string
        for (String str2 : strArr[1].split("&")) {
            // Only pairs that split into exactly two parts are read, so title= (empty value) and
            // a=b=c are skipped. An encoded %3D inside a value survives, because decoding happens
            // after the split.
            String[] strArrSplit = str2.split("=");
            if (strArrSplit.length == 2) {
                try {
                    // If decoding fails, the raw value is kept.
                    strArrSplit[1] = URLDecoder.decode(strArrSplit[1], "UTF-8");
                } catch (Exception unused3) {
                }
                String str3 = strArrSplit[0];
                switch (str3) {
                    case "title":
                        String str4 = strArrSplit[1];
                        if (str4 == null) {
                            str4 = "";
                        }
                        this.title = str4;
                        break;
                    case "dialog":
                        // Only the exact value 1 turns the dialog on.
                        this.showDialog = strArrSplit[1] != null && strArrSplit[1].equals("1");
                        break;
                    case "status":
                        // A non-numeric status throws and is swallowed, which leaves the previous
                        // statusCode in place.
                        try {
                            String str5 = strArrSplit[1];
                            if (str5 != null) {
                                this.statusCode = Integer.parseInt(str5);
                            } else {
                                this.statusCode = 0;
                            }
                            break;
                        } catch (Exception unused2) {
                            break;
                        }
                    case "invoice":
                        String str6 = strArrSplit[1];
                        if (str6 == null) {
                            str6 = "";
                        }
                        this.invoice = str6;
                        break;
                    case "message":
                        String str7 = strArrSplit[1];
                        if (str7 == null) {
                            str7 = "";
                        }
                        this.message = str7;
                        break;
                }
            }
        }
        int i = this.statusCode;
        // Status 1 takes the short path: result 3, cleared payment data and finishIfDone, with no
        // progress dialog dismissal and no message shown.
        if (i == 1) {
            this.browser.setResult(3);
            MyPayment.clear();
            this.browser.finishIfDone();
        } else {
            String invoice = this.invoice;
            boolean showDialog = this.showDialog;
            String title = this.title;
            String message = this.message;
            PaymentBrowser paymentBrowser = this.browser;
            // Nothing further happens if the browser is already finishing.
            if (!paymentBrowser.isFinishing()) {
                paymentBrowser.progressDialog.dismiss();
                // Here i is never 1, so only status 2 gives result 3. A non-empty invoice then
                // sets result 3 anyway; for example, status=0&invoice=A1 ends with 3.
                if (i != 1 && i != 2) {
                    paymentBrowser.setResult(2);
                } else {
                    paymentBrowser.setResult(3);
                    MyPayment.clear();
                }
                if (!invoice.equals("")) {
                    paymentBrowser.setResult(3);
                    MyPayment.clear();
                }
                if (!message.equals("")) {
                    // With a message, dialog=1 shows a confirm dialog whose button calls
                    // finishIfDone through DialogClickHandler mode 1; otherwise a toast is shown
                    // and finishIfDone runs at once.
                    if (showDialog) {
                        AppUtils.showConfirmDialogCancelable(paymentBrowser, title, message, "Ok", new DialogClickHandler(paymentBrowser, 1), false);
                    } else {
                        Toast.makeText(paymentBrowser, DataUtils.formatRich(message), Toast.LENGTH_SHORT).show();
                        paymentBrowser.finishIfDone();
                    }
                } else {
                    paymentBrowser.finishIfDone();
                }
            }
        }
        // Reached on every path that parsed a query, with invoiceDone already set to true, so the
        // close icon appears.
        updateNavigationIcon();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest.getUrl();
        PaymentBrowser paymentBrowser = this.browser;
        String string = url.toString();
        // A URL containing any of the five listed app schemes or link hosts is opened by an
        // external app, and every other URL goes through the string overload.
        if (!string.contains("gojek://") && !string.contains("//gojek.link") && !string.contains("shopeeid://") && !string.contains("//wsa.wallet.airpay.co.id") && !string.contains("//tmrwbyuobid.page.link")) {
            return shouldOverrideUrlLoading(view, string);
        }
        Intent intent = new Intent("android.intent.action.VIEW", url);
        try {
            paymentBrowser.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(paymentBrowser, paymentBrowser.getString(R.string.message_app_not_installed), Toast.LENGTH_SHORT).show();
        }
        // Returning true keeps the WebView from loading the app link, even when no app could
        // handle it.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        PaymentBrowser paymentBrowser = this.browser;
        // Image links are checked first, so an image URL containing vt-unfinish is downloaded
        // rather than ending the flow.
        if (!url.contains(".png") && !url.contains(".jpg")) {
            // vt-unfinish marks the invoice done and asks the browser to finish if done, without
            // loading the page.
            if (url.contains("vt-unfinish")) {
                paymentBrowser.invoiceDone = true;
                paymentBrowser.finishIfDone();
                return true;
            }
            // Ordinary links return false so the WebView loads them itself. The two app schemes
            // are opened by an external app, with a snackbar shown on any failure.
            if (!url.contains("gojek://") && !url.contains("shopeeid://")) {
                return false;
            }
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                paymentBrowser.startActivity(intent);
            } catch (Exception unused) {
                Snackbar.make(view, "Coba lagi", Snackbar.LENGTH_SHORT).show();
            }
            return true;
        }
        // Image links are saved to the public downloads folder
        if (ContextCompat.checkSelfPermission(paymentBrowser, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            DownloadManager downloadManager = (DownloadManager) paymentBrowser.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The extension is .png whenever the URL contains .png, else .jpg, and the current
            // time in milliseconds keeps each file name distinct.
            String extension = !url.contains(".png") ? ".jpg" : ".png";
            String fileName = "newsapp_qris_" + System.currentTimeMillis() + extension;
            File file = new File(downloadDir, fileName);
            request.setDescription("Downloading ...");
            // Visibility 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so a
            // notification shows during the download and stays after it completes.
            request.setNotificationVisibility(1);
            request.setDestinationUri(Uri.fromFile(file));
            downloadManager.enqueue(request);
        } else {
            // Without write permission, the permission request is launched and this call returns
            // true without starting a download.
            paymentBrowser.resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return true;
    }
}
