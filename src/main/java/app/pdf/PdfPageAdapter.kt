/*
 * Shows each PageData in a RecyclerView by giving every row a full-size ComposeView and setting
 * its Compose content when the row is bound. The tap, hotspot and page-visible callbacks are held
 * on the adapter, and each view holder is created with a reference to the adapter.
 */
package app.pdf

import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.ListAdapter
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel

class PdfPageAdapter(
    val viewModel: PdfReaderViewModel,
    onTapListener: PdfReaderAction,
    onHotspotClick: PdfReaderCallback,
    onPageVisible: PdfReaderCallback
) : ListAdapter<PageData, PdfPageViewHolder>(ItemDiffCallback(1)) {

    val onTapListener: () -> Any? = onTapListener

    var onHotspotClick: (Any?) -> Any? = onHotspotClick

    val onPageVisible: (Any?) -> Any? = onPageVisible

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val composeView = ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The composition is disposed only when the view tree's lifecycle is destroyed, so it
            // survives RecyclerView detaching and reattaching recycled rows.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return PdfPageViewHolder(this, composeView)
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        val pageData = getItem(position)
        val adapter = holder.viewModelHolder
        // This fires on every bind, including rebinds of the same row, before content is set, and
        // it is passed the page index rather than the adapter position.
        adapter.onPageVisible.invoke(pageData.pageIndex)
        // Setting content again replaces whatever composition the recycled holder showed for its
        // previous page.
        holder.composeView.setContent { PdfPageComposable(pageData, adapter, holder).invoke(currentComposer, 0) }
    }
}
