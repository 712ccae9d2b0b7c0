/*
 * Refreshes one page's files and then, unless the jump loader is shown, launches coroutines in the
 * given scope to load each neighbour that has no cached jpg and no entry in renderJobs. The entry
 * under pageKey is removed afterwards in every case.
 */
package app.pdf

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Refreshes a page and prefetches its neighbours when they are neither
 * cached nor already being rendered.
 */
internal class AdjacentPagePrefetcher(
    private val viewModel: PdfReaderViewModel,
    private val pageIndex: Int,
    private val showJumpLoader: Boolean,
    private val pageCount: Int,
    private val pageKey: Int
) {
    suspend fun prefetch(scope: CoroutineScope) {
        try {
            viewModel.refreshPageFiles(pageIndex, showJumpLoader)
            // With the jump loader shown, only the target page is refreshed and its neighbours are
            // skipped.
            if (!showJumpLoader) {
                val prev = pageIndex - 1
                val prevFile = File(viewModel.pageCacheDir, "page_$prev.jpg")
                if (prev >= 0 && !prevFile.exists() && !viewModel.renderJobs.containsKey(prev)) {
                    scope.launch { PrevPageLoader(viewModel, pageIndex).load() }
                }
                val next = pageIndex + 1
                val nextFile = File(viewModel.pageCacheDir, "page_$next.jpg")
                if (next < pageCount && !nextFile.exists() && !viewModel.renderJobs.containsKey(next)) {
                    scope.launch { NextPageLoader(viewModel, pageIndex).load() }
                }
            }
        } finally {
            // Runs even when the refresh throws, so a failed page does not leave its key in
            // renderJobs and block later containsKey checks.
            viewModel.renderJobs.remove(pageKey)
        }
    }
}
