// Placeholder until HUB brings app/quadavio/ActionClickListener.kt
package app.quadavio

import android.view.View

class ActionClickListener(adapter: Any, holder: Any, view: Any?, maxMember: Int, type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
