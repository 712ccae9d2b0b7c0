/*
 * Handles the API reply for VoucherAddFragment, and both outcomes first dismiss its progress
 * dialog. An error shows the server text in a long toast. A successful JSON reply asks the list
 * fragment of the hosting VoucherActivity to reload, then a second later runs an ActionRunnable
 * carrying the message from the reply.
 */
package app.voucher;

import android.os.Handler;
import android.widget.Toast;

import com.bravemex.android.setting.voucher.VoucherActivity;
import com.bravemex.android.setting.voucher.VoucherAddFragment;
import com.bravemex.android.setting.voucher.VoucherListFragment;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

import app.callbacks.ActionRunnable;
import voucher.VoucherAddFragmentListener;

public final class VoucherApiCallback implements ApiTask.ApiTaskInterface {
    public final VoucherAddFragment fragment;

    public VoucherApiCallback(VoucherAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMyApiError(String str, String str2) {
        fragment.progressDialog.dismiss();
        // str2 is shown as the error text; str is not used.
        Toast.makeText(fragment.requireContext(), str2, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onMyApiResult(String str, String str2) {
        fragment.progressDialog.dismiss();
        // When no JSON object is obtained, nothing happens beyond closing the dialog.
        JSONObject jSONObjectNode = MyJson.getJSONObject(str2);
        if (jSONObjectNode != null) {
            // false is passed as the fallback for success, and when success is false no message is
            // shown at all.
            boolean z = MyJson.getBoolean(jSONObjectNode, "success", Boolean.FALSE);
            String message = MyJson.getString(jSONObjectNode, "message");
            MyJson.getInt(jSONObjectNode, "productType");
            MyJson.getInt(jSONObjectNode, "productId");
            if (z) {
                VoucherAddFragmentListener activity = fragment.listener;
                if (activity != null) {
                    // The cast assumes the listener is a VoucherActivity; any other implementation
                    // throws ClassCastException.
                    VoucherListFragment voucherListFragment = ((VoucherActivity) activity).fragListActivation;
                    if (voucherListFragment != null) {
                        voucherListFragment.loadVouchers();
                    }
                }
                // new Handler() binds to the looper of the calling thread, so this callback must
                // run on a looper thread; the runnable fires after 1000 ms.
                new Handler().postDelayed(new ActionRunnable(10,this,message), 1000L);
            }
        }
    }
}
