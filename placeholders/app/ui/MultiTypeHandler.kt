// Placeholder until HUB brings app/ui/MultiTypeHandler.kt
package app.ui

import com.squareup.picasso.Callback
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class MultiTypeHandler(val kind: Int) : FlowableOnSubscribe<Any>, Callback {
    constructor(kind: Int, target: Any?, willBeOverridden: Boolean, holder: Any?) : this(kind)
    constructor(kind: Int, target: Any?, text: String?) : this(kind)

    override fun subscribe(emitter: FlowableEmitter<Any>) {}

    override fun onSuccess() {}

    override fun onError(e: Exception) {}
}
