/*
 * Routes several Android and Material callbacks to screen-specific actions. The constructor's from
 * code selects the branch, and target is cast to that branch's screen type. onRefresh maps each
 * code to a screen reload. onMenuItemClick handles the book toolbar for code 5 and forwards
 * everything else to BookArticleActivity. The tab and drawer callbacks check codes 29 and 28
 * before falling back to a default screen. onResult never reads from and always treats target as a
 * ProfileActivity.
 */
package app.listener

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.book.BookArticleActivity
import com.bravemex.android.newspaper.fragment.NewspaperFragment
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment
import com.bravemex.android.revamp.event.RefreshLayoutListEvent
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAzActivity
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment
import com.bravemex.android.revamp.ui.setting.voucher.VoucherListFragment
import com.bravemex.android.setting.ProfileActivity
import com.bravemex.android.setting.subscription.SubscriptionFragmentNewspaper
import com.bravemex.android.setting.subscription.SubscriptionFragmentZine
import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity
import com.bravemex.android.setting.subscription.SubscriptionZineActivity
import com.bravemex.android.setting.transaction.TransactionActivity
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity
import com.bravemex.android.setting.quadavio.QuadavioFragmentDistribute
import com.bravemex.android.setting.quadavio.QuadavioFragmentReceive
import com.bravemex.util.MyPayment
import app.ui.base.BaseActivity
import app.ui.base.PositionListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.prefs.PrefsHelper
import androidx.core.content.ContextCompat
import app.core3.LoginResultListener
import app.core3.FileCacheUtils
import app.core3.DownloadQueue
import app.core3.AppUtils
import org.greenrobot.eventbus.EventBus
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab

/**
 * One object serves many callback interfaces. from picks the branch and target is cast to the type
 * that branch needs, so a mismatched pair throws ClassCastException. The Firebase, Coil and Play
 * services callbacks the shrinker had merged in here stay in those libraries.
 */
class CallbackDispatcher(
    val target: Any,
    val from: Int
) : OnRefreshListener, TabConfigurationStrategy, PositionListener, OnMenuItemClickListener,
    LoginResultListener {
  /**
   * result is not read, so true and false both run the same teardown: payment data, download
   * queue, file cache and stored rows are cleared, and the profile screen is replaced by the app
   * loader.
   */
  override fun onResult(result: Boolean) {
    val activity = target as ProfileActivity

    MyPayment.clear()

    AppUtils.openAppLoader(activity)

    // finish only schedules the activity's teardown, so its dao is still usable further down.
    activity.finish()

    BaseActivity.requestDeliveryQuota()

    // Reset the download queue: queued items are dropped and running downloads cancelled.
    DownloadQueue.clear()

    FileCacheUtils.clearCache()

    // blockingGet holds the calling thread until the delete completes, so onResult returns only
    // after the rows are gone.
    activity.welbeTecDao.deleteAllWelbeTec().blockingGet()
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val _this = target
    // Every branch yields false, so the menu click is always reported as not consumed.
    return when (from) {
      5 -> {
        when(item.itemId) {
          R.id.menu_book_az -> {
            val i = Intent(_this as BookActivity, BookAzActivity::class.java)
            i.putExtras(Bundle())
            AppUtils.startActivityWithFadeSafe(_this.context, i)
            false
          }
          R.id.menu_book_search -> {
            val intent = Intent(_this as BookActivity, SearchActivity::class.java)
            val b = Bundle()
            b.putInt("id_publication", 2)
            intent.putExtras(b)
            AppUtils.startActivityWithFadeSafe(_this.context, intent)
            false
          }
          R.id.menu_book_layout -> {
            // Toggle the grid span between 2 and 3 columns
            val newValue =
              if (PrefsHelper.getSharedPrefs(_this as BookActivity).getInt("tag_grid_span_book", 2) == 2)
                3
              else 2
            // apply updates the in-memory preferences at once, so the reread below already sees
            // newValue. For example, a stored 2 becomes 3 and the grid icon is shown; a stored 3
            // becomes 2 and the list icon is shown.
            val editor = PrefsHelper.getSharedPrefs(_this).edit()
            editor.putInt("tag_grid_span_book", newValue).apply()
            if (PrefsHelper.getSharedPrefs(_this).getInt("tag_grid_span_book", 2) == 2) item.icon =
              ContextCompat.getDrawable(_this.context, R.drawable.ic_view_list_black_24dp) else item.icon =
              ContextCompat.getDrawable(_this.context, R.drawable.ic_view_grid_black_24dp)
            // The new span is only stored in preferences, so views must be told through the
            // default EventBus to pick it up.
            EventBus.getDefault().post(RefreshLayoutListEvent())
            false
          }
          else -> false
        }
      }
      else -> {
        // Every code other than 5 lands here, so target must then be a BookArticleActivity.
        BookArticleActivity.handleMenuItem(_this as BookArticleActivity, item)
        false
      }
    }
  }

  override fun onRefresh() {
    val _this = target
    // Any code not listed here falls to the else branch and is cast to QuadavioFragmentReceive.
    when(from) {
      0 -> {
        val fragment = _this as NewspaperFragment
        // offset is reset before loading page 0, so later paging continues from the first
        // page.
        fragment.offset = 0
        fragment.loadNewspapers(0, false)
      }
      // Codes 2, 4, 23 and 27 restart their lists at page 0, while the other codes call the
      // screen's own reload or fetch.
      2 -> (_this as NewspaperOnlineArticleFragment).loadPage(0)
      4 -> (_this as NewspaperSegmentArticleFragment).loadPage(0)
      6 -> (_this as VoucherListFragment).viewModel.loadVouchers()
      7 -> BookPublisherFragment.startRefresh(_this as BookPublisherFragment)
      8 -> (_this as BookFragment).viewModel.loadBooks()
      10 -> (_this as SubscriptionFragmentNewspaper).reload()
      11 -> (_this as SubscriptionFragmentZine).reload()
      12 -> (_this as SubscriptionNewspaperActivity).reload()
      13 -> (_this as SubscriptionZineActivity).reload()
      // Code 14 uses the NewspaperFragment from the revamp package, unlike code 0, so the class
      // name is written in full.
      14 -> com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment.startRefresh(
        _this as com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment
      )
      15 -> (_this as TransactionActivity).loadInvoices()
      16 -> (_this as QuadavioDistributeActivity).reloadData()
      17 -> (_this as QuadavioFragmentDistribute).fetchData()
      23 -> (_this as com.bravemex.android.newspaper.NewspaperArticleSearchActivity).loadSearchPage(0)
      25 -> (_this as com.bravemex.android.newspaper.NewspaperDetailActivity).reloadNewspaper()
      27 -> (_this as com.bravemex.android.newspaper.NewspaperFocusActivity).loadFocus(0)
      else -> (_this as QuadavioFragmentReceive).fetchData()
    }
  }

  override fun onConfigureTab(tab: Tab, position: Int) {
    // 29: the edition's article tabs are titled by their segments.
    if (from == 29) { tab.setText(((target as com.bravemex.android.newspaper.fragment.NewspaperArticleFragment).segments[position] as com.bravemex.model.newspaper.Segment).segment_name); return }
    // In the default branch, position 0 gets the riwayat title, position 1 gets saved, and any
    // other position gets an empty title.
    val _this = target as NewspaperNavSavedFragment
    tab.setText(if (position == 1) _this.getString(R.string.saved) else if (position == 0) _this.getString(
       R.string.riwayat
    ) else "")
  }

  override fun onPositionSelected(position: Int) {
    // 28: the online screen of one filter closes its filter drawer the same way.
    if (from == 28) { (target as com.bravemex.android.newspaper.NewspaperOnlineActivity).let { it.drawerLayout4.closeDrawer(it.filterHolder) }; return }
    // Every code except 28 expects a NewspaperOnlineFragment, and both branches close the drawer
    // that holds the filter view.
    val _this = target as NewspaperOnlineFragment
    _this.drawerLayout.closeDrawer(_this.filterHolder)
  }
}
