// Placeholder until HUB brings app/ui/MultiTypeHandler.kt
package app.ui

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class MultiTypeHandler(val kind: Int) : FlowableOnSubscribe<Any>, com.squareup.picasso.Callback {
    constructor(kind: Int, target: Any?, willBeOverridden: Boolean, holder: Any?) : this(kind)

    override fun subscribe(emitter: FlowableEmitter<Any>) {}

    override fun onSuccess() {}

    override fun onError(e: Exception) {}
}
