// Placeholder until HUB brings app/listener/CallbackDispatcher.kt
package app.listener

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class CallbackDispatcher(val target: Any?, val from: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
