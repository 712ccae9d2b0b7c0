// Placeholder until HUB brings app/callbacks/MultiCallback.kt
package app.callbacks

import app.core3.CartSyncCallback

class MultiCallback(val kind: Int, val target: Any?, val payload: Any?) : CartSyncCallback {
    override fun handleResult(msg: String, result: Boolean) {
    }
}
