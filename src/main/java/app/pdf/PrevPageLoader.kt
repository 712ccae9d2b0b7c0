package app.pdf

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel

/** Loads the previous page when it is not yet cached. */
internal class PrevPageLoader(
    private val viewModel: PdfReaderViewModel,
    private val pageIndex: Int
) {
    suspend fun load() {
        // Refreshes pageIndex - 1. The caller checks that it is not negative.
        viewModel.refreshPageFiles(pageIndex - 1, false)
    }
}
