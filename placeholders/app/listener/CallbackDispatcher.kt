// Placeholder until HUB brings app/listener/CallbackDispatcher.kt
package app.listener

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CallbackDispatcher(val target: Any?, val from: Int) : SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    override fun onRefresh() {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
