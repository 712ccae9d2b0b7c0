// Placeholder until HUB brings app/ui/ViewDispatcher.kt
package app.ui

import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core3.LoginCallback

class ViewDispatcher(val target: Any?, @JvmField val kind: Int) : SearchView.OnQueryTextListener, LoginCallback, SwipeRefreshLayout.OnRefreshListener {
    constructor(kind: Int) : this(null, kind)

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(query: String?): Boolean = false

    override fun showError(msg: String?, isConnection: Boolean) {}

    override fun showForgetResult(msg: String?, isConnection: Boolean) {}

    override fun onRefresh() {}
}
