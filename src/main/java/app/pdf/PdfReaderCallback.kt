package app.pdf

import android.view.View
import com.bravemex.android.revamp.entity.NewHotspot
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity

/**
 * Callbacks of PdfReaderActivity; kind picks the action. 0 opens a tapped hotspot, 1 renders a
 * page that came into view, 2 shows the page list, 3 the table of contents, 4 moves to the current
 * page, 5 refreshes the bookmark icon and 6 closes the tab panel.
 */
class PdfReaderCallback(
    private val activity: PdfReaderActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = activity.binding
        val viewModel = activity.pdfReaderViewModel
        when (kind) {
            0 -> activity.openHotspot(value as NewHotspot)
            1 -> viewModel.refreshPageFiles(value as Int, false)
            2 -> {
                val pages = value as List<PageData>
                activity.adapter.submitList(pages)
                // The progress spinner stays until the document's pages are known.
                if (pages.isNotEmpty()) binding.pdfProgress.visibility = View.GONE
                activity.updateProgress(viewModel.currentItem)
            }
            3 -> PdfReaderActivity.onPagesChanged(activity, value as List<*>)
            4 -> {
                val page = value as Int
                if (binding.pdfViewPager.currentItem != page) binding.pdfViewPager.setCurrentItem(page, false)
                activity.showPage(page)
            }
            5 -> activity.updateBookmarkIcon(viewModel.currentItem)
            else -> if (value == true) binding.pdfTabsContainer.visibility = View.GONE
        }
    }
}
