/*
 * Binds a paged list of notifications to rows built from one layout with four sections (info,
 * promotion, send and transaction), one for each channel type. onCreateViewHolder inflates that
 * layout for each holder and wires each section's child views into its binding object, throwing if
 * a required view is absent. onBindViewHolder fills only the section that matches the item's
 * channelType and queues any notification image through the holder's image loader. It also tints
 * unread rows, then shows the matching section and hides the other three. Because holders are
 * recycled, each bind sets every visibility explicitly instead of relying on layout defaults.
 */
package app.notification2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.core.content.ContextCompat
import notification.NotificationChannelType
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Notification
import app.binding.InfoNotificationBinding
import app.binding.NotificationItemBinding
import app.binding.PromotionNotificationBinding
import app.binding.SendNotificationBinding
import app.binding.TransactionNotificationBinding
import app.pdf.ItemDiffCallback
import androidx.viewbinding.ViewBindings
import app.quadavio.ActionClickListener

/**
 * All rows share a single view type, so one holder layout must serve every channel type.
 */
class NotificationAdapter(
    val onClickNotification: OnNotificationClickListener
) : PagingDataAdapter<Notification, NotificationViewHolder>(ItemDiffCallback(29)) {

    /**
     * Does by hand the lookups a generated view binding would do. Each section root is found in
     * the item view, then each of its children is found inside that root. The same child IDs
     * (image_body, text_title and so on) repeat in every section, so each lookup is scoped to its
     * section root. That keeps, for example, the promotion title from resolving to the info title.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_all, parent, false)

        // A section root missing from the item view's descendants throws through missingView, with
        // the message naming the resource ID.
        val info = ViewBindings.findChildViewById<View>(view, R.id.info) ?: throw missingView(view, R.id.info)
        // A missing child casts to null and hits the throw. A child of the wrong class instead
        // fails this cast with ClassCastException.
        val infoImageBody = ViewBindings.findChildViewById<View>(info, R.id.image_body) as ShapeableImageView?
            ?: throw missingView(info, R.id.image_body)
        val infoImageFilter = ViewBindings.findChildViewById<View>(info, R.id.image_filter) as ImageView?
            ?: throw missingView(info, R.id.image_filter)
        val infoTextDate = ViewBindings.findChildViewById<View>(info, R.id.text_date) as TextView?
            ?: throw missingView(info, R.id.text_date)
        val infoTextDescription = ViewBindings.findChildViewById<View>(info, R.id.text_description) as TextView?
            ?: throw missingView(info, R.id.text_description)
        val infoTextFilter = ViewBindings.findChildViewById<View>(info, R.id.text_filter) as TextView?
            ?: throw missingView(info, R.id.text_filter)
        val infoTextTitle = ViewBindings.findChildViewById<View>(info, R.id.text_title) as TextView?
            ?: throw missingView(info, R.id.text_title)
        // Each section root must be a FrameLayout, or this cast throws.
        val infoBinding = InfoNotificationBinding(
            info as FrameLayout, infoImageBody, infoImageFilter,
            infoTextDate, infoTextDescription, infoTextFilter, infoTextTitle
        )

        val promotion = ViewBindings.findChildViewById<View>(view, R.id.promotion) ?: throw missingView(view, R.id.promotion)
        // Promotion is the only section with an end-date row (holder_date_end and text_end_date).
        val promotionHolderDateEnd = ViewBindings.findChildViewById<View>(promotion, R.id.holder_date_end) as LinearLayout?
            ?: throw missingView(promotion, R.id.holder_date_end)
        val promotionImageBody = ViewBindings.findChildViewById<View>(promotion, R.id.image_body) as ShapeableImageView?
            ?: throw missingView(promotion, R.id.image_body)
        val promotionImageFilter = ViewBindings.findChildViewById<View>(promotion, R.id.image_filter) as ImageView?
            ?: throw missingView(promotion, R.id.image_filter)
        val promotionTextDate = ViewBindings.findChildViewById<View>(promotion, R.id.text_date) as TextView?
            ?: throw missingView(promotion, R.id.text_date)
        val promotionTextDescription = ViewBindings.findChildViewById<View>(promotion, R.id.text_description) as TextView?
            ?: throw missingView(promotion, R.id.text_description)
        val promotionTextEndDate = ViewBindings.findChildViewById<View>(promotion, R.id.text_end_date) as TextView?
            ?: throw missingView(promotion, R.id.text_end_date)
        val promotionTextFilter = ViewBindings.findChildViewById<View>(promotion, R.id.text_filter) as TextView?
            ?: throw missingView(promotion, R.id.text_filter)
        val promotionTextTitle = ViewBindings.findChildViewById<View>(promotion, R.id.text_title) as TextView?
            ?: throw missingView(promotion, R.id.text_title)
        val promotionBinding = PromotionNotificationBinding(
            promotion as FrameLayout, promotionHolderDateEnd, promotionImageBody,
            promotionImageFilter, promotionTextDate, promotionTextDescription,
            promotionTextEndDate, promotionTextFilter, promotionTextTitle
        )

        val send = ViewBindings.findChildViewById<View>(view, R.id.send) ?: throw missingView(view, R.id.send)
        val sendImageBody = ViewBindings.findChildViewById<View>(send, R.id.image_body) as ShapeableImageView?
            ?: throw missingView(send, R.id.image_body)
        val sendImageFilter = ViewBindings.findChildViewById<View>(send, R.id.image_filter) as ImageView?
            ?: throw missingView(send, R.id.image_filter)
        val sendTextDate = ViewBindings.findChildViewById<View>(send, R.id.text_date) as TextView?
            ?: throw missingView(send, R.id.text_date)
        val sendTextDescription = ViewBindings.findChildViewById<View>(send, R.id.text_description) as TextView?
            ?: throw missingView(send, R.id.text_description)
        val sendTextFilter = ViewBindings.findChildViewById<View>(send, R.id.text_filter) as TextView?
            ?: throw missingView(send, R.id.text_filter)
        val sendTextTitle = ViewBindings.findChildViewById<View>(send, R.id.text_title) as TextView?
            ?: throw missingView(send, R.id.text_title)
        val sendBinding = SendNotificationBinding(
            send as FrameLayout, sendImageBody, sendImageFilter,
            sendTextDate, sendTextDescription, sendTextFilter, sendTextTitle
        )

        // The transaction section has no image_body, so transaction items never load a
        // notification image.
        val transaction = ViewBindings.findChildViewById<View>(view, R.id.transaction) ?: throw missingView(view, R.id.transaction)
        val transactionImageFilter = ViewBindings.findChildViewById<View>(transaction, R.id.image_filter) as ImageView?
            ?: throw missingView(transaction, R.id.image_filter)
        val transactionTextDate = ViewBindings.findChildViewById<View>(transaction, R.id.text_date) as TextView?
            ?: throw missingView(transaction, R.id.text_date)
        val transactionTextDescription = ViewBindings.findChildViewById<View>(transaction, R.id.text_description) as TextView?
            ?: throw missingView(transaction, R.id.text_description)
        val transactionTextFilter = ViewBindings.findChildViewById<View>(transaction, R.id.text_filter) as TextView?
            ?: throw missingView(transaction, R.id.text_filter)
        val transactionTextTitle = ViewBindings.findChildViewById<View>(transaction, R.id.text_title) as TextView?
            ?: throw missingView(transaction, R.id.text_title)
        val transactionBinding = TransactionNotificationBinding(
            transaction as FrameLayout, transactionImageFilter, transactionTextDate,
            transactionTextDescription, transactionTextFilter, transactionTextTitle
        )

        // The item root must also be a FrameLayout. The holder receives this adapter together with
        // the assembled binding.
        val binding = NotificationItemBinding(
            view as FrameLayout, infoBinding, promotionBinding, sendBinding, transactionBinding
        )
        return NotificationViewHolder(this, binding)
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Fills one row from the item at this position.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem reports the access to Paging, which can trigger loading of further pages. It
        // returns null for a placeholder, and then none of the binding below runs, including the
        // click listener and section visibilities.
        val item = getItem(position)
        if (item != null) {
            // A new listener is attached on each bind with this item, holder and position. It
            // replaces whatever listener the recycled row had.
            holder.binding.root.setOnClickListener(ActionClickListener(holder.adapter, item, holder, position, 2))
            // Only isRead == 1 counts as read and gets a transparent background. 0 or any other
            // value gets grey_transparent_30, marking the row as unread.
            holder.binding.root.setBackgroundColor(
                if (item.isRead == 1)
                    ContextCompat.getColor(holder.binding.root.context, android.R.color.transparent)
                else
                    ContextCompat.getColor(holder.binding.root.context, R.color.grey_transparent_30)
            )
            // Each branch writes only to its own section's views. The visibility block after this
            // when decides which section is actually shown.
            when (item.channelType) {
                NotificationChannelType.SEND -> {
                    val v = holder.binding.send
                    NotificationViewHolder.bindFilter(v.imageFilter, item)
                    v.textTitle.text = item.title
                    v.textDescription.text = item.body
                    v.textFilter.text = item.header
                    v.textDate.text = item.notificationStartText

                    // The image is shown only for a non-null, non-empty image string. The else
                    // branch hides it again, so a recycled row that showed an image before does
                    // not keep it visible.
                    if (item.notificationImage != null && item.notificationImage.length > 0) {
                        v.imageBody.visibility = View.VISIBLE
                        // The load is queued on the holder's image loader, and Coil puts the
                        // result into imageBody when it arrives. A dimension of zero or less falls
                        // back to 200 pixels, so width 640 and height 0 request 640 by 200.
                        holder.imageLoader.enqueue(
                            ImageRequest.Builder(v.imageBody.context)
                                .data(item.notificationImage)
                                .target(v.imageBody)
                                .size(
                                    if (item.notificationImageWidth > 0) item.notificationImageWidth else 200,
                                    if (item.notificationImageHeight > 0) item.notificationImageHeight else 200
                                )
                                .build()
                        )
                    } else {
                        v.imageBody.visibility = View.GONE
                    }
                    v.root.post {
                    }
                }

                // Handles title, description, date and image the same way as SEND, plus the
                // optional end date.
                NotificationChannelType.PROMOTION -> {
                    val v = holder.binding.promotion
                    NotificationViewHolder.bindFilter(v.imageFilter, item)
                    v.textTitle.text = item.title
                    v.textDescription.text = item.body
                    v.textDate.text = item.notificationStartText

                    if (item.notificationImage != null && item.notificationImage.length > 0) {
                        v.imageBody.visibility = View.VISIBLE
                        holder.imageLoader.enqueue(
                            ImageRequest.Builder(v.imageBody.context)
                                .data(item.notificationImage)
                                .target(v.imageBody)
                                .size(
                                    if (item.notificationImageWidth > 0) item.notificationImageWidth else 200,
                                    if (item.notificationImageHeight > 0) item.notificationImageHeight else 200
                                )
                                .build()
                        )
                    } else {
                        v.imageBody.visibility = View.GONE
                    }
                    v.textFilter.text = item.header
                    v.textEndDate.text = item.notificationEndTxt
                    // The end-date row appears only when notificationEndTxt is non-null and
                    // non-empty. null or empty text hides it, but textEndDate is still assigned
                    // either way.
                    v.holderDateEnd.visibility = if (item.notificationEndTxt != null && item.notificationEndTxt.length > 0) View.VISIBLE else View.GONE
                    v.root.post {
                    }
                }

                // No image handling here, matching this section's lack of image_body.
                NotificationChannelType.TRANSACTION -> {
                    val v = holder.binding.transaction
                    NotificationViewHolder.bindFilter(v.imageFilter, item)
                    v.textFilter.text = item.header
                    v.textTitle.text = item.title
                    v.textDescription.text = item.body
                    v.textDate.text = item.notificationStartText
                    v.root.post {
                    }
                }

                else -> {
                    // Any channelType not matched above, INFO included, is written into the info
                    // section.
                    val v = holder.binding.info
                    NotificationViewHolder.bindFilter(v.imageFilter, item)
                    v.textTitle.text = item.title
                    v.textFilter.text = item.header
                    v.textDescription.text = item.body
                    v.textDate.text = item.notificationStartText
                    // Same image rule and 200-pixel fallback as the SEND branch.
                    if (item.notificationImage != null && item.notificationImage.length > 0) {
                        v.imageBody.visibility = View.VISIBLE
                        holder.imageLoader.enqueue(
                            ImageRequest.Builder(v.imageBody.context)
                                .data(item.notificationImage)
                                .target(v.imageBody)
                                .size(
                                    if (item.notificationImageWidth > 0) item.notificationImageWidth else 200,
                                    if (item.notificationImageHeight > 0) item.notificationImageHeight else 200
                                )
                                .build()
                        )
                    } else {
                        v.imageBody.visibility = View.GONE
                    }
                    v.root.post {
                    }
                }
            }
            // One variable is reused for all four sections, and each assignment is recomputed from
            // channelType.
            var visibility: Int

            // Shows the section named by channelType and hides the rest. For example, a
            // TRANSACTION item leaves only transaction visible. A value outside these four is
            // bound into info by the else branch, but all four sections stay hidden.
            visibility = if (item.channelType == NotificationChannelType.PROMOTION) View.VISIBLE else View.GONE
            holder.binding.promotion.root.visibility = visibility

            visibility = if (item.channelType == NotificationChannelType.INFO) View.VISIBLE else View.GONE
            holder.binding.info.root.visibility = visibility

            visibility = if (item.channelType == NotificationChannelType.TRANSACTION) View.VISIBLE else View.GONE
            holder.binding.transaction.root.visibility = visibility

            visibility = if (item.channelType == NotificationChannelType.SEND) View.VISIBLE else View.GONE
            holder.binding.send.root.visibility = visibility
        }
    }
}
