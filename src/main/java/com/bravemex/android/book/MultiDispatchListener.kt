/*
 * Routes callbacks from seven Android and RxJava listener interfaces to the screen or data object
 * held in target. Menu clicks and refreshes branch on kind, cast target to the type that branch
 * expects, and call that object's own loading or navigation methods. Tab setup, scale changes and
 * both subscribe methods ignore kind and cast target to a single fixed type. Each instance
 * therefore serves one pairing of kind and target, and a target of the wrong type for the callback
 * that fires ends in a ClassCastException from the cast.
 */
package com.bravemex.android.book

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import app.core3.ArticleContextRef
import app.presenter.BookDownloadCallback
import app.presenter.LibraryBookDownloadPresenter
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.bravemex.android.R
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineFavouritesFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineSubscribedFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.ZineHomeTimelineFragment
import com.bravemex.android.revamp.ui.library.LibraryActivity
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity
import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel
import com.bravemex.android.setting.voucher.VoucherListFragment
import com.bravemex.android.wishlist.WishlistBookFragment
import com.bravemex.android.wishlist.WishlistNewspaperFragment
import com.bravemex.android.wishlist.WishlistZineFragment
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.android.zine.fragment.ZineFavFragment
import com.bravemex.android.zine.fragment.ZineFragment
import com.bravemex.android.zine.fragment.ZineFragmentArticle
import com.bravemex.android.zine.fragment.ZinePublisherFragment
import com.bravemex.android.zine.fragment.ZineSubscribedFragment
import com.bravemex.android.zine.fragment.ZineTimelineFragment
import com.bravemex.db.LibraryData
import com.bravemex.net.ApiConsumer
import com.bravemex.net.download.DownloadPdf
import com.bravemex.reader.activity.FullScreenImageArticleFragment
import com.bravemex.util.MyMember
import androidx.core.content.ContextCompat
import app.library3.LibraryDownloadObserver
import app.library3.LibraryDownloadPresenter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.library2.LibraryScreen
import librarybook.LibraryBookPresenter
import app.prefs.PrefsHelper
import app.library.paging.LibraryBookPublisherDownloadPresenter
import app.library.data.AppDataManagerFactory as BookRepository
import app.swiperefresh.SwipeRefreshCallback
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import utils.IoUtils

/**
 * Listener shared by several screens; [kind] selects which screen's behaviour
 * a callback runs for, and [target] is that screen's object.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : OnMenuItemClickListener, ObservableOnSubscribe<Any>,
    SingleOnSubscribe<Any>, SwipeRefreshCallback,
    OnScaleChangedListener, ArticleContextRef, TabConfigurationStrategy {

    /**
     * Requires target to be a Context; i is the tab position and pos is the Tab that receives the
     * icon.
     */
    override fun onConfigureTab(pos: Tab, i: Int) {
        val context = target as Context
        // Sets up the shared PrefsHelper.preferences on first use from the private "com.bravemex"
        // file; later calls reuse the stored instance.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // The "is_library" flag, false when absent, picks which of the two icon tables below
        // applies.
        val isLibrary = PrefsHelper.preferences!!.getBoolean("is_library", false)
        // Positions 0 to 3 each get their own drawable; position 4 and above all share the else
        // drawable.
        if (!isLibrary) {
            when (i) {
                0 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231203))
                }
                1 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231196))
                }
                2 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231200))
                }
                3 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231199))
                }
                else -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231197))
                }
            }
        } else {
            // This table adds one drawable at position 1 and shifts the rest up by one: the
            // drawable used at 1 in the other table appears at 2, 2 moves to 3, and 3 moves to 4,
            // while 0 and the else drawable stay the same.
            when (i) {
                0 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231203))
                }
                1 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231073))
                }
                2 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231196))
                }
                3 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231200))
                }
                4 -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231199))
                }
                else -> {
                    pos.setIcon(ContextCompat.getDrawable(context, 2131231197))
                }
            }
        }
    }

    /**
     * Only kinds 0 and 13 have their own branches; every other kind is treated as the library
     * screen, and target is cast only once the reload item is matched.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val activity = target as BookAuthorActivity
                if (menuItem.itemId == R.id.menu_book_author_fav) {
                    if (MyMember.isLoggedIn()) {
                        val author = activity.author
                        // With no author loaded the click does nothing, with no icon change and no
                        // toast.
                        if (author != null) {
                            // The local flag is flipped before the call, and the icon and toast
                            // right after it are chosen from that flag rather than from any reply
                            // to the request.
                            author.is_fav = !author.is_fav
                            ApiConsumer.favBookAuthor(author.id, author.is_fav)
                            if (author.is_fav) menuItem.setIcon(2131230985) else menuItem.setIcon(2131230984)
                            Toast.makeText(activity.context, activity.getString(if (author.is_fav) R.string.berhasil_tambah_favorit else R.string.berhasil_hapus_favorit), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity.openLoginRedirect()
                    }
                }
            }
            13 -> {
                val activity = target as ZineArticleActivity
                // Clicks are ignored until an article is loaded; the shared text is the title and
                // url joined by a colon and a space.
                if (menuItem.itemId == R.id.menu_share_item && activity.article != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, activity.article!!.title + ": " + activity.article!!.url)
                    activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)))
                }
            }
            else -> {
                if (menuItem.itemId == R.id.menu_library_reload) {
                    val activity = target as LibraryActivity
                    // Newspaper, zine, book and category screens each open their own screen for a
                    // logged-in member and the login screen otherwise; GET_EDISI, ARTICLE2 and any
                    // other screen do nothing.
                    when (activity.screenPosition) {
                        LibraryScreen.NEWSPAPER -> {
                            if (MyMember.isLoggedIn()) {
                                IoUtils.startActivity(activity, LibraryNewspaperPublisherDownloadActivity::class.java)
                            } else {
                                IoUtils.startActivity(activity, NewLoginActivity::class.java)
                            }
                        }
                        LibraryScreen.ZINE -> {
                            if (MyMember.isLoggedIn()) {
                                IoUtils.startActivity(activity, LibraryZinePublisherDownloadActivity::class.java)
                            } else {
                                IoUtils.startActivity(activity, NewLoginActivity::class.java)
                            }
                        }
                        LibraryScreen.BOOK -> {
                            if (MyMember.isLoggedIn()) {
                                IoUtils.startActivity(activity, LibraryBookPublisherDownloadActivity::class.java)
                            } else {
                                IoUtils.startActivity(activity, NewLoginActivity::class.java)
                            }
                        }
                        LibraryScreen.GET_EDISI -> {}
                        LibraryScreen.CATEGORY -> {
                            if (MyMember.isLoggedIn()) {
                                IoUtils.startActivity(activity, ConfigurationDeviceActivity::class.java)
                            } else {
                                IoUtils.startActivity(activity, NewLoginActivity::class.java)
                            }
                        }
                        LibraryScreen.ARTICLE2 -> {}
                        else -> {}
                    }
                }
            }
        }
        // Always returns false, including after a handled item, so the click is reported as not
        // consumed.
        return false
    }

    /**
     * Each listed kind restarts its screen's list from page or offset 0; some branches also turn
     * the refresh spinner on themselves, the others leave the spinner as it is.
     */
    override fun onRefresh() {
        when (kind) {
            3 -> (target as VoucherListFragment).loadVouchers()
            5 -> (target as WishlistBookFragment).loadPage(0)
            6 -> (target as WishlistNewspaperFragment).loadPage(0)
            7 -> (target as WishlistZineFragment).loadPage(0)
            8 -> (target as NewZineArticlesFragment).adapter.refresh()
            9 -> (target as NewZineFavouritesFragment).eventBusHelper.refresh()
            10 -> (target as NewZineSubscribedFragment).adapter.refresh()
            11 -> NewZineTimelineFragment.refreshTimeline(target as NewZineTimelineFragment)
            12 -> ZineHomeTimelineFragment.loadTimelineHome(target as ZineHomeTimelineFragment)
            // This branch and kind 18 turn the spinner on before loading, so it also shows when
            // the refresh is started from code.
            15 -> {
                val fragment = target as ZineFavFragment
                fragment.swipeRefreshLayout.setRefreshing(true)
                fragment.loadPage(0)
            }
            16 -> (target as ZineFragment).loadPage(0)
            17 -> (target as ZineFragmentArticle).loadFavArticles(0)
            18 -> {
                val fragment = target as ZinePublisherFragment
                fragment.swipeRefresh.setRefreshing(true)
                fragment.loadAzPage(0)
            }
            19 -> (target as ZineSubscribedFragment).loadPage(0)
            20 -> (target as ZineTimelineFragment).loadPage(0, false)
            // The offset is reset and the presenter's temporary list cleared before the fetch, so
            // the first page is requested afresh.
            25 -> {
                val fragment = target as LibraryDownloadFragment
                fragment.binding.refresh.setRefreshing(true)
                fragment.offset = 0
                val presenter = fragment.getPresenter() as LibraryDownloadPresenter
                presenter.tempData.clear()
                // The request starts at 0 and asks for 48 items; it runs on the io scheduler and
                // its result is delivered on the main thread to a LibraryDownloadObserver given
                // the presenter and 0.
                val single = presenter.libraryApiData.api.fetchDownloadList(0, 48).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                single.subscribe(LibraryDownloadObserver(presenter, 0))
            }
            27 -> {
                val fragment = target as LibraryBookFragment
                fragment.binding.fragLibSwipeRefresh.setRefreshing(true)
                (fragment.getPresenter() as LibraryBookPresenter).loadBooks(true)
            }
            28 -> {
                val activity = target as LibraryBookDownloadActivity
                (activity.binding as app.binding.LibraryDownloadBinding).refresh.setRefreshing(true)
                // Page and empty state are reset first so both load paths below start from the
                // first page.
                activity.page = 0
                activity.emptyState = false
                // With both category values at zero or below, the plain publisher list is loaded
                // from offset 0 with 20 items after clearing the presenter's data.
                if (activity.categoryItems <= 0 && activity.categorySerial <= 0) {
                    val presenter = activity.presenter as LibraryBookDownloadPresenter
                    val publisherId = activity.publisher.id
                    presenter.data.clear()
                    (presenter.repository as BookRepository).getBooksByPublisher(publisherId.toInt(), 0, 20)
                        .subscribe(BookDownloadCallback(presenter, 0))
                } else {
                    val presenter = activity.presenter as LibraryBookDownloadPresenter
                    val publisherId = activity.publisher.id
                    // The two numbers are joined as text, not added: categoryItems 3 and
                    // categorySerial 7 give "37".
                    presenter.loadBooksByYearMonth(publisherId, "" + activity.categoryItems + activity.categorySerial)
                }
            }
            else -> {
                // Every kind without its own branch ends here, so its target must be a
                // LibraryBookPublisherDownloadActivity.
                val activity = target as LibraryBookPublisherDownloadActivity
                (activity.binding as app.binding.LibraryPublisherDownloadBinding).swipeRefreshPublisher.setRefreshing(true)
                (activity.presenter as LibraryBookPublisherDownloadPresenter).loadBooks()
            }
        }
    }

    /**
     * The scale factor and focus point passed in are not used; the decision reads the photo view's
     * current scale instead.
     */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val fragment = target as FullScreenImageArticleFragment
        // Example: with mediumScale 1.75, a scale of 1.2 sets loaded to false, while 1.75 or more
        // sets it to true.
        if (fragment.photoView.scale < fragment.photoView.mediumScale) {
            fragment.loaded = false
        } else {
            fragment.loaded = true
        }
    }

    /**
     * As an ObservableOnSubscribe this runs once for each subscriber of the Observable built from
     * this object, handing that subscriber's emitter to the view model's emitNextSlide.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        BookBannerPublisherViewModel.emitNextSlide(target as BookBannerPublisherViewModel, emitter)
    }

    /**
     * As a SingleOnSubscribe this runs for each subscriber of the Single built from this object,
     * passing the target LibraryData and the emitter to DownloadPdf.saveCover.
     */
    override fun subscribe(e: SingleEmitter<Any>) {
        DownloadPdf.saveCover(target as LibraryData, e)
    }
}
