/*
 * Shows one book's detail screen and drives its read, download, preview and purchase buttons from
 * the book's price, its ownership status and any PDF stored locally. The book comes from the
 * launching intent as a parcelled book, a book_id extra or an id query parameter on a deep link.
 * onResume binds it at once and then fetches it again, along with a list of similar books, through
 * two tagged ApiTask requests whose results arrive in onMyApiResult. bindBook fills the views from
 * the shared book field and ends in updateActionButton, which clicks and failed-download events
 * also call. Download progress arrives through a local broadcast receiver that lives from onCreate
 * to onDestroy.
 */
package com.bravemex.android.book

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.window.layout.SharedCallback

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.di.component.DaggerViewModelComponent
import com.bravemex.android.setting.transaction.TransactionActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.CartItem
import com.bravemex.model.book.Book
import com.bravemex.net.ApiConsumer
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.ui.MyTag
import com.bravemex.ui.TagView
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.squareup.picasso.Picasso

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import api.ApiResponse
import app.callbacks2.MultiCaseCallback
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.FileCacheUtils
import app.core3.AppUtils as MyUtils
import app.core3.DownloadUtils
import app.data.remote.MetadataRepository
import app.download.DownloadReceiver
import androidx.core.content.ContextCompat
import app.home.BookItemClickListener
import app.home.BookListAdapter
import app.ui.base.BaseOfflineActivity

/**
 * Both ApiTask requests report back through onMyApiResult and onMyApiError on this activity, told
 * apart only by the tag strings "reload" and "books".
 */
class BookDetailActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface {
    /**
     * The view fields are nullable and are filled by findViewById in onCreate, and later code
     * mostly reaches them through safe calls.
     */
    var toolbar : MaterialToolbar? = null
    var swipeRefresh : SwipeRefreshLayout? = null
    var newspaperLayout : View? = null
    var newReleaseLabel : TextView? = null
    var seeAllButton : View? = null
    var titleView : TextView? = null
    var subtitleView : TextView? = null
    var authorsTagView : TagView? = null
    var editorsTagView : TagView? = null
    var coverImage : ImageView? = null
    var descriptionView : TextView? = null
    var expandHolder : View? = null
    var expandIcon : ImageView? = null
    var loaderView : FrameLayout? = null
    var pageDateIsbnView : TextView? = null
    var publisherView : TextView? = null
    var prefaceButton : Button? = null
    var tocButton : Button? = null
    var citationButton : Button? = null
    var fab : FloatingActionButton? = null
    var paymentLoader : FrameLayout? = null
    var previewButton : Button? = null
    var loanButton : Button? = null
    var priceButton : Button? = null
    var progressTextView : TextView? = null
    var progressBar : ProgressBar? = null
    var progressCircle : ProgressBar? = null
    var handPreviewIcon : ImageView? = null
    var questionButton : ImageView? = null
    var balloon : Balloon? = null
    var progressHolder : View? = null
    var editorialHolder : LinearLayout? = null
    var editorialHolderMore : LinearLayout? = null
    var editorialToggle : View? = null
    var editorialLayout : View? = null
    var editorialExpandIcon : ImageView? = null
    var ribbonImage: ImageView? = null
    var paidLabel: View? = null
    /**
     * Looked up once in onCreate; its icon follows book.is_wishlist, set in onCreate and again in
     * every bindBook.
     */
    var wishlistMenuItem : MenuItem? = null

    /**
     * Request for the book itself, tagged "reload"; loadBook replaces it on each call.
     */
    var reloadTask : ApiTask? = null
    /**
     * Request for similar books, tagged "books"; it is cancelled before a new one starts and again
     * in onDestroy.
     */
    var booksTask : ApiTask? = null

    /**
     * The book being shown. It may arrive parcelled in the intent and is replaced by the parsed
     * server copy after a successful reload. It is null until one of those happens, and most
     * methods return early while it is.
     */
    var book : Book? = null
    /**
     * Fallback id that loadBook uses when book is null; set from the book_id extra or from a
     * numeric deep-link id.
     */
    var bookId : Long? = null

    // action requested by the caller, handled once the book is bound
    var action = 0

    /**
     * Current state of the summary and editorial expanders; each toggle method flips its flag
     * after updating the views.
     */
    var summaryExpanded = false
    var editorialExpanded = false

    /**
     * Injected in onCreate before super.onCreate and used only to report the book view once per
     * screen.
     */
    @Inject lateinit var metadataRepository: MetadataRepository

    /**
     * Adds a literal Rp prefix and groups thousands, rounding to a whole number since the pattern
     * has no decimal part; 150000 becomes "Rp 150,000" where the locale's grouping separator is a
     * comma.
     */
    val priceFormat = DecimalFormat("'Rp' #,###")
    /**
     * Short month name and year in MyConfig.locale, used for the publication date in the page and
     * ISBN line.
     */
    val dateFormat = SimpleDateFormat("MMM yyyy", MyConfig.locale)
    /**
     * Receives the download progress broadcasts for the action that onCreate registers it under.
     */
    val progressReceiver = DownloadReceiver(this, 13)

    /**
     * Empty until the first successful reload reports the book view; once set, later reloads skip
     * the report.
     */
    var requestId : String = ""

    /**
     * Opens a cached preview PDF or queues a preview download. It does nothing when there is no
     * book, when preview is disabled, when the book is free or when no database is available.
     */
    fun btnPreviewClick(button : View?) {
        book ?: return

        if (book?.preview_enabled != true) return

        if (book?.is_free == true) return

        val db = DownloadUtils.getDb()

        // check preview cache
        if (null != db) {
            // The flag passed here is true, as in the preview enqueue calls below;
            // updateActionButton passes false both to getBook and to enqueue.
            val library = db.getBook(book?.id ?: 0, true)
            if (null == library)
            {
                // The button stays disabled under the downloading label until something enables it
                // again, such as onSessionChanged with a logged-in session.
                previewButton?.setText(R.string.downloading)
                DownloadQueue.enqueue(book, true)
                previewButton?.isEnabled = false
            }
            else if (library.pdf_size > 0 && library.is_complete) {
                MyUtils.openPdfReader(this, library, 0, false)
            }
            else {
                previewButton?.setText(R.string.downloading)
                DownloadQueue.enqueue(book, true)
                previewButton?.isEnabled = false
            }
        }
    }

    /**
     * Collapsed shows 7 lines; expanded raises maxLines to the text's current lineCount so all of
     * it shows, and adds 16dp of top padding above the expand control.
     */
    fun toggleSummary()
    {
        if (summaryExpanded) {
            descriptionView?.maxLines = 7
            expandIcon?.setImageResource(R.drawable.button_expand)
            expandHolder?.setPadding(0, 0, 0, 0)
        }
        else {
            descriptionView?.maxLines = descriptionView!!.lineCount
            expandIcon?.setImageResource(R.drawable.button_expand_close)
            expandHolder?.setPadding(0, MyUtils.dpToPx(16f), 0, 0)
        }

        summaryExpanded = !summaryExpanded
    }

    /**
     * Sets the label and visibility of the main action button from the book's state and, when
     * clicked is true, also carries out that action. The cases are checked in this order: paid
     * book without ownership_status 1, PDF stored locally, everything else. Each call first resets
     * the button to visible and enabled and hides the price button and question icon, so every
     * call starts from the same state.
     */
    fun updateActionButton(clicked : Boolean) {
        book ?: return

        loanButton?.visibility = View.VISIBLE
        priceButton?.visibility = View.GONE
        questionButton?.visibility = View.GONE
        loanButton?.isEnabled = true

        // check book price
        if (book?.is_free == false && 1 != book?.ownership_status) {
            if (2 == book?.ownership_status) {
                loanButton?.setText(R.string.pending)

                // user clicked button
                if (clicked) MyUtils.startActivityWithFade(activity, Intent(this, TransactionActivity::class.java))
            }
            else {
                // Both buttons get the formatted price, but only the price button stays visible.
                loanButton?.text = priceFormat.format(book?.price_final)
                priceButton?.text = priceFormat.format(book?.price_final)
                loanButton?.visibility = View.GONE
                priceButton?.visibility = View.VISIBLE

                if (clicked) ApiConsumer.paymentBook(this, CartItem(4, book!!.id), book?.publisher?.logo_url ?: "", book?.publisher?.name ?: "", null)
            }

            return
        }

        val db = DownloadUtils.getDb()

        // readable is 0 when nothing usable is stored, 1 when the file length equals the recorded
        // pdf_size, and 2 when the file is shorter. With a pdf_size of 1000, a 1000-byte file
        // gives 1 (Read), a 400-byte file gives 2 (Resume download), and a missing, empty or
        // 1200-byte file gives 0.
        var readable = 0
        var library: LibraryData? = null
        if (null != db) {
            library = db.getBook(book!!.id, false)

            if (null != library) {
                val file = FileCacheUtils.getPdfFile(library)
                if (null != file && file.exists() && file.length() > 0)
                    readable =
                        when {
                            file.length() == library.pdf_size -> 1
                            file.length() < library.pdf_size -> 2
                            else -> 0
                        }
            }
        }

        if (1 == readable) {
            loanButton?.setText(R.string.read)

            // user clicked button
            if (clicked) {
                // library is non-null here because readable only becomes 1 inside the branch that
                // found it.
                MyUtils.openPdfReader(this, library!!, 0, false)
            }
        }
        else {
            // Label order: resume for a partial file, otherwise download for a logged-in user and
            // free for a guest.
            if (2 == readable)
                loanButton?.setText(R.string.resume_download)
            else
                if (MyMember.isLoggedIn()) loanButton?.setText(R.string.download)
                else loanButton?.setText(R.string.free)

            // user clicked button
            if (clicked) {
                // Guests are sent to login instead; logged-in users queue the full book and get an
                // indeterminate progress bar.
                if (MyMember.isLoggedIn()) {
                    book?.also { book ->
                        // download
                        loanButton?.setText(R.string.downloading)
                        DownloadQueue.enqueue(book, false)
                        // Disabled right after queuing the book; a failed download for this book
                        // enables it again through onFinishDownloadPdf calling updateActionButton.
                        loanButton?.isEnabled = false
                        progressBar?.visibility = View.VISIBLE
                        progressHolder?.visibility = View.VISIBLE
                        progressBar?.isIndeterminate = true
                    }
                }
                else openLoginRedirect()
            }
        }
    }

    /**
     * Copies the fields of book into the views and ends by refreshing the action button. It runs
     * on every resume and after every reload, so the editorial holders are cleared before entries
     * are added again.
     */
    fun bindBook() {
        book ?: return

        // The wishlist entry is shown only for books with a final price above zero that are not owned.
        toolbar?.menu?.findItem(R.id.menu_zd_wishlist)?.isVisible = book!!.price_final > 0 && 1 != book!!.ownership_status

        // The toolbar title is the publisher name, not the book title.
        toolbar?.title = book?.publisher?.name
        titleView?.text = book?.title
        // Only an empty subtitle hides the view; a null subtitle is not equal to "" and is
        // assigned as it is.
        if (book?.subtitle != "")
            subtitleView?.text = book?.subtitle
        else
            subtitleView?.visibility = View.GONE


        // prepare placeholder
        val placeholder = R.drawable.image_background_placeholder
        // The placeholder layer is sized to the book's reported image width and height, so the
        // cover area takes that size before the image loads; a missing size becomes 0.
        val placeholderWrapper = ContextCompat.getDrawable(this, placeholder) as LayerDrawable?
        placeholderWrapper?.setLayerWidth(0, book?.image_width ?: 0)
        placeholderWrapper?.setLayerHeight(0, book?.image_height ?: 0)

        // load cover
        Picasso.get()
            .load(book?.thumb_url)
            .placeholder(placeholderWrapper!!)
            .into(coverImage, SharedCallback(this@BookDetailActivity, 7))

        // The summary is HTML and is shown as styled text; a null summary becomes an empty string.
        descriptionView?.text = Html.fromHtml(book?.summary.orEmpty())

        if ((book?.preface?.size ?: 0) > 0)
            prefaceButton?.visibility = View.VISIBLE
        else
            prefaceButton?.visibility = View.GONE
        // The table of contents counts as absent when it is null, empty or the literal text
        // "null".
        if (book?.toc.isNullOrEmpty() || book?.toc == "null")
            tocButton?.visibility = View.GONE
        else
            tocButton?.visibility = View.VISIBLE
        if ((book?.citation?.size ?: 0) > 0)
            citationButton?.visibility = View.VISIBLE
        else
            citationButton?.visibility = View.GONE

        // pub_date is in seconds and Date takes milliseconds, hence the factor of 1000; a null
        // pub_date throws here.
        val bookDate = Date(book?.pub_date!!*1000L)
        // Builds the HTML line "<pages> Hal. | <month year>" with a light grey separator, then
        // appends " | <sbnLabel>: <isbn>" when the label is not empty; for example 120 pages with
        // the label ISBN gives "120 Hal. | <month year> | ISBN: <isbn>".
        var pageDateIsbnText = "${book?.page_count} Hal. &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; ${dateFormat.format(bookDate)}"
        if (book!!.sbnLabel.isNotEmpty())
            pageDateIsbnText = StringBuilder("$pageDateIsbnText")
                .append(" &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; ")
                .append("${book!!.sbnLabel}")
                .append(": ")
                .append("${book!!.isbn}")
                .toString()

        pageDateIsbnView?.text = MyUtils.fromHtml(pageDateIsbnText)
        // Shows the publisher name followed by its total book count in parentheses.
        publisherView?.text = "${book?.publisher?.name} (${book?.publisher?.total_books} Buku)"

        // editorials
        if (book?.editorials?.isNotEmpty() == true) {
            // Emptying both holders first keeps a rebind from duplicating entries; the extra
            // holder starts hidden.
            editorialLayout?.visibility = View.VISIBLE
            editorialHolder?.removeAllViews()
            editorialHolderMore?.removeAllViews()
            editorialHolder?.visibility = View.VISIBLE
            editorialHolderMore?.visibility = View.GONE

            for (index in 0 until (book?.editorials?.size ?: 0)) {
                val editorial = book?.editorials!![index]
                // The first editorial goes into the holder that is always shown, and each later
                // one goes into the extra holder that expandEditorial shows or hides.
                val view =
                        if (0 == index) LayoutInflater.from(this).inflate(R.layout.book_item_editorial, editorialHolder, false)
                        else LayoutInflater.from(this).inflate(R.layout.book_item_editorial, editorialHolderMore, false)
                val content = view.findViewById<TextView>(R.id.bei_content)
                val author = view.findViewById<TextView>(R.id.bei_author)
                content.text = editorial.content

                // Joins author and institution with a comma and skips null or empty parts: author
                // A with institution B gives "A, B", institution alone gives "B", and neither
                // hides the author line.
                var authorString = ""
                if (null != editorial.author && "" != editorial.author)
                    authorString += editorial.author

                if (null != editorial.institution && "" != editorial.institution)
                    authorString = StringBuilder(authorString).append(if ("" == authorString) "" else ", ").append(editorial.institution).toString()

                if (authorString == "")
                    author?.visibility = View.GONE
                else {
                    author?.visibility = View.VISIBLE
                    author?.text = authorString
                }

                // add first content
                if (0 == index)
                    editorialHolder?.addView(view)
                else
                    editorialHolderMore?.addView(view)
            }

            // add more button
            editorialToggle?.visibility =
                if ((book?.editorials?.size ?: 0) > 1)
                    View.VISIBLE
                else
                    View.GONE
        }
        else {
            editorialLayout?.visibility = View.GONE
        }

        // tags
        val tagAuthor = MyTag("Penulis")
        val tagEditor = MyTag("Editor")
        authorsTagView?.setTitleTag(tagAuthor)
        editorsTagView?.setTitleTag(tagEditor)

        // Each tag pairs the person's name with the author or editor object itself; an empty list
        // hides the whole tag view.
        val authors = ArrayList<MyTag>()
        if ((book?.authors?.size ?: 0) > 0) {
            for (i in 0 until book?.authors?.size!!) {
                authors.add(MyTag(book?.authors?.get(i)?.name, book?.authors?.get(i)))
            }
            authorsTagView?.setTags(authors)
            authorsTagView?.setOnTagClickListener(BookDetailClickListener2(this, 1))
        }
        else
            authorsTagView?.visibility = View.GONE

        val editors = ArrayList<MyTag>()
        if ((book?.editors?.size ?: 0) > 0) {
            for (i in 0 until book?.editors?.size!!) {
                editors.add(MyTag(book?.editors?.get(i)?.name, book?.editors?.get(i)))
            }
            editorsTagView?.setTags(editors)
            editorsTagView?.setOnTagClickListener(BookDetailClickListener2(this, 2))
        }
        else
            editorsTagView?.visibility = View.GONE

        // book item
        if (book!!.is_free) {
            // Free books hide both the preview button and its hand icon; paid books show the
            // button, and the icon keeps whatever visibility it already had.
            handPreviewIcon?.visibility = View.GONE
            previewButton?.visibility = View.GONE
        }
        else {
            previewButton?.visibility = View.VISIBLE
        }

        // wishlist icon state
        val isWishlist = book?.is_wishlist == true
        wishlistMenuItem?.apply {
            if (isWishlist) setIcon(R.drawable.ic_wishlist_book_on)
            else setIcon(R.drawable.ic_wishlist_book_off)
        }

        // update button
        if (action > 0) {
            // A pending action from the intent is used only once: it is reset before the
            // click-style update, so later binds only refresh the labels.
            action = 0
            updateActionButton(true)
        }
        else {
            updateActionButton(false)
        }
    }

    /**
     * Starts both requests for the current id, taken from book first and bookId second; an id of
     * 0, when neither is known, starts nothing.
     */
    fun loadBook() {
        val id = book?.id ?: bookId ?: 0L

        if (0L == id) return

        if (null != reloadTask) reloadTask = null
        reloadTask = ApiTask(this, "reload")
        reloadTask?.execute("${MyConfig.BASE_API_URL}/book-v2/select/$id")

        // similar books
        booksTask?.cancel()
        booksTask = null
        booksTask = ApiTask(this, "books")
        // The similar-books URL asks for as many items as the item_size_horizontal integer
        // resource gives, starting at offset 0.
        val count = resources.getInteger(R.integer.item_size_horizontal)
        booksTask?.execute("${MyConfig.BASE_API_URL}/book-v2/similar/$id/${count}/0")
    }

    /**
     * The book already held is bound at once, and the fresh copy that loadBook requests is bound
     * again in onMyApiResult when it arrives; the fab is hidden on every resume.
     */
    override fun onResume() {
        super.onResume()

        loadBook()
        bindBook()

        fab?.hide()
    }

    /**
     * Injection runs before super.onCreate, so metadataRepository is set before any base-class
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerViewModelComponent.factory()
            .create(MyApplication.coreComponent)
            .inject(this@BookDetailActivity)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_activity_detail)

        val broadcaster = LocalBroadcastManager.getInstance(this);
        // Registered here and unregistered in onDestroy, so progress updates reach this screen for
        // its whole life, including while it is paused.
        broadcaster.registerReceiver(progressReceiver, IntentFilter("com.bravemex.progress"));

        // try to get id
        if (null == book) {
            // book is still null on creation, so the extras are read: a parcelled book, a book_id
            // and an action code.
            intent.extras?.apply {
                if (containsKey("book")) book = getParcelable("book")
                if (containsKey("book_id")) bookId = getLong("book_id")
                if (containsKey("action"))
                    action = getInt("action")
            }

            // try to get id from deep link
            intent.data?.also {
                // A numeric deep-link id replaces any bookId from the extras; a missing or
                // non-numeric id parameter is ignored.
                bookId = it.getQueryParameter("id")?.toLongOrNull() ?: bookId
            }
        }

        toolbar = findViewById(R.id.toolbar)
        // The favourite item is always hidden. The wishlist item is hidden here for free or owned
        // books, and bindBook sets it again from price and ownership.
        toolbar?.menu?.findItem(R.id.menu_zd_favourite)?.isVisible = false
        wishlistMenuItem = toolbar?.menu?.findItem(R.id.menu_zd_wishlist)
        if (book?.is_free == true || 1 == book?.ownership_status) wishlistMenuItem?.isVisible = false
        // wishlist icon state
        val isWishlist = book?.is_wishlist == true
        wishlistMenuItem?.apply {
            if (isWishlist) setIcon(R.drawable.ic_wishlist_book_on)
            else setIcon(R.drawable.ic_wishlist_book_off)
        }
        toolbar?.run {
            setNavigationOnClickListener(BookDetailClickListener(this@BookDetailActivity, 6))
            setOnMenuItemClickListener(BookDetailClickListener2(this@BookDetailActivity, 0))
        }

        swipeRefresh = findViewById(R.id.bd_swipe_refresh)
        progressHolder = findViewById(R.id.bd_progress_holder)
        editorialLayout = findViewById(R.id.bd_editorial_layout)
        titleView = findViewById(R.id.bd_title)
        subtitleView = findViewById(R.id.bd_subtitle)
        publisherView = findViewById(R.id.bd_publisher)
        authorsTagView = findViewById(R.id.bd_authors)
        editorsTagView = findViewById(R.id.bd_editors)
        descriptionView = findViewById(R.id.bd_description)
        progressTextView = findViewById(R.id.bd_progress_text)
        editorialExpandIcon = findViewById(R.id.bd_editorial_expand)
        coverImage = findViewById(R.id.bd_cover_image)
        prefaceButton = findViewById(R.id.bd_btn_pendahuluan)
        tocButton = findViewById(R.id.bd_btn_daftar_isi)
        citationButton = findViewById(R.id.bd_btn_kutipan)
        loanButton = findViewById(R.id.btn_loan)
        progressCircle = findViewById(R.id.bd_progress_circle)
        progressBar = findViewById(R.id.bd_progress)
        expandIcon = findViewById(R.id.bd_expand)
        editorialHolder = findViewById(R.id.bd_editorial_holder)
        editorialHolderMore = findViewById(R.id.bd_editorial_holder_more)
        editorialToggle = findViewById(R.id.bd_editorial_toggle)
        fab = findViewById(R.id.bd_fab)

        // book date & isbn
        pageDateIsbnView = findViewById(R.id.bd_hal_date_isbn)

        //main expand holder
        expandHolder = findViewById(R.id.bd_expand_holder)
        // preview icon
        handPreviewIcon =  findViewById(R.id.bd_hand_preview)

        // ribbon image
        ribbonImage = findViewById(R.id.image_view_ribbon)

        paymentLoader = findViewById(R.id.loader_payment)

        previewButton = findViewById(R.id.btn_preview)

        loaderView = findViewById(R.id.loader)

        priceButton = findViewById(R.id.nsd_price_only)

        questionButton = findViewById(R.id.btn_question_buy)
        questionButton?.setOnClickListener(BookDetailClickListener(this, 0))

        balloon = Balloon.Builder(this)
                .setText(getString(R.string.untuk_pembelian_dan_langganan_silahkan_melalui_website_kami))
                .setBackgroundColorResource(R.color.card_grey_background)
                .setTextColorResource(R.color.icon_color)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setCornerRadius(4f)
                .setIsVisibleArrow(false)
                .setWidth(180)
                .setPadding(10)
                .build()

        // all new releases button
        newspaperLayout = findViewById(R.id.newspaper_layout)
        seeAllButton = findViewById(R.id.button_see_all_new_release)
        newReleaseLabel = findViewById(R.id.text_view_new_release_label)

        // The new-release section is reused for similar books under its own label; onMyApiResult
        // shows it only when the books response has entries.
        newReleaseLabel?.setText(R.string.buku_sejenisnya)

        // One listener instance serves both the see-all button and the label.
        val clickListener = BookDetailClickListener(this, 1)
        seeAllButton?.setOnClickListener(clickListener)
        if (newReleaseLabel != null) {
            newReleaseLabel!!.setOnClickListener(clickListener)
        }

        descriptionView?.setOnClickListener(BookDetailClickListener(this, 2))
        publisherView?.setOnClickListener(BookDetailClickListener(this, 3))

        fab?.setOnClickListener(BookDetailClickListener(this, 4))
        previewButton?.setText(R.string.pratinjau)
        previewButton?.setOnClickListener(BookDetailClickListener(this, 5))
    }

    /**
     * Cancels both requests and unregisters the progress receiver from onCreate, so nothing is
     * delivered to a destroyed screen.
     */
    override fun onDestroy() {
        booksTask?.cancel()
        reloadTask?.cancel()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver)

        super.onDestroy()
    }

    /**
     * Only a failed download of this screen's book, matched by sku, shows the message and resets
     * the button; successful or unrelated events change nothing here. The sticky event is removed
     * in every case, so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onFinishDownloadPdf(event: DownloadPdfEvent) {
        if (!event.success && event.data.sku == book?.sku) {
            // Reset only failed item
            Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            updateActionButton(false)
        }

        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Only a failed reload stops the refresh spinner; a failed similar-books request changes
     * nothing.
     */
    override fun onMyApiError(tag: String?, result: String?) {
        if ("reload" == tag) {
            swipeRefresh?.isRefreshing = false
        }
    }

    override fun onMyApiResult(tag: String, result: String?) {
        if ("reload" == tag) {
            // parse into book model
            val jObject = MyJson.getJSONObject(result)
            // A response without a usable data object leaves the previous book in place, and
            // bindBook still runs with it.
            try {
                if (null != jObject?.getJSONObject("data")) book = Book.parseJson(jObject.getJSONObject("data"))
            }
            catch (e : JSONException) { }

            bindBook()

            // The loaders are hidden after every reload result, whether parsing succeeded or not.
            paymentLoader?.visibility = View.GONE
            progressHolder?.visibility = View.GONE
            swipeRefresh?.isRefreshing = false

            // report the book view once per screen
            if (requestId.isEmpty()) {
                // Both ids are narrowed to Int for the repository, and the report is skipped if
                // the book id or the publisher id is missing. The random UUID is stored in
                // requestId before subscribing, so later reloads on this screen skip the report.
                val clientId = book?.publisher?.id?.toInt()
                val metadataBookId = book?.id?.toInt()
                if (null != clientId && null != metadataBookId) {
                    val newRequestId = UUID.randomUUID().toString()
                    requestId = newRequestId
                    metadataRepository.requestBookDetails(clientId, metadataBookId, newRequestId)
                        .subscribe()
                }
            }
        }

        // Similar books are handled only once a book is known. Gson parses them into the revamp
        // Book entity, a different type from the book field.
        if ("books" == tag && null != book) {
            loaderView?.visibility = View.GONE

            val adapter = BookListAdapter(BookItemClickListener { MultiCaseCallback(this, 28)(it) })
            val type = object : TypeToken<ApiResponse<List<com.bravemex.android.revamp.entity.book.Book>>>() {}.type
            val responses = Gson().fromJson<ApiResponse<List<com.bravemex.android.revamp.entity.book.Book>>>(result, type)
            // A status of 1 counts as success; the section is then shown only for a non-empty list
            // and hidden otherwise.
            if (responses.status == 1) {
                adapter.submitList(responses.data)

                findViewById<RecyclerView>(R.id.recycler_view_new_release)?.adapter = adapter

                // show only if not null
                if (null != responses.data && responses.data!!.isNotEmpty()) newspaperLayout?.visibility = View.VISIBLE
                else newspaperLayout?.visibility = View.GONE
            }
            else {
                newspaperLayout?.visibility = View.GONE
            }
        }
    }

    override fun onSessionChanged(logged: Boolean) {
        // On login the preview button gets its default label back and is enabled.
        if (logged) {
            previewButton?.text = getString(R.string.pratinjau)
            previewButton?.isEnabled = true
        }
        else {
            loanButton?.text = getString(R.string.read)
            loanButton?.isEnabled = true
        }
    }

    override fun onBackPressed() {
        // When this activity is the only one in its task, restartMainActivity is called instead of
        // the normal back behaviour.
        if (isTaskRoot)
            restartMainActivity()
        else
            super.onBackPressed()
    }

    /**
     * Opens the citations in BookArticleActivity; nothing happens without a book or without
     * citations.
     */
    fun openCitation(button : View?) {
        book ?: return

        if ((book?.citation?.size ?: 0) <= 0) return

        val intent = Intent(this, BookArticleActivity::class.java)
        intent.putExtra("baa_title", resources.getString(R.string.kutipan))
        // Citations are passed as a parcelable list, while openPreface passes preface through
        // plain putExtra.
        intent.putParcelableArrayListExtra("baa_content", book?.citation)
        MyUtils.startActivityWithFade(activity, intent)
    }

    fun openPreface(button : View?) {
        book ?: return

        if ((book?.preface?.size ?: 0) <= 0) return

        val intent = Intent(this, BookArticleActivity::class.java)
        intent.putExtra("baa_title", "Pendahuluan / Prolog")
        intent.putExtra("baa_content", book?.preface)
        MyUtils.startActivityWithFade(activity, intent)
    }

    /**
     * Unlike the citation and preface methods, this does not check toc itself; bindBook hides its
     * button when toc is empty or "null".
     */
    fun openToc(button : View?) {
        book ?: return

        val intent = Intent(this, BookContentActivity::class.java)
        intent.putExtra("title",  resources.getString(R.string.daftar_isi))
        intent.putExtra("content", book?.toc)
        MyUtils.startActivityWithFade(activity, intent)
    }

    fun expandSummary(button : View?) {
        toggleSummary()
    }

    /**
     * Shows or hides the editorials after the first and swaps the expand icon to match.
     */
    fun expandEditorial(button : View?) {
        if (editorialExpanded) {
            editorialExpandIcon?.setImageResource(R.drawable.button_expand)
            editorialHolderMore?.visibility = View.GONE
        }
        else {
            editorialExpandIcon?.setImageResource(R.drawable.button_expand_close)
            editorialHolderMore?.visibility = View.VISIBLE
        }

        editorialExpanded = !editorialExpanded
    }

    /**
     * Logged-in users, and guests looking at a paid book, go straight to updateActionButton(true);
     * only a guest on a free book is sent to login first.
     */
    fun btnPriceClick(button : View?) {
        if (MyMember.isLoggedIn()) updateActionButton(true);
        else {
            if (null !== book && book!!.is_free) openLoginRedirect();
            else updateActionButton(true);
        }
    }

    companion object {
        /**
         * Equals the default value of action, so a screen started without an action extra triggers
         * no click on bind.
         */
        const val NO_ACTION = 0
    }
}
