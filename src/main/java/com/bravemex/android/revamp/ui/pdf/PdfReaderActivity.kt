/*
 * Hosts the full-screen PDF reader. It takes a document URI and a LibraryData record from the
 * launching intent, sets up an immersive page pager, a tab pager and the reader controls, then has
 * PdfReaderViewModel load the document. The view model's LiveData (pages, bookmarks, current page,
 * user bookmarks, close-tabs event) drives the UI back through PdfReaderCallback observers. A
 * random documentName is generated per opening and used both for the opening metadata request in
 * onCreate and for the closing request in onDestroy. recordWelbeTec runs on every pause and again
 * on destroy, and destroy always posts RefreshLibraryEvent.
 */
package com.bravemex.android.revamp.ui.pdf

import android.content.Intent
import android.net.Uri
import com.bravemex.android.revamp.entity.NewHotspot
import com.bravemex.reader.activity.HotspotArticleActivity
import com.bravemex.android.revamp.ui.article.BookYearArticleActivity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.binding.PdfReaderBinding
import app.core3.AppUtils
import app.pdf.BundleExtractors
import app.pdf.CallbackObserver
import app.pdf.HideViewListener
import app.pdf.PageChangeDispatcher
import app.pdf.PageSeekListener
import app.pdf.PdfPageAdapter
import app.pdf.PdfPagerAdapter
import app.pdf.PdfReaderAction
import app.pdf.PdfReaderCallback
import app.pdf.PdfToolbarClickListener
import app.pdf.TabTitleProvider
import app.pdf.ViewModelSupplier
import app.ui.base2.BaseActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bravemex.android.R
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.db.LibraryData
import com.bravemex.util.MyConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.pdf.PdfPageStateUpdater
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import logging.Logger
import java.util.UUID

class PdfReaderActivity : BaseActivity() {

    /**
     * ViewModelLazy takes store, factory and extras producers in that order, so the three
     * suppliers fill those roles and the model is created on the first read of pdfReaderViewModel.
     */
    private val viewModelLazy = ViewModelLazy(
        PdfReaderViewModel::class,
        ViewModelSupplier(this, 1),
        ViewModelSupplier(this, 0),
        ViewModelSupplier(this, 2)
    )
    /**
     * The binding and the adapter are built on first use; setContentView in onCreate is the first
     * touch of binding.
     */
    val bindingLazy: Lazy<PdfReaderBinding> = lazy { PdfReaderAction(this, 1).invoke() as PdfReaderBinding }
    val adapterLazy: Lazy<PdfPageAdapter> = lazy { PdfReaderAction(this, 2).invoke() as PdfPageAdapter }
    @JvmField
    val controlsHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so setupTabs can detach the previous mediator before it attaches a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    var libraryData: LibraryData? = null
    @JvmField
    var controlsVisible: Boolean = false
    @JvmField
    var pagerReady: Boolean = false
    @JvmField
    var jumpInProgress: Boolean = false
    private var firstRun = true

    val pdfReaderViewModel: PdfReaderViewModel
        get() = viewModelLazy.value

    val binding: PdfReaderBinding
        get() = bindingLazy.value

    val adapter: PdfPageAdapter
        get() = adapterLazy.value

    private fun setupTabs(showCollectionTab: Boolean) {
        val library = libraryData
        // Bookmarks are allowed unless the item is a newspaper or a preview; with null libraryData
        // both comparisons fail against true, so hasBookmark is true.
        val hasBookmark = library?.isNewspaper() != true && library?.is_preview != true
        val oldMediator = tabLayoutMediator
        if (oldMediator != null) {
            // Detach the previous mediator from the tab layout and the pager
            oldMediator.detach()
        }

        // A new adapter is built on each call because its pages depend on showCollectionTab and
        // hasBookmark.
        val pagerAdapter = PdfPagerAdapter(this, showCollectionTab, hasBookmark)
        binding.pdfTabPager.adapter = pagerAdapter
        // The tab strip is shown only when there is more than one tab; an itemCount of 1 gives
        // GONE.
        binding.pdfTabLayout.visibility = if (pagerAdapter.itemCount > 1) View.VISIBLE else View.GONE

        val mediator = TabLayoutMediator(
            binding.pdfTabLayout,
            binding.pdfTabPager,
            TabTitleProvider(showCollectionTab, this, hasBookmark)
        )
        // TabLayoutMediator requires the ViewPager2 to already have an adapter when attached, so
        // this must follow the adapter assignment above.
        mediator.attach()
        tabLayoutMediator = mediator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and display on non-secure screens when the config flag is
        // set.
        if (MyConfig.screen_secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val uri: Uri? = intent?.data
        if (uri != null) {
            val password: String? = intent.getStringExtra("password")
            // Setting the class loader lets the Parcelable LibraryData be unmarshalled from the
            // extras.
            intent.setExtrasClassLoader(LibraryData::class.java.classLoader)
            if (intent.hasExtra("lib_data")) {
                // From Android 13 the extra is read through BundleExtractors; older versions use
                // the untyped-class getParcelableExtra.
                libraryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtractors.getLibraryDataExtra(intent) as LibraryData?
                } else {
                    intent.getParcelableExtra<LibraryData>("lib_data")
                }
            }

            // Without LibraryData only a debug_mode launch continues, with a built-in preview
            // record; otherwise the activity finishes and returns before any other setup.
            if (libraryData == null) {
                if (intent.getBooleanExtra("debug_mode", false)) {
                    libraryData = LibraryData("books").apply {
                        id = 9999
                        title = "Debug PDF Reader"
                        subtitle = "MuPDF On-Demand Test"
                        is_preview = true
                        client_id = 123
                        isLibrary = true
                    }
                } else {
                    Logger.e("LibraryData is null, finishing activity")
                    finish()
                    return
                }
            }

            // Only whether a password exists is logged, never its value.
            val hasPassword = !password.isNullOrEmpty()
            val libData = libraryData
            Log.d("PdfReaderActivity", "onCreate: uri = $uri, password present = $hasPassword, libData = $libData")
            val enableImmersiveMode: Boolean = true

            // Passing false lets the content draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(this.window, !enableImmersiveMode)

            val helper = WindowInsetsControllerCompat(window, binding.root)
            helper.hide(WindowInsetsCompat.Type.statusBars())
            helper.hide(WindowInsetsCompat.Type.navigationBars())
            // Both bars stay hidden, and a swipe shows them only transiently.
            helper.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            binding.pdfViewPager.adapter = adapter
            // Keeps up to three pages on each side of the current one attached.
            binding.pdfViewPager.offscreenPageLimit = 3
            binding.pdfViewPager.visibility = View.VISIBLE
            binding.composePdfViewer.visibility = View.GONE
            // Starts without the collection tab; onPagesChanged rebuilds the tabs once pages
            // arrive.
            setupTabs(false)

            binding.readerControl.readerTopBar.setPadding(0, AppUtils.getReaderPaddingTop(), 0, 0)

            binding.pdfViewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 0))
            binding.closeTabsButton.setOnClickListener(PdfToolbarClickListener(this, 2))
            binding.readerControl.ReaderTaf.setOnClickListener(PdfToolbarClickListener(this, 0))

            // The bookmark button gets a click listener only for items that are neither newspapers
            // nor previews.
            if (libraryData?.isNewspaper() == true) {
                binding.readerControl.ReaderBookmark.visibility = View.GONE
            } else if (libraryData?.is_preview == true) {
                binding.readerControl.ReaderBookmark.visibility = View.GONE
            } else {
                binding.readerControl.ReaderBookmark.setOnClickListener(PdfToolbarClickListener(this, 1))
            }

            // Values are converted from dp to pixels; previews keep 24dp on the right, and other
            // items reserve 75dp there.
            val progressPadding = AppUtils.dpToPx(14.0f)
            val horizontalPadding = AppUtils.dpToPx(24.0f)
            val progressRightPadding = AppUtils.dpToPx(75.0f)
            if (libraryData?.is_preview == true) {
                binding.readerControl.readerSeekBar.setPadding(horizontalPadding, progressPadding, horizontalPadding, 0)
            } else {
                binding.readerControl.readerSeekBar.setPadding(horizontalPadding, progressPadding, progressRightPadding, 0)
            }

            binding.readerControl.readerSeekBar.setOnSeekBarChangeListener(PageSeekListener(this))
            // controlsVisible starts false, so the bars and page number start hidden until shown.
            if (!controlsVisible) {
                binding.readerControl.readerTopBar.visibility = View.GONE
                binding.readerControl.readerBottomBar.visibility = View.GONE
                binding.readerControl.readerPageNumberHolder.visibility = View.GONE
            }

            // Observers are bound to the activity lifecycle and receive the current value on
            // registration.
            pdfReaderViewModel.pages.observe(this, CallbackObserver(PdfReaderCallback(this, 2)))
            pdfReaderViewModel.bookmarks.observe(this, CallbackObserver(PdfReaderCallback(this, 3)))
            pdfReaderViewModel.currentPage.observe(this, CallbackObserver(PdfReaderCallback(this, 4)))
            pdfReaderViewModel.userBookmarks.observe(this, CallbackObserver(PdfReaderCallback(this, 5)))
            pdfReaderViewModel.closeTabsEvent.observe(this, CallbackObserver(PdfReaderCallback(this, 6)))

            binding.pdfProgress.visibility = View.VISIBLE
            // Titles passed in the intent take precedence over those in LibraryData.
            binding.readerControl.readerTitle.text = intent.getStringExtra("x_title") ?: libraryData?.title
            binding.readerControl.readerSubtitle.text = intent.getStringExtra("x_subtitle") ?: libraryData?.subtitle
            binding.readerControl.ReaderBookmark.visibility = if (libraryData?.isNewspaper() == true || libraryData?.is_preview == true) View.GONE else View.VISIBLE
            binding.readerControl.ReaderTaf.visibility = if (libraryData?.is_preview == true) View.GONE else View.VISIBLE

            // The x_halaman extra is one-based: 7 gives item 6, and 0 or a negative value gives 0.
            // Without it, a saved lastPage of 12 gives 11; otherwise the reader opens at 0.
            val targetPage = when {
                intent.hasExtra("x_halaman") -> {
                    val page = intent.getIntExtra("x_halaman", 0)
                    if (page > 0) page - 1 else 0
                }
                libraryData != null && libraryData!!.lastPage > 0 -> libraryData!!.lastPage - 1
                else -> 0
            }
            // Set before loading starts, so the pager's starting item is already chosen.
            pdfReaderViewModel.currentItem = targetPage

            // The null case finished and returned above, so this non-null local is valid for the
            // rest of onCreate.
            val libraryData = libraryData!!
            pdfReaderViewModel.password = password
            // Runs in viewModelScope, which is cancelled when the view model is cleared, not when
            // this activity instance is destroyed.
            pdfReaderViewModel.viewModelScope.launch {
                pdfReaderViewModel.loadPdf(uri, libraryData)
            }
            // A fresh random name for each opening, which pairs the opening request below with the
            // closing request in onDestroy.
            pdfReaderViewModel.documentName = UUID.randomUUID().toString()

            // Previews use the preview and access requests, and full items use the details and
            // issue requests. Books and yearbooks share the book calls, and any item that is not a
            // book, yearbook or zine takes the newspaper path.
            if (libraryData.is_preview) {
                if (libraryData.isBook() || libraryData.isYearBook()) {
                    pdfReaderViewModel.metadataRepository.requestBookPreview(libraryData.client_id.toInt(), libraryData.id.toInt(), pdfReaderViewModel.documentName!!).subscribe()
                } else if (libraryData.isZine()) {
                    pdfReaderViewModel.metadataRepository.requestZineAccess(libraryData.client_id.toInt(), libraryData.id.toInt(), pdfReaderViewModel.documentName!!).subscribe()
                } else {
                    pdfReaderViewModel.metadataRepository.requestNewspaperAccess(libraryData.client_id.toInt(), libraryData.id.toInt(), pdfReaderViewModel.documentName!!).subscribe()
                }
            } else if (libraryData.isBook() || libraryData.isYearBook()) {
                pdfReaderViewModel.metadataRepository.requestBookDetails(libraryData.client_id.toInt(), libraryData.id.toInt(), pdfReaderViewModel.documentName!!).subscribe()
            } else if (libraryData.isZine()) {
                pdfReaderViewModel.metadataRepository.requestZineIssue(libraryData.client_id.toInt(), libraryData.id.toInt(), pdfReaderViewModel.documentName!!).subscribe()
            } else {
                pdfReaderViewModel.metadataRepository.requestNewspaperIssue(libraryData.client_id.toInt(), libraryData.id.toInt(), pdfReaderViewModel.documentName!!).subscribe()
            }

            // Server bookmarks are fetched under the same condition as hasBookmark. Yearbooks use
            // the "book" media type. The call runs on the IO scheduler and its result is applied
            // on the main thread through PdfPageStateUpdater.
            if (!libraryData.isNewspaper() && !libraryData.is_preview) {
                val mediaType = if (libraryData.isZine()) "zine" else "book"
                pdfReaderViewModel.bookmarkRepository.bookmarkService.fetchBookmarks(mediaType, libraryData.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bookmark ->
                            PdfPageStateUpdater(pdfReaderViewModel, 0).invoke(bookmark)
                        },
                        { _ ->
                        }
                    )
            }
        } else {
            // Without a URI there is nothing to open, so none of the setup runs.
            Logger.e("URI is null, finishing activity")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading into a local allows a smart cast on the mutable field.
        val libraryData = libraryData
        if (libraryData != null) {
            pdfReaderViewModel.recordWelbeTec(libraryData)

            val doc = pdfReaderViewModel.documentName
            if (doc != null) {
                if (libraryData.isBook() || libraryData.isYearBook()) {
                    pdfReaderViewModel.metadataRepository.requestBook(libraryData.client_id.toInt(), libraryData.id.toInt(), doc).subscribe()
                } else if (libraryData.isZine()) {
                    pdfReaderViewModel.metadataRepository.requestZine(libraryData.client_id.toInt(), libraryData.id.toInt(), doc).subscribe()
                } else {
                    pdfReaderViewModel.metadataRepository.requestNewspaper(libraryData.client_id.toInt(), libraryData.id.toInt(), doc).subscribe()
                }
                // Clearing the name makes any later onDestroy on the same view model skip the
                // closing request until a new name is set.
                pdfReaderViewModel.documentName = null
            }
        }

        // Posted even when libraryData is null.
        EventBus.getDefault().post(RefreshLibraryEvent())
    }

    override fun onPause() {
        super.onPause()
        val libraryData = libraryData
        if (libraryData != null) {
            pdfReaderViewModel.recordWelbeTec(libraryData)
        }
    }

    companion object {

        @JvmStatic
        fun onPagesChanged(activity: PdfReaderActivity, data: List<*>) {
            // The collection tab appears only when the pages list is not empty; the tabs are
            // rebuilt each time the list changes.
            activity.setupTabs(data.isNotEmpty())
        }
    }

    fun hideControls() {
        // The page number is hidden at once, while the top and bottom bars animate out and
        // HideViewListener handles the end of each animation.
        controlsVisible = false
        val topAnim = AnimationUtils.loadAnimation(this, R.anim.exit_to_top)
        val bottomAnim = AnimationUtils.loadAnimation(this, R.anim.exit_to_bottom)
        binding.readerControl.readerPageNumberHolder.visibility = View.GONE
        topAnim.setAnimationListener(HideViewListener(this, 0))
        bottomAnim.setAnimationListener(HideViewListener(this, 1))
        binding.readerControl.readerTopBar.startAnimation(topAnim)
        binding.readerControl.readerBottomBar.startAnimation(bottomAnim)
    }

    fun updateBookmarkIcon(page: Int) {
        // Same condition as hasBookmark. Returns without changing the icon until userBookmarks has
        // a value; the icon then reflects whether this page index is in the set.
        if (libraryData?.isNewspaper() != true && libraryData?.is_preview != true) {
            val bookmarks = pdfReaderViewModel.userBookmarks.value ?: return
            if (bookmarks.contains(page)) {
                binding.readerControl.ReaderBookmark.setImageResource(R.drawable.ic_pdf_page_bookmarked)
            } else {
                binding.readerControl.ReaderBookmark.setImageResource(R.drawable.ic_pdf_page_bookmark)
            }
        }
    }

    /** The page now shown: seek bar and bookmark icon follow it. */
    fun showPage(page: Int) {
        updateProgress(page)
        updateBookmarkIcon(page)
    }

    /** A tapped hotspot opens its article in the article reader; a yearbook's, its member's page. */
    fun openHotspot(hotspot: NewHotspot) {
        if (libraryData?.isYearBook() == true) {
            // A hotspot with no articleId returns without starting anything.
            startActivity(Intent(this, BookYearArticleActivity::class.java).putExtra("article_id", hotspot.articleId ?: return))
            return
        }
        val intent = Intent(this, HotspotArticleActivity::class.java)
        intent.putExtra("x_id", hotspot.articleId ?: return)
        // A missing editionId is sent as 0.
        intent.putExtra("x_newspaper_id", hotspot.editionId ?: 0)
        startActivity(intent)
    }

    fun updateProgress(page: Int) {
        val count = adapter.itemCount
        // With no pages, nothing is updated. The seek bar max is count − 1, so progress is
        // zero-based while the label is one-based: page 0 of 10 gives max 9 and the label "1".
        if (count > 0) {
            binding.readerControl.readerSeekBar.max = count - 1
            binding.readerControl.readerSeekBar.progress = page
            binding.readerControl.readerPageNumber.text = (page + 1).toString()
        }
    }
}
