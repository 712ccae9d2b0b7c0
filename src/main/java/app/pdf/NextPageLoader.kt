package app.pdf

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel

/** Loads the next page when it is not yet cached. */
internal class NextPageLoader(
    private val viewModel: PdfReaderViewModel,
    private val pageIndex: Int
) {
    suspend fun load() {
        // Refreshes pageIndex + 1. The caller checks that it is below pageCount.
        viewModel.refreshPageFiles(pageIndex + 1, false)
    }
}
