/*
 * Click listener for VoucherAddFragment whose mode picks the action. Mode 0 submits the typed code
 * through addVoucher. Any other mode opens VoucherScanBarcodeActivity with request code 202 when
 * camera permission is granted, and otherwise asks for it with request code 2.
 */
package app.voucher;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravemex.android.setting.voucher.VoucherAddFragment;
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity;

public final class VoucherClickListener implements View.OnClickListener {

    public final int mode;
    public final VoucherAddFragment fragment;

    public VoucherClickListener(VoucherAddFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.addVoucher(fragment.codeEditText.getText().toString());
                break;
            default:
                Fragment fragment = this.fragment;
                // 0 is PackageManager.PERMISSION_GRANTED; the fragment must be attached, since
                // getContext is passed straight in.
                if(androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(),"android.permission.CAMERA")==0){
                    Intent intent = new Intent(fragment.getActivity(), VoucherScanBarcodeActivity.class);
                    // 202 is the request code the scan result comes back with.
                    fragment.startActivityForResult(intent, 202);
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity !=null){
                        String[] manifestPermissions = new String[]{"android.permission.CAMERA"};
                        // When Android says a rationale should be shown, no request is made and
                        // the click has no effect.
                        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), "android.permission.CAMERA")) {
                            androidx.core.app.ActivityCompat.requestPermissions(activity, manifestPermissions, 2);
                        }
                    }

                }
                break;
        }
    }
}
