/*
 * Dialog button listener for VoucherScanBarcodeActivity, with a mode chosen at construction. Both
 * branches act the same way: they null-check the activity and dismiss the dialog.
 */
package app.voucher;

import android.content.DialogInterface;

import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity;

public final class ScanDismissClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final VoucherScanBarcodeActivity activity;

    public ScanDismissClickListener(VoucherScanBarcodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        VoucherScanBarcodeActivity voucherActivity = activity;
        switch (mode) {
            case 0:
                int requestCode = VoucherScanBarcodeActivity.NO_RESULT_CODE;
                // getClass() throws NullPointerException when the activity is null, before the
                // dialog is dismissed.
                voucherActivity.getClass();
                dialog.dismiss();
                break;
            default:
                int otherRequestCode = VoucherScanBarcodeActivity.NO_RESULT_CODE;
                voucherActivity.getClass();
                dialog.dismiss();
                break;
        }
    }
}
