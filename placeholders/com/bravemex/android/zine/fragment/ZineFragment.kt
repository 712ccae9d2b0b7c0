// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZineFragment.kt
package com.bravemex.android.zine.fragment

import android.os.Handler
import androidx.fragment.app.Fragment
import app.calvanix.ZineFavDataSource

class ZineFragment : Fragment() {
    var listener: ZineFavDataSource? = null
    var loading: Boolean = false
    var hasMore: Boolean = true
    var handler: Handler? = null
    var refreshTask: Runnable? = null

    fun loadPage(pageIndex: Int) {
    }
}
