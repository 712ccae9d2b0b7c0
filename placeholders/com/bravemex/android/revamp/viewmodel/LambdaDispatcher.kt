// Placeholder until HUB brings com/bravemex/android/revamp/viewmodel/LambdaDispatcher.kt
package com.bravemex.android.revamp.viewmodel

class LambdaDispatcher(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
