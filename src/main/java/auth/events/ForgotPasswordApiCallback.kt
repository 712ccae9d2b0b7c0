/*
 * Handles the reply to the forgot-password API call for NewForgotPasswordActivity. It hides the
 * progress layout and then shows the server's message in a dialog with an okay button.
 */
package auth.events

import android.view.View
import app.core3.AppUtils
import app.download.DialogActionListener
import app.download.DismissDialogListener
import com.bravemex.android.R
import com.bravemex.android.auth.NewForgotPasswordActivity
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import org.json.JSONException
import org.json.JSONObject

class ForgotPasswordApiCallback(private val activity: NewForgotPasswordActivity) : ApiTask.ApiTaskInterface {

    override fun onMyApiResult(tag: String, result: String) {
        activity.also { host ->
            host.progressLayout!!.visibility = View.GONE

            val jsonObject: JSONObject? = MyJson.getJSONObject(result)
            try {
                // A null parse result throws here before any dialog is shown.
                jsonObject!!.also {
                    // Only a status of 1 wires the button to DialogActionListener with code 2; any
                    // other status uses DismissDialogListener with code 4.
                    if (it.getInt("status") == 1)
                        AppUtils.showConfirmDialog(host.context, null, it.getString("message"), host.getString(R.string.okay), DialogActionListener(host, 2))
                    else
                        AppUtils.showConfirmDialog(host.context, null, it.getString("message"), host.getString(R.string.okay), DismissDialogListener(4))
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
