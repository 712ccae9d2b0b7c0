// Placeholder until HUB brings com/bravemex/android/revamp/viewmodel/LambdaDispatcher.kt
package com.bravemex.android.revamp.viewmodel

class LambdaDispatcher(val target: Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}
