/*
 * Acts on the server's version check during startup by comparing a fixed installed version with
 * the response's minimum and recommended versions. Below the minimum it shows an update-only
 * dialog. Below the recommended version it offers update or skip, unless that version was skipped
 * before. Otherwise, or when the check fails, it lets StartupCallback continue.
 */
package app.main;

import android.content.DialogInterface;

import com.bravemex.android.AppLoader;
import com.bravemex.android.R;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

import app.core3.AppUtils;
import app.core3.PrefUtil;

public final class VersionCheckCallback implements ApiTask.ApiTaskInterface {
    public final AppLoader loader;

    /**
     * Continues startup through checkLoginAndFetchConfig whenever no dialog holds it back, and is
     * handed to the skip button.
     */
    public final StartupCallback callback;

    public VersionCheckCallback(AppLoader loader, StartupCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onMyApiResult(String tag, String inMsg) {
        final JSONObject json = MyJson.getJSONObject(inMsg);
        boolean success = MyJson.getBoolean(json, "success", Boolean.FALSE);
        if (success) {
            int vmin = MyJson.getInt(json, "minimum");
            int vreco = MyJson.getInt(json, "recommended");
            final AppLoader loader1 = loader;
            // For example, with minimum 120 and recommended 125, the first test fails and the
            // second passes. The optional dialog then appears unless an earlier skip stored "125".
            // With minimum 123, the update-only dialog appears.
            int ver = 122;
            if (ver < vmin) {
                // A finishing or destroyed activity cannot host a dialog, so the method returns
                // and startup does not continue.
                if (loader1.isFinishing() || loader1.isDestroyed()) {
                    return;
                }
                String message = MyJson.getString(json, "message_force");
                String btnOk = loader1.getResources().getString(R.string.update);
                // The update button opens the store and finishes the loader, so startup ends here.
                // The recommended version is passed so that a matching skip marker is cleared.
                DialogInterface.OnClickListener listener = new PlayStoreClickListener(this, vreco, 0);
                AppUtils.showConfirmDialogCancelable(loader, "", message, btnOk, listener, false);
            } else if (ver < vreco) {
                if (PrefUtil.getString("IS_ALREADY_NOTICE_VERSION", "").equals(String.valueOf(vreco))) {
                    // already notify
                    callback.checkLoginAndFetchConfig();
                } else {
                    if (loader1.isFinishing() || loader1.isDestroyed()) {
                        return;
                    }
                    String message = MyJson.getString(json, "message_optional");
                    String btnOk = loader1.getResources().getString(R.string.update);
                    DialogInterface.OnClickListener btnOkListener = new PlayStoreClickListener(this, vreco, 1);
                    String xskip = loader1.getString(R.string.skip);
                    // Skipping continues startup and stores this recommended version, which the
                    // check above matches on later launches so the user is not asked again.
                    DialogInterface.OnClickListener btnSkipListener = new DialogActionListener(callback, vreco, 0);
                    AppUtils.showTwoButtonDialogFull(loader, "", message, btnOk, btnOkListener, xskip, btnSkipListener, false, false);
                }
            } else {
                callback.checkLoginAndFetchConfig();
                // Once the app is up to date, a skip marker for the current recommended version is
                // no longer needed.
                if (PrefUtil.getString("IS_ALREADY_NOTICE_VERSION", "").equals(String.valueOf(vreco))) {
                    PrefUtil.remove("IS_ALREADY_NOTICE_VERSION");
                }
            }
        } else {
            // An unsuccessful response, like a request error below, does not block startup.
            callback.checkLoginAndFetchConfig();
        }
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
        callback.checkLoginAndFetchConfig();
    }
}
