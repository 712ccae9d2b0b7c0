// Placeholder until HUB brings com/bravemex/android/book/MultiDispatchListener.kt
package com.bravemex.android.book

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MultiDispatchListener(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, app.core3.ArticleContextRef {
    override fun onRefresh() {}

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
