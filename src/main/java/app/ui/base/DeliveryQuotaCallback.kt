/*
 * Receives the delivery-quota response and logs whether its "success" flag is true; a missing flag
 * counts as failure, and error callbacks do nothing.
 */
package app.ui.base

import android.util.Log
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson

class DeliveryQuotaCallback : ApiTask.ApiTaskInterface {
    override fun onMyApiResult(tag: String, result: String) {
        val json = MyJson.getJSONObject(result)
        if (MyJson.getBoolean(json, "success", false)) Log.d("delivery_quota", "success")
        else Log.d("delivery_quota", "failed")
    }

    override fun onMyApiError(tag: String, message: String) {}
}
