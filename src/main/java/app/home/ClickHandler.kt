/*
 * Acts as one View.OnClickListener for many screens. The type code picks a branch that casts
 * target and payload to the classes that branch expects and then performs its action: forwarding
 * to a callback, opening a detail screen, opening the PDF reader, or replacing the payment dialog
 * with a subscribe dialog. If a type is paired with a target or payload of another class, a
 * ClassCastException is thrown when the click happens.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsHelper
import app.catalog.ui.ZineGridAdapter
import app.core3.AppUtils
import app.core3.DownloadUtils
import app.library.lastread.LastReadAdapter
import app.library2.NewspaperLibraryAdapter
import app.library3.LibraryDownloadAdapter
import app.library4.PublisherAdapter
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.entity.Banner
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.ui.dialog.SubscribeGroupDialogFragment
import com.bravemex.android.revamp.ui.payment.PaymentDialogFragment
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.CartItem
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.zine.Zine
import com.bravemex.reader.activity.HotspotArticleFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shared click listener; [type] selects how [target] handles the click with [payload].
 */
class ClickHandler(
  val type: Int,
  val target: Any,
  val payload: Any
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (type) {
      0 -> (target as BannerClickListener).onBannerClick(payload as Banner)
      // Opens the zine detail screen with the zine as a parcelable extra and a fade transition,
      // then logs a select-content event with the zine's id and title.
      1 -> (target as ZineGridAdapter).run {
        val intent = Intent(activity, ZineDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("extra_zine_model", payload as Zine)
        intent.putExtras(bundle)
        AppUtils.startActivityWithFade(activity, intent)
        AnalyticsHelper.create(activity)
        val bundleContent: Bundle = AnalyticsHelper.contentBundle(
              (payload as Zine).id.toString(),
              (payload as Zine).title,
              "Zine",
              "Zine Tab"
            )
            AnalyticsHelper.create(activity).logSelectContent(bundleContent)
      }
      2 -> (target as NewspaperLibraryAdapter).callback.onSave(payload as LibraryData)
      3 -> (target as LastReadAdapter).callback.onInsert(payload as WelbeTec)
      // Opens the newspaper detail screen with the newspaper, its id and action 1 as extras, then
      // finishes the host activity so it leaves the back stack.
      4 -> (target as HotspotArticleFragment).run {
        val intent = Intent(activity, NewspaperDetailNavActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("nsd_extra_ns", payload as Newspaper)
        bundle.putLong("nsd_extra_ns_id", (payload as Newspaper).id)
        bundle.putInt("nsd_extra_action", 1)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().finish()
      }
      // Here target is the LibraryData and payload is the LibraryDownloadAdapter whose context
      // hosts the reader. Incomplete items, and items with no stored row, do nothing.
      5 -> (target as LibraryData).let {
        if (it.is_complete) {
          // Library table name depends on the content type
          val data = DownloadUtils.getDb().getLibraryData(
                if (it.isBook()) "books"
                else if (it.isYearBook()) "yearbook"
                else if (it.isNewspaper()) "newspaper"
                else "zines",
                it.id, false)
          data?.let { item ->
            AppUtils.openPdfReader(
                  (payload as LibraryDownloadAdapter).context as AppCompatActivity,
                  item, 0, false)
                }
            }
        }
      6 -> (target as PublisherAdapter).clickItemListener.onResult(payload as Publisher)
      // The forwarded listener runs before the snackbar is dismissed.
      7 -> (target as Snackbar).let {
        (payload as View.OnClickListener).onClick(v)
        it.dismiss()
      }
      else -> (target as PaymentDialogFragment).let {
        val activity: AppCompatActivity = it.requireActivity() as AppCompatActivity
        val logo = it.logo
        val title = it.title
        val description = (payload as CartItem).detailInfo
        val dialog = SubscribeGroupDialogFragment(0)
        val bundle = Bundle().apply {
          putString("title", title)
          putString("logo", logo)
          putString("desc", description)
        }
        dialog.setArguments(bundle)
        dialog.show(activity.getSupportFragmentManager(), "Subscribe_group")
        it.dismiss()
      }
    }
  }
}
