/*
 * Holds the state of a PDF reader that the reader activity and its tab fragments share: the MuPDF
 * document, the per-page data list, bookmarks, and the current and total page. Page images are
 * made on demand. requestPageRender starts one IO job per page or thumbnail key, and
 * renderPageToCache draws the page through the injected PdfDocumentManager into JPEG files in the
 * pdf_pages cache directory. It then updates that page's entry in masterPageDataList and posts a
 * copy to pages. Loading is handed to LoadPdfCoroutine, and onCleared deletes cached files before
 * destroying the document under the scope mutex.
 */
package com.bravemex.android.revamp.ui.pdf

import android.app.Application
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkRepositoryHolder
import app.data.remote.HotspotRepository
import app.data.remote.MetadataRepository
import di.InjectionProvider
import app.library.request.LibraryRequest
import app.welbetec.WelbeTecRepository
import app.pdf.BookmarkRow
import app.pdf.PageData
import com.bravemex.android.revamp.entity.NewHotspot
import app.pdf.PdfCacheStore
import app.pdf.PdfDocumentManager
import app.pdf.PdfPageCache
import app.pdf.ThumbnailCache
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.bravemex.db.LibraryData
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.pdf.LoadPdfCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PdfReaderViewModel(application: Application) :
    AndroidViewModel(application) {

    @Inject
    lateinit var bookmarkRepository: BookmarkRepositoryHolder

    @Inject
    lateinit var hotspotRepository: HotspotRepository

    @Inject
    lateinit var metadataRepository: MetadataRepository

    @Inject
    lateinit var welbeTecRepository: WelbeTecRepository

    init {
        // Injection runs in init, so the lateinit repositories are set before any method such as
        // recordWelbeTec can use them.
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * onCleared destroys this and sets it to null while holding the scope mutex.
     */
    var document: Document? = null
    var filePath: String? = null
        private set
    var documentName: String? = null

    /** The edition's PDF password from the opening intent; the document opens only with it. */
    var password: String? = null

    /**
     * The setter writes currentPage with setValue, so it must be assigned on the main thread; the
     * fragments' tap handlers assign it there.
     */
    var currentItem: Int = 0
        set(value) {
            field = value
            mutableCurrentPage.value = value
        }

    /**
     * Despite its name this is a Mutex; onCleared locks it before destroying the document.
     */
    val scope = Mutex()

    // ── Page cache directory ───────────────────────────────────────────────────

    val pageCacheDir: File

        get() {
            // The directory is created on first access and then reused, so onCleared only has
            // files to delete if something read this property.
            if (pageCacheDirValue == null) {
                val dir = File(getApplication<Application>().cacheDir, "pdf_pages")
                if (!dir.exists()) dir.mkdirs()
                pageCacheDirValue = dir
            }
            return pageCacheDirValue!!
        }

    /**
     * While this is null, renderPageToCache returns at once and neither writes files nor updates
     * the page list; onCleared deletes the file.
     */
    var tempFile: File? = null

    // ── Pre-rendered JPEG cache ───────────────────────────────────────────────
    // Thumbnail jobs are keyed with an offset of 100 000 so they never collide with full-page jobs.
    val renderJobs = ConcurrentHashMap<Int, Job>()

    fun requestPageRender(index: Int, thumbnail: Boolean) {
        // The bound comes from the first available source. For example, with no override,
        // totalPages unset and a pages list of 12 entries, the total is 12, so index 12 is
        // rejected.
        val total = if (pageCountOverride > 0) pageCountOverride
        else mutableTotalPages.value ?: mutablePages.value?.size ?: 0
        if (total == 0) return
        if (index < 0 || index >= total) return

        // For example, the thumbnail of page 3 uses key 100003 and its full page uses key 3, so
        // both can render at once.
        val key = if (thumbnail) index + 100_000 else index
        // A request is dropped while a job for the same key is still running; a finished job
        // removes its key, so a later request runs again and relies on the file-exists checks.
        if (renderJobs.containsKey(key)) return

        // The job starts LAZY so it is stored in the map before it can run; otherwise the finally
        // could remove the key first and leave a stale entry that blocks that page forever.
        val job = viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            try {
                renderPageToCache(index, thumbnail)
            } finally {
                renderJobs.remove(key)
            }
        }
        renderJobs[key] = job
        job.start()
    }

    private suspend fun renderPageToCache(index: Int, thumbnail: Boolean) {
        if (tempFile == null) return
        val cacheDir = pageCacheDir
        val pageFile = File(cacheDir, "page_" + index + ".jpg")
        val thumbFile = File(cacheDir, "thumb_" + index + ".jpg")
        // Only the requested kind is drawn, and only when its JPEG file is missing.
        val needPage = !thumbnail && !pageFile.exists()
        val needThumb = thumbnail && !thumbFile.exists()
        if (needPage || needThumb) {
            // Without an injected manager the method also skips the list update below.
            val manager = sharedDocManager ?: return
            manager.withDocument(index) { document ->
                val page = document.loadPage(index)
                try {
                    if (needPage) {
                        // The full page is drawn with the scale argument 144 and saved as a JPEG
                        // at quality 90; the thumbnail below is fitted to width 240 and saved at
                        // quality 80.
                        val bitmap = AndroidDrawDevice.drawPage(page, 144f)
                        FileOutputStream(pageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        bitmap.recycle()
                    }
                    if (needThumb) {
                        val bitmap = AndroidDrawDevice.drawPageFitWidth(page, 240)
                        FileOutputStream(thumbFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                        bitmap.recycle()
                    }
                } finally {
                    // The native page is released in finally, so it is freed even if drawing or
                    // writing throws.
                    page.destroy()
                }
            }
        }
        // A synchronizedList locks on itself, so this block makes the read, compare and replace of
        // one entry atomic with other list operations.
        synchronized(masterPageDataList) {
            if (index < masterPageDataList.size) {
                val item = masterPageDataList[index]
                val pageExists = pageFile.exists()
                val thumbExists = thumbFile.exists()
                // This also runs when nothing was drawn. If thumb_4.jpg already exists but entry 4
                // says isThumbnailRendered false, the entry is still corrected; an entry already
                // in sync posts nothing.
                if (item.imagePath != pageFile.absolutePath ||
                    item.thumbnailPath != thumbFile.absolutePath ||
                    item.isRendered != pageExists ||
                    item.isThumbnailRendered != thumbExists
                ) {
                    // Both paths are set from what exists on disk, whichever kind was requested.
                    masterPageDataList[index] = item.copy(
                        imagePath = if (pageExists) pageFile.absolutePath else null,
                        thumbnailPath = if (thumbExists) thumbFile.absolutePath else null,
                        isRendered = pageExists,
                        isThumbnailRendered = thumbExists
                    )
                    // postValue is used because this runs on an IO thread; the ArrayList copy
                    // gives observers a snapshot rather than the live list.
                    mutablePages.postValue(ArrayList(masterPageDataList))
                }
            }
        }
    }

    // Copies the content behind the URI into a temporary PDF in the cache directory.
    @Throws(IOException::class)
    fun copyUriToCache(application: Application, uri: Uri): File {
        // A null stream becomes an IllegalArgumentException, not the declared IOException.
        val input = application.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Cannot open URI")
        // The name is fixed, so each call overwrites the previous copy.
        val file = File(application.cacheDir, "temp.pdf")
        input.use { FileOutputStream(file).use { output -> input.copyTo(output, 8192) } }
        return file
    }

    /**
     * Entries are indexed by page index; renderPageToCache replaces entries by index and never
     * adds any.
     */
    val masterPageDataList: MutableList<PageData> = Collections.synchronizedList(mutableListOf<PageData>())

    // ── Shared renderers ──────────────────────────────────────────────────────
    private val sharedDocManagerState = mutableStateOf<PdfDocumentManager?>(null)
    private val sharedPageRepoState = mutableStateOf<PdfPageCache?>(null)
    private val fullPageRendererState = mutableStateOf<ThumbnailCache?>(null)
    private val tileSchedulerState = mutableStateOf<PdfCacheStore?>(null)

    var fullPageRenderer: ThumbnailCache?
        get() = fullPageRendererState.value
        private set(value) { fullPageRendererState.value = value }
    var sharedDocManager: PdfDocumentManager?
        get() = sharedDocManagerState.value
        private set(value) { sharedDocManagerState.value = value }
    var sharedPageRepo: PdfPageCache?
        get() = sharedPageRepoState.value
        private set(value) { sharedPageRepoState.value = value }
    var tileScheduler: PdfCacheStore?
        get() = tileSchedulerState.value
        private set(value) { tileSchedulerState.value = value }

    val pageSizes = mutableStateListOf<PointF>()

    /**
     * When positive, the page count used to bound render requests.
     */
    @Volatile
    var pageCountOverride: Int = 0


    // ── Page data ─────────────────────────────────────────────────────────────

    val mutablePages = MutableLiveData<List<PageData>>()
    val pages: LiveData<List<PageData>> = mutablePages

    // ── Bookmarks ─────────────────────────────────────────────────────────────

    val mutableBookmarks = MutableLiveData<List<BookmarkRow>>()
    val bookmarks: LiveData<List<BookmarkRow>> = mutableBookmarks

    // ── User bookmarks ────────────────────────────────────────────────────────

    val mutableUserBookmarks = MutableLiveData<HashSet<Int>>(HashSet())

    /**
     * Holds 0-based page indices; PdfUserBookmarkFragment adds 1 for display.
     */
    val userBookmarks: LiveData<HashSet<Int>> = mutableUserBookmarks

    /**
     * Volatile so a replaced hotspot list is seen by other threads without locking.
     */
    @Volatile
    var pageData: List<NewHotspot> = emptyList()

    // ── Current page ─────────────────────────────────────────────────────────
    private val mutableCurrentPage = MutableLiveData<Int>()
    val currentPage: LiveData<Int> = mutableCurrentPage

    // ── Total pages ───────────────────────────────────────────────────────────

    val mutableTotalPages = MutableLiveData<Int>()
    val totalPages: LiveData<Int> = mutableTotalPages

    // ── Close tabs event ──────────────────────────────────────────────────────

    val mutableCloseTabsEvent = MutableLiveData<Boolean>()
    val closeTabsEvent: LiveData<Boolean> = mutableCloseTabsEvent

    val disposables = CompositeDisposable()

    private var pageCacheDirValue: File? = null

    /**
     * These are set from outside after construction; until injectSharedDocManager runs, render
     * requests produce no files.
     */
    fun injectSharedDocManager(manager: PdfDocumentManager) { sharedDocManager = manager }
    fun injectSharedPageRepo(repo: PdfPageCache) { sharedPageRepo = repo }
    fun injectFullPageRenderer(renderer: ThumbnailCache) { fullPageRenderer = renderer }
    fun injectTileScheduler(scheduler: PdfCacheStore) { tileScheduler = scheduler }

    /** Opens the edition behind the uri: copy, hotspot streams, then the document and its pages. */
    suspend fun loadPdf(uri: Uri, libraryData: LibraryData) = coroutineScope {
        // coroutineScope makes loadPdf return only after every coroutine the loader launches in it
        // has finished, and one failure cancels the rest.
        LoadPdfCoroutine(this@PdfReaderViewModel, uri, libraryData).invoke(this)
    }

    /** Renders the page image of pageIndex and its thumbnail into the page cache. */
    fun refreshPageFiles(pageIndex: Int, showJumpLoader: Boolean) {
        // The two calls use different keys, so page and thumbnail render as separate parallel
        // jobs.
        requestPageRender(pageIndex, false)
        requestPageRender(pageIndex, true)
    }

    // ── Library history ───────────────────────────────────────────────────────

    fun recordWelbeTec(libData: LibraryData) {
        // Previews that are not free are never recorded.
        if (libData.is_preview && !libData.is_free) {
            return
        }
        // The first matching check wins; anything that is not a yearbook, book or zine is sent as
        // "newspaper".
        val type = when {
            libData.isYearBook() -> "yearbook"
            libData.isBook() -> "books"
            libData.isZine() -> "zines"
            else -> "newspaper"
        }

        val req = LibraryRequest(
            libData.id,
            type
        )

        // The empty error handler swallows failures, so RxJava does not raise an
        // error-not-implemented exception.
        welbeTecRepository.getRemoteHistory(req)
            .subscribe(
                { },
                { }
            )
    }

    // ── Cleanup ───────────────────────────────────────────────────────────────
    override fun onCleared() {
        disposables.clear()
        // Only the files are deleted, and only if pageCacheDir was ever read.
        pageCacheDirValue?.listFiles()?.forEach { it.delete() }
        tempFile?.delete()
        tempFile = null
        // viewModelScope is already cancelled here, so a fresh scope is used; waiting on the mutex
        // keeps the document from being destroyed while another lock holder is using it.
        CoroutineScope(Dispatchers.Default).launch {
            scope.withLock {
                document?.destroy()
                document = null
            }
        }
    }
}
