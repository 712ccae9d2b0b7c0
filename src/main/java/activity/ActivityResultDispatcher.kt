/*
 * Runnable that delivers a held result to its target, with the branch picked by kind. Kind 0 gives
 * the Serializable data and request code to a DetailView's resultHandler. Kind 1 passes an e.a_2
 * value to an ActivityResultRegistry callback. Any other kind turns a SendIntentException into a
 * result intent. If kind doesn't match the types of target and data, the casts throw
 * ClassCastException.
 */
package activity

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import java.io.Serializable

class ActivityResultDispatcher(val requestCode: Int, val kind: Int, val target: Any, val data: Any?) :
    Runnable {
    override fun run() {
        if (kind == 0) {
            (target as DetailView).resultHandler.deliverResult(data as Serializable, requestCode)
        } else if (kind == 1) {
            val resultValue = data as e.a_2<*>
            val registered = resultValue.value
            val registry = target as ActivityResultRegistry
            val key = registry.a_3[requestCode]
            if (key != null) {
                val callbackAndContract = registry.e[key]
                val callback: ActivityResultCallback<*>? = if (callbackAndContract != null)
                    callbackAndContract.callback
                else
                    null
                if (callback == null) {
                    registry.g.remove(key)
                    registry.f[key] = registered
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val typedCallback = callback as ActivityResultCallback<Any?>
                    // remove returns true only while the key is still in registry.d_3, so a repeat
                    // run for the same key skips the callback.
                    if (registry.d_3.remove(key)) {
                        typedCallback.onActivityResult(registered)
                    }
                }
            }
        } else {
            // Result code 0 is the value of Activity.RESULT_CANCELED, and the exception travels as
            // an extra.
            val newData = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                data as IntentSender.SendIntentException
            )
            (target as ActivityResultRegistry).dispatchResult(requestCode, 0, newData)
        }
    }
}
