// Placeholder until P2 brings app/util2/ScrollDispatchListener.kt (its mode 1 waits for BookBannerAdapter)
package app.util2

import androidx.recyclerview.widget.RecyclerView

class ScrollDispatchListener(private val target: Any, private val mode: Int) : RecyclerView.OnScrollListener()
