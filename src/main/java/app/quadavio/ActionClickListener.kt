/*
 * Handles clicks for three kinds of row and picks its behaviour from the type code given at
 * construction. The adapter, holder and view arguments are typed Any, and each branch casts them
 * to what it needs. Type 0 reads an invoice detail id and opens the distribute screen. Type 1
 * hands two layouts and a button to MyPayment.toggleQuadavioLayout. Any other type treats them as
 * a notification adapter, item and view holder: it sends a mark-as-read event, opens a screen,
 * flags the item read and redraws its row.
 */
package app.quadavio

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.core3.AppUtils
import app.notification2.NotificationAdapter
import app.notification2.NotificationViewHolder
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.entity.Notification
import com.bravemex.android.revamp.ui.library.LibraryActivity
import com.bravemex.android.revamp.ui.notification.NotificationActivity
import com.bravemex.android.revamp.ui.notification.NotificationDetailActivity
import com.bravemex.android.revamp.viewmodel.NotificationEvent
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.util.MyPayment
import publication.PublicationType

/**
 * The meaning of each constructor argument depends on type, so arguments that don't match a
 * branch's casts throw ClassCastException when the click happens, not at construction.
 */
class ActionClickListener(
    private val adapter: Any,
    private val holder: Any,
    private val view: Any?,
    private val maxMember: Int,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (type) {
            /**
             * Distribute button.
             * @see QuadavioDistributeAdapter
             */
            0 -> {
                // For type 0, view must be the invoice detail id as a String, and maxMember is
                // forwarded under ud_max_member.
                val invoiceDetailId = view as String
                adapter as QuadavioDistributeAdapter; holder as QuadavioDistributeViewHolder
                val intent =
                    Intent(holder.itemView.context, QuadavioDistributeActivity::class.java).apply {
                        val args = Bundle()
                        args.putString("ud_invoice_detail_id", invoiceDetailId)
                        args.putInt("ud_max_member", maxMember)
                        putExtras(args)
                    }
                // The adapter's fragment must be attached to an activity at click time, because
                // activity is force-unwrapped.
                AppUtils.startActivityWithFade(adapter.fragment.activity!!, intent)
            }

            /**
             * Toggle expandable item.
             */
            1 -> {
                val container = adapter as LinearLayout
                val containerDistribution = holder as LinearLayout
                val imageViewChevron = view as Button
                // The three cast views and the clicked view v are all passed on unchanged,
                // together with maxMember.
                MyPayment.toggleQuadavioLayout(
                    container,
                    containerDistribution,
                    imageViewChevron,
                    maxMember,
                    v
                )
            }

            /**
             * Mark as read, then open the related library page, publication or notification
             * detail.
             * @see NotificationAdapter
             */
            else -> {
                // In this branch the parameter names are swapped: holder carries the Notification
                // item and view carries the NotificationViewHolder.
                adapter as NotificationAdapter; view as NotificationViewHolder
                val activity = adapter.onClickNotification as NotificationActivity
                // itemId is the RecyclerView stable id, which is NO_ID (-1) unless the adapter has
                // stable ids enabled.
                val notificationId = view.itemId
                val item = holder as Notification

                // The read event goes out before any navigation, so it is already sent even if
                // starting the next screen throws.
                activity.viewModel.onEvent(
                    NotificationEvent.MarkAsRead(item.notificationId, notificationId)
                )

                // Only the first channel type points at a library page or an edition
                when (item.channelType.ordinal) {
                    0 -> {
                        val channelIds = listOf(1, 3, 4)

                        // Here find works as a membership test: channel ids 1, 3 or 4 go to
                        // LibraryActivity with position 5, and any other id opens the edition's
                        // detail page.
                        val validEdition = channelIds.find { it == item.channelId }

                        if (validEdition != null) {
                            val intent = Intent(activity, LibraryActivity::class.java)
                            val args = Bundle()
                            args.putInt("position", 5)
                            intent.putExtras(args)
                            activity.startActivity(intent)
                        } else {
                            // Any pubType other than "newspaper" or "zine" falls back to BOOK, so
                            // "magazine", for example, opens BookDetailActivity with
                            // item.editionId as book_id.
                            val relatedPubType = when (item.pubType) {
                                "newspaper" -> PublicationType.NEWSPAPER
                                "zine" -> PublicationType.ZINE
                                else -> PublicationType.BOOK
                            }
                            when (relatedPubType) {
                                PublicationType.NEWSPAPER -> {
                                    val intent = Intent(activity, NewspaperDetailNavActivity::class.java)
                                    intent.putExtra("nsd_extra_ns_id", item.editionId)
                                    AppUtils.startActivityWithFade(activity, intent)
                                }

                                PublicationType.ZINE -> {
                                    val intent = Intent(activity, ZineDetailActivity::class.java)
                                    intent.putExtra("extra_zine_id", item.editionId)
                                    AppUtils.startActivityWithFade(activity, intent)
                                }

                                PublicationType.BOOK -> AppUtils.startActivityWithFade(
                                    activity,
                                    Intent(activity, BookDetailActivity::class.java)
                                        .putExtra("book_id", item.editionId)
                                )
                            }
                        }
                    }

                    else -> {
                        val intent = Intent(activity, NotificationDetailActivity::class.java)
                        val args = Bundle()
                        // A non-zero channel type ordinal opens the detail screen and passes the
                        // whole notification as a Parcelable under "data".
                        args.putParcelable("data", item)
                        intent.putExtras(args)
                        AppUtils.startActivityWithFade(activity, intent)
                    }
                }

                // Setting the flag before the notifyItemChanged below means the row rebinds with
                // isRead equal to 1.
                item.isRead = 1
                // maxMember carries the item position for notifications
                adapter.notifyItemChanged(maxMember)
            }
        }
    }
}
