// Placeholder until HUB brings app/listener/CallbackDispatcher.kt
package app.listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CallbackDispatcher(val target: Any, val from: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
    }
}
