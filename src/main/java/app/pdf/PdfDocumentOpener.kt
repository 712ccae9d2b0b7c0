package app.pdf

import androidx.lifecycle.viewModelScope
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger.logger

/**
 * Handles the document loading of `PdfReaderViewModel.renderPdfFile`.
 */
internal class PdfDocumentOpener(
    private val viewModel: PdfReaderViewModel,
    private val pdfFile: File
) {
    suspend fun open() {
        // Old page images are deleted before the file check, so a missing file still clears them.
        viewModel.pageCacheDir?.listFiles()?.forEach { it.delete() }
        try {
            if (!pdfFile.exists()) {
                logger.error("PDF file does not exist: %s", pdfFile.absolutePath)
                return
            }

            logger.debug("PdfReaderViewModel: renderPdfFile starting initialization for path: ${pdfFile.absolutePath}")

            // 1. Open Document with proper mutual exclusion using structureMutex
            viewModel.scope.withLock {
                val docMgr = PdfDocumentManager()
                val ok = docMgr.open(pdfFile.absolutePath, viewModel.password)
                logger.debug("PdfReaderViewModel: PdfDocumentManager open status: $ok")
                if (!ok) {
                    logger.error("PdfReaderViewModel: Failed to open PDF document via PdfDocumentManager")
                    // This leaves only the locked block; the page refresh after it still runs.
                    return@withLock
                }

                // Inject the opened manager into the view model.
                viewModel.injectSharedDocManager(docMgr)
                val nativeDoc = docMgr.getDocument()
                if (nativeDoc == null) {
                    logger.error("PdfReaderViewModel: Native Document pointer is null from PdfDocumentManager")
                    return@withLock
                }
                viewModel.document = nativeDoc

                // 2. Load Bookmarks (Outline); a failing outline load counts as no outline
                val outline = try {
                    nativeDoc.loadOutline()
                } catch (e: Exception) {
                    null
                }
                // A failing or absent outline posts an empty bookmark list.
                val bookmarks = outline?.map { item -> IoUtils.toBookmark(item, nativeDoc) } ?: emptyList()
                viewModel.mutableBookmarks.postValue(bookmarks)

                // 3. Setup Document Paging parameters
                val parsedPages = nativeDoc.countPages()
                viewModel.pageCountOverride = parsedPages
                viewModel.mutableTotalPages.postValue(parsedPages)
                logger.debug("PdfReaderViewModel: Document opened successfully. Page count = $parsedPages")

                // Initialize master page layout
                synchronized(viewModel.masterPageDataList) {
                    // The hotspots that came by now (kept in pageData while there are no pages; later ones
                    // wait for this lock). Their page numbers are 1-based.
                    val hotspotsMap = viewModel.pageData.groupBy { it.page }
                    viewModel.masterPageDataList.clear()
                    for (i in 0 until parsedPages) {
                        // Page index i takes the hotspots for page i + 1, so index 0 gets page 1.
                        val pageHotspots = hotspotsMap[i + 1] ?: emptyList()
                        val pageData = PageData(pageIndex = i, imagePath = null, thumbnailPath = null, hotspots = pageHotspots, isRendered = false, isThumbnailRendered = false)
                        viewModel.masterPageDataList.add(pageData)
                    }
                    // Posts a copy, not the master list itself.
                    viewModel.mutablePages.postValue(ArrayList(viewModel.masterPageDataList))
                }

                // Initialize helper caches needed for rendering using the provided manager
                val pageRepo = PdfPageCache(docMgr)
                viewModel.injectSharedPageRepo(pageRepo)
                val renderer = ThumbnailCache(docMgr, pageRepo)
                viewModel.injectFullPageRenderer(renderer)
                // 40 * 1024 * 1024 = 41,943,040.
                val tileRequestScheduler = PdfCacheStore(FileCacheHelper(0), PageRenderCache(40 * 1024 * 1024, 1), viewModel.viewModelScope)
                viewModel.injectTileScheduler(tileRequestScheduler)

                // Populate dimensions for each loaded page
                withContext(Dispatchers.Main) {
                    // Sizes are cleared first and then added in page order, so entry n belongs to
                    // page n.
                    viewModel.pageSizes.clear()
                }
                for (pageIndex in 0 until parsedPages) {
                    val pageSize = pageRepo.getPageSize(pageIndex)
                    withContext(Dispatchers.Main) {
                        viewModel.pageSizes.add(pageSize)
                    }
                }
                logger.debug("PdfReaderViewModel: pageSizes populated, size count = ${viewModel.pageSizes.size}")
            }

            // 4. Refresh the page files around the current page
            val currentVal = viewModel.currentPage.value ?: 0
            viewModel.refreshPageFiles(currentVal, false)
        } catch (e: Exception) {
            // Any failure is only logged, and the caller gets a normal return.
            logger.e(e, "Error rendering PDF pages")
        }
    }
}
