/*
 * Routes every click from many lists and screens through one handler that branches on an integer
 * action code. `primary` is the host (adapter, view holder, activity, view or listener) and
 * `secondary` is the clicked item or an extra object; each branch casts both to the types it
 * expects. Most branches put the item or its id into an Intent and start a screen through the
 * AppUtils fade helpers. Others hand the item to a callback. The newspaper branches choose between
 * the local PDF, the online page, an access dialog and the article view, based on login, download
 * state, subscription and ownership. The three constructor values are the only state, and a wrong
 * type pairing for an action only fails, with a ClassCastException, when the view is clicked.
 */
package app.pdf

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.FileProvider
import com.bravemex.android.R
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.book.BookAuthorActivity
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.book.BookPublisherActivity
import com.bravemex.android.library.LibraryBookActivity
import com.bravemex.android.library.LibraryNewspaperActivity
import com.bravemex.android.library.LibraryZineActivity
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.AlvinorCategory
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.purchase.Purchase
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import com.bravemex.android.revamp.entity.venture.VentureMember
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseWaitingDetailActivity
import com.bravemex.android.setting.transaction.TransactionDetailActivity
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.Search
import com.bravemex.model.book.Book
import com.bravemex.model.book.BookAuthor
import com.bravemex.model.book.BookPublisher
import com.bravemex.model.newspaper.Index
import com.bravemex.model.newspaper.SegmentNewspaper
import com.bravemex.model.zine.ZineArticle
import com.bravemex.reader.activity.HotspotArticleActivity
import com.bravemex.ui.MyTag
import com.bravemex.ui.TagView
import com.bravemex.util.MyMember
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import category.CategoryViewHolder
import app.download.CategorySelectionListener
import app.book.ui.BookAuthorAdapter
import app.book.ui.BookGridAdapter
import app.book.ui.BookAuthorListAdapter
import app.book.ui.PublisherAdapter
import app.ui.base.SearchAdapter
import app.library.BookAdapter
import app.library.LibraryZineAdapter
import app.newspaper.NewspaperAdapter
import app.newspaper.NewspaperIndexAdapter
import app.newspaper.NewspaperOnlineAdapter
import app.book.list.ItemClickHolder
import app.bookpublisher.ui.BookBannerListener
import peltevan.ui.ZineAndBookAdapter
import app.transaction.ui.TransactionAdapter
import app.selrodex.ui.ZineClickListener
import welbetec.listener.ResultCallback
import app.util.view.ViewEnableRunnable
import app.core3.AppUtils
import app.core3.FileCacheUtils
import app.core3.DownloadUtils
import app.reader.DataUtils
import app.analytics.AnalyticsHelper
import org.json.JSONObject
import java.io.File

/**
 * `action` selects the branch in onClick, and `primary` and `secondary` must have the types that
 * branch casts to. Codes 0 through 28 each have their own branch; any other value, including
 * negatives, falls into the zine-article branch at the end.
 */
class ActionClickListener(
    val action: Int,
    val primary: Any?,
    val secondary: Any?,
) : View.OnClickListener {

    // The int argument is ignored; the action is always the tag click.
    constructor(tagView: TagView, tag: MyTag, unusedFlag: Int) : this(24, tagView, tag)

    /**
     * `v` is only read by action 19 and action 25, and both force-unwrap it, so a null view throws
     * there; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        val item = secondary
        val host = primary
        when (action) {
            0 -> { // Bookmark thumbnail
                // Hands the clicked bookmark row to the holder's own click lambda; this class does
                // nothing else for it.
                host as ThumbnailViewHolder
                host.onItemClick.invoke(item as BookmarkRow)
            }
            1 -> { // Category card
                host as CategoryViewHolder
                // The previous highlight is reset before the branch is chosen, so it is also
                // cleared when the click only drills into a category or steps back.
                host.changePrevColor()
                item as AlvinorCategory
                // A category with backEnable is passed to setCurrentCategory on the callback,
                // which is the same call used for categories with children.
                if (item.backEnable) {
                    (host.callback as CategorySelectionListener).setCurrentCategory(item)
                } else {
                    val binding = host.binding
                    // isAllLink is tested before hasChild, so an "all" link is always selected,
                    // even if it also has children; only non-link parents go to
                    // setCurrentCategory.
                    when {
                        item.isAllLink -> {
                            host.changePrevWithNew(host)
                            (host.callback as CategorySelectionListener).activity
                                .viewModel.setSelectedCategory(item)
                            // Colours this holder's title only after changePrevWithNew has
                            // recorded it as the new selection, so the next click can reset it.
                            binding.rcCategoryTitle.setTextColor(AppUtils.getColorCompat(host.itemView.context, R.color.secondaryColor))
                        }
                        item.hasChild -> (host.callback as CategorySelectionListener).setCurrentCategory(item)
                        else -> {
                            host.changePrevWithNew(host)
                            (host.callback as CategorySelectionListener).activity
                                .viewModel.setSelectedCategory(item)
                            binding.rcCategoryTitle.setTextColor(AppUtils.getColorCompat(host.itemView.context, R.color.secondaryColor))
                        }
                    }
                }
            }
            2 -> { // Open invoice PDF externally
                // The authority string must match a FileProvider declared for the app, and the
                // file must be under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    host as AlvinorSettingTransactionInVoiceActivity,
                    "com.bravemex.android.provider",
                    item as File,
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                // Without this read grant the chosen viewer cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser is started from the activity's context, so a chooser is shown
                // instead of a default viewer being used silently.
                host.context.startActivity(Intent.createChooser(intent, "Open with..."))
            }
            3 -> { // Book author
                host as BookAuthorAdapter
                val ctx = host.context
                val intent = Intent(ctx, BookAuthorActivity::class.java)
                // Uses the same extra key and screen as action 5, so both author lists open an
                // author the same way.
                intent.putExtra("extraBookAuthor", item as BookAuthor)
                AppUtils.startActivityWithFade(ctx as Activity, intent)
            }
            4 -> { // Book detail
                host as BookGridAdapter
                val bundle = Bundle()
                bundle.putParcelable("book", item as Book)
                val ctx = host.context
                val intent = Intent(ctx, BookDetailActivity::class.java)
                intent.putExtras(bundle)
                AppUtils.startActivityWithFade(ctx as Activity, intent)
                AnalyticsHelper.create(ctx)
                // The analytics event records the book id as text, its title, the type "book" and
                // the source "Book Tab" after the detail screen is started.
                val content = AnalyticsHelper.contentBundle(item.id.toString(), item.title, "book", "Book Tab")
                AnalyticsHelper.create(ctx).logSelectContent(content)
            }
            5 -> { // Book author list
                host as BookAuthorListAdapter
                val ctx = host.context
                val intent = Intent(ctx, BookAuthorActivity::class.java)
                intent.putExtra("extraBookAuthor", item as BookAuthor)
                AppUtils.startActivityWithFade(ctx as Activity, intent)
            }
            6 -> { // Book publisher
                host as PublisherAdapter
                val ctx = host.context
                val intent = Intent(ctx, BookPublisherActivity::class.java)
                intent.putExtra("extraBookPublisher", item as BookPublisher)
                AppUtils.startActivityWithFade(ctx as Activity, intent)
            }
            7 -> { // Book detail
                val bundle = Bundle()
                // In this action the roles are swapped: `primary` is the Book and `secondary` is
                // the Context, so callers must pass them in this order.
                bundle.putParcelable("book", host as Book)
                val intent = Intent(item as Context, BookDetailActivity::class.java)
                intent.putExtras(bundle)
                // The Safe variant takes a plain Context, so no Activity cast is needed here.
                AppUtils.startActivityWithFadeSafe(item, intent)
            }
            8 -> { // Search result
                host as SearchAdapter
                val search = item as Search
                val ctx = host.context
                when {
                    // Product 7 opens a newspaper edition, any product below 4 opens a zine, and 4
                    // opens a book. For example, idProduct 2 with idEdition 15 opens
                    // ZineDetailActivity with extra_zine_id 15. Products 5, 6 and values above 7
                    // match no case, so the click does nothing.
                    search.idProduct == 7 -> {
                        val intent = Intent(ctx, NewspaperDetailNavActivity::class.java)
                        // idEdition is widened to Long because each target screen is given a long
                        // id.
                        intent.putExtra("nsd_extra_ns_id", search.idEdition.toLong())
                        AppUtils.startActivityWithFadeSafe(ctx, intent)
                    }
                    search.idProduct < 4 -> {
                        val intent = Intent(ctx, ZineDetailActivity::class.java)
                        val b = Bundle()
                        b.putLong("extra_zine_id", search.idEdition.toLong())
                        intent.putExtras(b)
                        AppUtils.startActivityWithFadeSafe(ctx, intent)
                    }
                    search.idProduct == 4 -> {
                        val b = Bundle()
                        b.putLong("book_id", search.idEdition.toLong())
                        val intent = Intent(ctx, BookDetailActivity::class.java)
                        intent.putExtras(b)
                        AppUtils.startActivityWithFadeSafe(ctx, intent)
                    }
                }
            }
            9 -> { // Library book
                host as BookAdapter
                val ctx = host.context
                val intent = Intent(ctx, LibraryBookActivity::class.java)
                val bundle = Bundle()
                // The three library branches differ only in target screen and extra key
                // ("libDataBook", "dataNews", "dataZine"); the key must stay paired with its
                // screen.
                bundle.putParcelable("libDataBook", item as LibraryData)
                intent.putExtras(bundle)
                AppUtils.startActivityWithFade(ctx, intent)
            }
            10 -> { // Library newspaper
                // Fully qualified because the imported NewspaperAdapter is the app.newspaper one
                // used by actions 15 and 16.
                host as app.library.NewspaperAdapter
                val ctx = host.context
                val intent = Intent(ctx, LibraryNewspaperActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("dataNews", item as LibraryData)
                intent.putExtras(bundle)
                AppUtils.startActivityWithFade(ctx, intent)
            }
            11 -> { // Library zine
                host as LibraryZineAdapter
                val ctx = host.context
                val intent = Intent(ctx, LibraryZineActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("dataZine", item as LibraryData)
                intent.putExtras(bundle)
                AppUtils.startActivityWithFade(ctx, intent)
            }
            12 -> { // Show QRIS for purchase
                host as Purchase
                // With no QRIS URL the click returns without showing anything.
                val qrisUrl = host.qris_url ?: return
                (item as PurchaseWaitingDetailActivity).showQris(qrisUrl)
            }
            13 -> { // Newspaper index item
                host as NewspaperIndexAdapter
                val activity = host.activity
                // A logged-out user is sent to the login redirect, which assumes the adapter's
                // activity is a NewspaperDaftarIsiActivity.
                if (!MyMember.isLoggedIn()) {
                    (activity as NewspaperDaftarIsiActivity).openLoginRedirect()
                } else {
                    val index = item as Index
                    val newspaper = host.newspaper
                    val ctx = host.context
                    // Only entries whose pub_date equals "hari ini", ignoring case, go through the
                    // download and access checks; every other entry opens its article directly.
                    if (index.pub_date.equals("hari ini", ignoreCase = true)) {
                        val libraryData = DownloadUtils.getDb()
                            .getNewspaper(index.newspaper_id.toLong(), false)
                        if (libraryData != null) {
                            val file = FileCacheUtils.getPdfFile(libraryData)
                            if (file != null && file.exists()) {
                                // A file counts as fully downloaded only when its length equals
                                // pdf_size. For example, 3,200,000 bytes against a pdf_size of
                                // 5,000,000 shows the toast; with equal sizes and halaman "3", the
                                // reader opens at index 2.
                                if (file.length() == libraryData.pdf_size.toLong()) {
                                    AppUtils.openPdfReader(activity, libraryData, index.halaman.toInt() - 1, true)
                                } else {
                                    AppUtils.showToastMessage("Edisi sedang proses unduh...")
                                }
                            } else {
                                val isFree = newspaper.isFree
                                // `&&` binds tighter than `||`, so this is (free and subscribed)
                                // or owned. This inner check has no final else, so a subscribed
                                // reader who does not own the edition and has a record but no file
                                // gets no action here.
                                if (isFree && newspaper.subscribed || newspaper.ownership_status == 1) {
                                    DataUtils.openNewspaperPage(ctx, newspaper, index.halaman.toInt() - 1)
                                } else if (!newspaper.subscribed) {
                                    // The access dialog receives the 1-based page, while
                                    // openNewspaperPage and openPdfReader receive halaman minus 1.
                                    host.showAccessDialog(newspaper, isFree, index.halaman.toInt())
                                }
                            }
                        } else {
                            // With no local record, the same access rule applies, but a subscribed
                            // non-owner opens the article view instead of getting no action.
                            val isFree = newspaper.isFree
                            when {
                                isFree && newspaper.subscribed || newspaper.ownership_status == 1 -> {
                                    DataUtils.openNewspaperPage(ctx, newspaper, index.halaman.toInt() - 1)
                                }
                                !newspaper.subscribed -> host.showAccessDialog(newspaper, isFree, index.halaman.toInt())
                                else -> {
                                    val intent = Intent(ctx, HotspotArticleActivity::class.java)
                                    val b = Bundle()
                                    // article_id and newspaper_id are converted to Int because the
                                    // article screen is given int extras; the same three extras
                                    // are built in actions 14 and 15.
                                    b.putInt("x_id", index.article_id.toInt())
                                    b.putInt("x_newspaper_id", index.newspaper_id.toInt())
                                    b.putParcelable("x_newspaper", newspaper)
                                    intent.putExtras(b)
                                    AppUtils.startActivityWithFade(activity, intent)
                                }
                            }
                        }
                    } else {
                        val intent = Intent(ctx, HotspotArticleActivity::class.java)
                        val b = Bundle()
                        b.putInt("x_id", index.article_id.toInt())
                        b.putInt("x_newspaper_id", index.newspaper_id.toInt())
                        b.putParcelable("x_newspaper", newspaper)
                        intent.putExtras(b)
                        AppUtils.startActivityWithFade(activity, intent)
                    }
                }
            }
            14 -> { // Online newspaper segment
                host as NewspaperOnlineAdapter
                val ctx = host.context
                val intent = Intent(ctx, HotspotArticleActivity::class.java)
                val bundle = Bundle()
                item as SegmentNewspaper
                // Segments already hold Int ids; the parcelled newspaper comes from the adapter,
                // not from the segment.
                bundle.putInt("x_id", item.articleId)
                bundle.putInt("x_newspaper_id", item.newspaper_id)
                bundle.putParcelable("x_newspaper", host.newspaper)
                intent.putExtras(bundle)
                AppUtils.startActivityWithFadeSafe(ctx, intent)
            }
            15 -> { // Index page: open today / hotspot / PDF
                host as NewspaperAdapter
                item as Index
                val newspaper = host.newspaper
                val activity = host.activity
                val ctx = host.context
                // Uses the Index's isToday flag, not the pub_date text that action 13 compares.
                if (item.isToday) {
                    if (!MyMember.isLoggedIn()) {
                        // A logged-out user gets the adapter's login dialog; action 16 is the
                        // listener that opens login from such a dialog and dismisses it.
                        host.showLoginDialog(newspaper)
                    } else if (newspaper.id == item.newspaper_id.toLong()) {
                        val npaper = DownloadUtils.getDb()
                            .getNewspaper(item.newspaper_id.toLong(), false)
                        // The file is only looked up when a record exists, so getPdfFile never
                        // receives null.
                        val file = if (npaper != null) FileCacheUtils.getPdfFile(npaper) else null
                        if (npaper != null && file != null && file.exists()) {
                            if (file.length() == npaper.pdf_size.toLong()) {
                                AppUtils.openPdfReader(activity, npaper, item.halaman.toInt() - 1, true)
                            } else {
                                AppUtils.showToastMessage("Edisi sedang proses unduh...")
                            }
                        } else {
                            val isFree = newspaper.isFree
                            when {
                                isFree && newspaper.subscribed || newspaper.ownership_status == 1 -> {
                                    DataUtils.openNewspaperPage(ctx, newspaper, item.halaman.toInt() - 1)
                                }
                                !newspaper.subscribed -> host.showAccessDialog(newspaper, isFree, item.halaman.toInt())
                                else -> {
                                    val intent = Intent(ctx, HotspotArticleActivity::class.java)
                                    val b = Bundle()
                                    b.putInt("x_id", item.article_id.toInt())
                                    b.putInt("x_newspaper_id", item.newspaper_id.toInt())
                                    b.putParcelable("x_newspaper", newspaper)
                                    intent.putExtras(b)
                                    AppUtils.startActivityWithFade(activity, intent)
                                }
                            }
                        }
                    } else {
                        val npaper = DownloadUtils.getDb()
                            .getNewspaper(item.newspaper_id.toLong(), false)
                        // For another edition with no local record the click does nothing.
                        if (npaper != null) {
                            val file = FileCacheUtils.getPdfFile(npaper)
                            if (file != null && file.exists()) {
                                if (file.length() == npaper.pdf_size.toLong()) {
                                    AppUtils.openPdfReader(activity, npaper, item.halaman.toInt() - 1, true)
                                } else {
                                    AppUtils.showToastMessage("Edisi sedang proses unduh...")
                                }
                            } else {
                                // With a record but no file, the adapter is asked to reload that
                                // edition, with the 1-based page and `false` as the last flag.
                                host.reloadNewspaper(item.newspaper_id.toInt(), item.article_id.toInt(), item.halaman.toInt(), false)
                            }
                        }
                    }
                } else {
                    val intent = Intent(ctx, HotspotArticleActivity::class.java)
                    val b = Bundle()
                    b.putInt("x_id", item.article_id.toInt())
                    b.putInt("x_newspaper_id", item.newspaper_id.toInt())
                    b.putParcelable("x_newspaper", newspaper)
                    intent.putExtras(b)
                    AppUtils.startActivityWithFade(activity, intent)
                }
            }
            16 -> { // Open login
                host as NewspaperAdapter
                val ctx = host.activity
                AppUtils.startActivityWithFade(ctx, Intent(ctx, NewLoginActivity::class.java))
                (item as Dialog).dismiss()
            }
            17 -> { // Subscribe setting selected
                host as ResultCallback
                // Passes the chosen setting straight to the callback; no screen is opened here.
                host.onResult(item as SubscribeSetting)
            }
            18 -> { // Venture member selected
                // The cast is unchecked, so a lambda with another parameter type only fails when
                // it is invoked. A null `primary` makes the click a no-op.
                @Suppress("UNCHECKED_CAST")
                val listener = host as ((VentureMember) -> Unit)?
                listener?.invoke(item as VentureMember)
            }
            19 -> { // Throttled click
                host as View
                // The view is made unclickable before the action runs, so further taps are not
                // dispatched as clicks until the posted runnable runs.
                host.isClickable = false
                // Handler() binds to the calling thread's Looper, which for click callbacks is the
                // main thread; ViewEnableRunnable receives the host after 1000 ms.
                Handler().postDelayed(ViewEnableRunnable(3, host), 1000L)
                @Suppress("UNCHECKED_CAST")
                (item as (View) -> Unit).invoke(v!!)
            }
            20 -> { // Category card
                // Follows the same path as action 1, but uses the app.category holder, whose
                // callback is typed, and reports selection through onCategorySelected instead of a
                // view model.
                host as app.category.CategoryViewHolder
                host.changePrevColor()
                item as Category
                if (item.backEnable) {
                    host.callback.setCurrentCategory(item)
                } else {
                    val binding = host.binding
                    when {
                        item.isAllLink -> {
                            host.changePrevWithNew(host)
                            host.callback.onCategorySelected(item)
                            binding.rcCategoryTitle.setTextColor(AppUtils.getColorCompat(host.itemView.context, R.color.secondaryColor))
                        }
                        item.hasChild -> host.callback.setCurrentCategory(item)
                        else -> {
                            host.changePrevWithNew(host)
                            host.callback.onCategorySelected(item)
                            binding.rcCategoryTitle.setTextColor(AppUtils.getColorCompat(host.itemView.context, R.color.secondaryColor))
                        }
                    }
                }
            }
            21 -> { // Book card
                // Book here is the revamp entity, not the model Book used by actions 4 and 7.
                val holder = host as ItemClickHolder
                (item as com.bravemex.android.revamp.entity.book.Book).let { holder.clickListener(it) }
            }
            22 -> { // Banner click
                host as BookBannerListener
                // Forwards the banner to the listener; no navigation happens in this class.
                host.onBannerClick(item as BookBanner)
            }
            23 -> { // Transaction click
                host as TransactionAdapter
                val ctx = host.context
                val intent = Intent(ctx, TransactionDetailActivity::class.java)
                // The invoice is passed as JSON text, so the receiving screen has to parse it
                // back.
                intent.putExtra("invoice_data", (item as JSONObject).toString())
                AppUtils.startActivityWithFade(ctx as Activity, intent)
            }
            24 -> { // Tag click
                // A TagView without a tag listener ignores the click. The secondary constructor
                // always builds this action with the TagView as `primary`.
                val listener = (host as TagView).tagClickListener ?: return
                listener.onTagClick(item as MyTag)
            }
            25 -> { // Balloon click
                (host as OnBalloonClickListener).onBalloonClick(v!!)
            }
            // The overlay callback takes no arguments, so the clicked view is not forwarded.
            26 -> { // Balloon overlay click
                (host as OnBalloonOverlayClickListener).onBalloonOverlayClick()
            }
            27 -> { // Zine & Book similar item
                host as ZineAndBookAdapter
                // The adapter's listener must be a ZineClickListener, or the cast throws at click
                // time.
                val listener = host.listener as ZineClickListener
                listener.onZineClick(item as Zine)
            }
            28 -> { // Open zine in reader
                host as ZineArticleActivity
                // The zine opens at page 0 with the flag false, while the newspaper branches pass
                // a computed page and true.
                AppUtils.openPdfReader(host.activity, item as LibraryData, 0, false)
            }
            else -> { // Select zine article
                host as ZineArticleActivity
                // Only the article id is passed to the activity, which does the selection itself.
                host.selectArticle((item as ZineArticle).id)
            }
        }
    }
}
