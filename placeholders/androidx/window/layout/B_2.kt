// Placeholder until HUB brings androidx/window/layout/B_2.kt
package androidx.window.layout

import com.squareup.picasso.Callback

class B_2(val target: Any?, val kind: Int) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {}
}
