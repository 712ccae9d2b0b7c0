// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperArticleSearchActivity.kt
package com.bravemex.android.newspaper

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseOfflineActivity

class NewspaperArticleSearchActivity : BaseOfflineActivity() {
    lateinit var refreshLayout: SwipeRefreshLayout
    var recyclerView: RecyclerView? = null
    var adapter: RecyclerView.Adapter<*>? = null
    var keyword = ""
    var toTopButton: com.google.android.material.floatingactionbutton.FloatingActionButton? = null
    val searchResults: ArrayList<Any> = ArrayList()

    fun loadSearchPage(offset: Int) {
    }
}
