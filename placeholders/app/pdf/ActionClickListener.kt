// Placeholder until HUB brings app/pdf/ActionClickListener.kt
package app.pdf

import android.view.View

class ActionClickListener(val action: Int, val primary: Any?, val secondary: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
