// Placeholder until HUB brings com/bravemex/android/book/MultiDispatchListener.kt
package com.bravemex.android.book

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MultiDispatchListener(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {}
}
