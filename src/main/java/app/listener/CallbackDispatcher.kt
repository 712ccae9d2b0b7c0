package app.listener

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.T1_2
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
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
import app.swiperefresh.SwipeRefreshCallback
import app.prefs.PrefsHelper
import androidx.core.content.ContextCompat as ContextColorUtils
import app.core3.LoginResultListener
import app.core3.FileCacheUtils
import app.core3.DownloadQueue
import app.core3.AppUtils
import app.eventbus.EventBus
import app.tabs.ItemBinder
import app.tabs.ListItemView
import app.transform.ResultHandler
import java.util.concurrent.CountDownLatch

/**
 * One object serves many callback interfaces. from picks the branch and target is cast to the type
 * that branch needs, so a mismatched pair throws ClassCastException.
 */
class CallbackDispatcher(
    val target: Any,
    val from: Int
) : SwipeRefreshCallback, ItemBinder, PositionListener, T1_2,
    LoginResultListener, EventListener.Factory, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, ResultHandler {
  /**
   * target must be an EventGDTLogger and req a SessionEvent, or a cast throws.
   */
  override fun apply(req: Any?): Any? {
    val _this = target as EventGDTLogger
    val event = req as SessionEvent
    return EventGDTLogger.a(_this, event)
  }

  /**
   * result must be a ConfigContainer and target a FetchResponse, or a cast throws.
   */
  override fun then(result: Any?): Task<Any?> {
    val _this = target as ConfigFetchHandler.FetchResponse
    return ConfigFetchHandler.b(_this, result as ConfigContainer)
  }

  override fun then(task: Task<Any?>?): Any? {
    // Codes 22 to 25 each pick a fixed target type; any other code treats target as a Task.
    return when (from) {
      22 -> {
        val coordinator = target as SessionReportingCoordinator
        SessionReportingCoordinator.b(coordinator, task)
      }
      23 -> {
        val latch = target as CountDownLatch
        Utils.a(latch, task)
      }
      24 -> {
        val runnable = target as Runnable
        CrashlyticsWorker.d(runnable, task)
      }
      25 -> {
        val continuation = target as SuccessContinuation<Any, Any?>
        CrashlyticsWorker.e(continuation, task)
      }
      else -> {
        val pending = target as Task<*>
        FirebaseRemoteConfig.e(pending, task)
      }
    }
  }

  override fun handle(provider: Provider<Any?>) {
    // Only 20 is matched; every other code treats target as a CrashlyticsRemoteConfigListener.
    when(from) {
      20 -> {
        val deferredProxy = target as CrashlyticsNativeComponentDeferredProxy
        CrashlyticsNativeComponentDeferredProxy.b(deferredProxy, provider)
      }
      else -> {
        val listener = target as CrashlyticsRemoteConfigListener
        RemoteConfigDeferredProxy.a(listener, provider)
      }
    }
  }

  override fun create(request: ImageRequest): EventListener {
    val listener = target as EventListener
    return ImageLoader.Builder.d(listener, request)
  }

  /**
   * result is not read, so cleanup runs the same way whatever value is passed.
   */
  override fun onSignOut(result: Boolean) {
    val activity = target as ProfileActivity

    MyPayment.clear()

    // The loader is opened before this activity finishes, so the task is not left without a
    // screen.
    AppUtils.openAppLoader(activity)

    activity.finish()

    BaseActivity.requestDeliveryQuota()

    // Reset the download queue
    DownloadQueue.items.clear()
    // current is cleared as well as items, so refresh starts from a fully empty queue.
    DownloadQueue.current = null
    DownloadQueue.refresh()

    FileCacheUtils.clearCache()

    // blockingGet makes this call wait on its thread until the history deletion completes.
    activity.welbeTecDao.deleteAll().blockingGet()
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val _this = target
    // Code 5 handles the BookActivity menu; any other code hands the item to BookArticleActivity.
    // Every branch returns false.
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
            val editor = PrefsHelper.getSharedPrefs(_this).edit()
            editor.putInt("tag_grid_span_book", newValue).apply()
            // The value is read back after apply(), which updates the in-memory preferences at
            // once, so this sees newValue. The icon then matches the span now stored.
            if (PrefsHelper.getSharedPrefs(_this).getInt("tag_grid_span_book", 2) == 2) item.icon =
              ContextColorUtils.getDrawable(_this.context, 2131231271) else item.icon =
              ContextColorUtils.getDrawable(_this.context, 2131231270)
            // Posted after the new span is stored, so anything that handles RefreshLayoutListEvent
            // reads the updated value.
            EventBus.getDefault().e(RefreshLayoutListEvent())
            false
          }
          else -> false
        }
      }
      else -> {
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
        // currentPage is reset before loading page 0, so later paging continues from the first
        // page.
        fragment.currentPage = 0
        fragment.loadNewspapers(0, false)
      }
      2 -> (_this as NewspaperOnlineArticleFragment).loadPage(0)
      4 -> (_this as NewspaperSegmentArticleFragment).loadPage(0)
      6 -> (_this as VoucherListFragment).viewModel.loadVouchers()
      7 -> BookPublisherFragment.startRefresh(_this as BookPublisherFragment)
      8 -> BookFragment.loadBooks(_this as BookFragment)
      10 -> (_this as SubscriptionFragmentNewspaper).reload()
      11 -> (_this as SubscriptionFragmentZine).reload()
      12 -> (_this as SubscriptionNewspaperActivity).reload()
      13 -> (_this as SubscriptionZineActivity).reload()
      14 -> com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment.startRefresh(
        _this as com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment
      )
      15 -> (_this as TransactionActivity).loadInvoices()
      16 -> (_this as QuadavioDistributeActivity).reloadData()
      17 -> (_this as QuadavioFragmentDistribute).fetchData()
      else -> (_this as QuadavioFragmentReceive).fetchData()
    }
  }

  override fun setTabTitle(tab: ListItemView, position: Int) {
    val _this = target as NewspaperNavSavedFragment
    // Position 0 gets riwayat and 1 gets saved; any other position gets an empty title.
    tab.setText(if (position == 1) _this.getString(R.string.saved) else if (position == 0) _this.getString(
       R.string.riwayat
    ) else "")
  }

  override fun onPositionSelected(position: Int) {
    val _this = target as NewspaperOnlineFragment
    _this.drawerLayout.d(_this.filterHolder)
  }
}
