/*
 * Handles the reply to the set-new-password API call for NewPasswordActivity. It hides the
 * progress layout and shows the server's message in a dialog with an okay button.
 */
package auth.events

import android.view.View
import app.core3.AppUtils
import app.download.DialogActionListener
import app.download.DismissDialogListener
import com.bravemex.android.R
import com.bravemex.android.auth.NewPasswordActivity
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import org.json.JSONException
import org.json.JSONObject

class NewPasswordApiCallback(private val activity: NewPasswordActivity) : ApiTask.ApiTaskInterface {

    override fun onMyApiResult(tag: String, result: String) {
        activity.also { host ->
            host.progressLayout!!.visibility = View.GONE

            val jsonObject: JSONObject? = MyJson.getJSONObject(result)
            try {
                // If the reply cannot be parsed, no dialog appears at all.
                jsonObject?.also {
                    // A true success flag wires the button to DialogActionListener with code 3;
                    // false uses DismissDialogListener with code 6. A missing key throws
                    // JSONException, which the catch below swallows.
                    if (it.getBoolean("success")) AppUtils.showConfirmDialog(host.context, null, it.getString("message"), host.getString(R.string.okay), DialogActionListener(host, 3))
                    else AppUtils.showConfirmDialog(host.context, null, it.getString("message"), host.getString(R.string.okay), DismissDialogListener(6))
                }
            } catch (e: JSONException) {
                // a malformed response is ignored
            }
        }
    }

    /**
     * On a failed call the progress layout is hidden and no message is shown.
     */
    override fun onMyApiError(tag: String, message: String) {
        activity.progressLayout!!.visibility = View.GONE
    }

}
