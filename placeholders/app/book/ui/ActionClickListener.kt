// Placeholder until HUB brings app/book/ui/ActionClickListener.kt
package app.book.ui

import android.view.View

class ActionClickListener(owner: Any?, target: Any?, action: Any?, type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
