/*
 * Runs a full-screen ZXing camera scanner and hands the first decoded text back to its caller as
 * result 200 with the extra "code". The camera is started in onResume and stopped in onPause and
 * onDestroy. The activity registers with EventBus for its whole life, and a TriggerEvent resumes
 * the preview. It also answers "voc-add" API callbacks by showing the server message in a dialog.
 */
package com.bravemex.android.setting.voucher;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import app.voucher.ScanDismissClickListener;
import voucher.TriggerEvent;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.core3.AppUtils;

public class VoucherScanBarcodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, ApiTask.ApiTaskInterface {
    public static final int NO_RESULT_CODE = 0;

    public ZXingScannerView scannerView;
    public ImageView flashButton;
    /**
     * Tracks the torch state so that the toggle, the icon and the scanner flash stay in step.
     */
    public boolean flashOn = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        // Sets an aspect tolerance of 0.5 and a square view finder before the scanner view is
        // added to the preview frame.
        scannerView.setAspectTolerance(0.5f);
        scannerView.setSquareViewFinder(true);
        setContentView(R.layout.activity_add_voucher_barcode);
        FrameLayout frame = (FrameLayout) findViewById(R.id.frame_preview);
        frame.addView(scannerView);
        flashButton = (ImageView) findViewById(R.id.btn_flash);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result handler is set before the camera starts, so the first decode has a receiver.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        scannerView.stopCamera();
    }

    /**
     * Flips flashOn and sets the icon and the torch to match the new state.
     */
    public void onFlashClicked(View view) {
        if (flashOn) {
            flashOn = false;
            flashButton.setImageResource(R.drawable.ic_flash_off_white_24px);
            scannerView.setFlash(false);
        } else {
            flashOn = true;
            flashButton.setImageResource(R.drawable.ic_flash_on_white_24px);
            scannerView.setFlash(true);
        }
    }

    @Override
    public final void handleResult(Result rawResult) {
        Intent data = new Intent();
        // Result code 200 with "code" is the pair VoucherAddFragment.onActivityResult checks for
        // after request 202.
        data.putExtra("code", rawResult.getText());
        setResult(200, data);
        finish();
    }

    @Override
    public final void onMyApiResult(String urlKey, String result) {
        if ("voc-add".equals(urlKey)) {
            JSONObject obj = MyJson.getJSONObject(result);
            if (obj != null) {
                boolean success = MyJson.getBoolean(obj, "success", false);
                String msg = MyJson.getString(obj, "message");
                // On success, the message is returned as result 200 and the activity finishes. The
                // message dialog below is still shown afterwards, with ScanDismissClickListener
                // given 1.
                if (success) {
                    Intent data = new Intent();
                    data.putExtra("message", msg);
                    setResult(200, data);
                    finish();
                }
                DialogInterface.OnClickListener listener = new ScanDismissClickListener(this, 1);
                AppUtils.showMessageDialog(this, AppUtils.fromHtml(msg), getString(R.string.okay), listener);
            }
        }
    }

    @Override
    public final void onMyApiError(String urlKey, String result) {
        if ("voc-add".equals(urlKey)) {
            // Errors show the raw text as HTML in a message dialog, with ScanDismissClickListener
            // given 0.
            DialogInterface.OnClickListener listener = new ScanDismissClickListener(this, 0);
            AppUtils.showMessageDialog(this, AppUtils.fromHtml(result), getString(R.string.okay), listener);
        }
    }

    /**
     * Delivered on the main thread, because the scanner view must be touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTriggerEvent(TriggerEvent event) {
        scannerView.resumeCameraPreview(this);
        // Removing the event, if it was posted sticky, keeps a later registration from receiving
        // it again.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
