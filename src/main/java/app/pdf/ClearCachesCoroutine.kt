/*
 * Tears down the reader's rendering state in order. It cancels and drops pending tile entries,
 * evicts the page cache, clears the shared page repository and closes the shared document manager.
 * Last, it destroys the open document under the view model's lock and sets it to null.
 */
package app.pdf

import com.artifex.mupdf.fitz.Document
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ClearCachesCoroutine(
    private val viewModel: PdfReaderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.tileScheduler?.let { tsh ->
            val it = tsh.cache.values.iterator()
            while (it.hasNext()) {
                // Every cached entry is cancelled before the map is cleared, so no entry is
                // dropped while its work is still running.
                it.next().cancel(null)
            }
            tsh.cache.clear()
        }
        this.viewModel.fullPageRenderer?.let { fpr ->
            synchronized(fpr.pageCache) {
                fpr.pageCache.evictAll()
            }
        }
        this.viewModel.sharedPageRepo?.clear()
        this.viewModel.sharedDocManager?.close()
        // Destroying and nulling the document while holding the lock keeps other holders of
        // viewModel.scope from reaching it halfway through teardown.
        this.viewModel.scope.withLock {
            val document: Document? = this.viewModel.document
            if (document != null) {
                document.destroy()
            }
            this.viewModel.document = null
        }
    }
}
