/*
 * Lists library collection loans in a ListAdapter, where rows are diffed by ItemDiffCallback and
 * read through getItem. Each row's binding is built by hand from the inflated layout, and a
 * missing child stops creation with its resource name. Binding loads the cover with Coil and fills
 * the loan texts in one of two modes chosen by showTimeLeft. It routes the loan button and
 * wishlist taps through BorrowClickListener, which receives this adapter and the item.
 */
package app.adapter2

import android.graphics.drawable.Icon
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PerpustakaanCollectionLoanBinding
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import androidx.viewbinding.ViewBindings

/**
 * wishlistVisible is fixed for the adapter's lifetime and decides for every row whether the
 * wishlist heart is shown.
 */
class BorrowAdapter(
    val wishlistVisible: Boolean,
    val onClick: (LoanUiEvent) -> Unit
) : ListAdapter<PerpustakaanCollectionBorrow, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

    /**
     * When false, rows show estimate mode: a lend-duration line and a queue position. When true,
     * they show the remaining time instead.
     */
    private var showTimeLeft = false

    /**
     * Only sets the flag; rows already bound keep their old text until RecyclerView binds them
     * again, so the flag should be set before the list is shown.
     */
    fun setBorrow(borrow: Boolean) {
        showTimeLeft = borrow
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_perpustakaan_collection_loan, parent, false)
        // id of the first required child that could not be found
        var missingId = R.id.button_loan
        val buttonLoan = ViewBindings.findChildViewById<View>(view, R.id.button_loan) as Button?
        if (buttonLoan != null) {
            missingId = R.id.card_cover
            // The card is only checked for presence; the binding does not keep a reference to it.
            if ((ViewBindings.findChildViewById<View>(view, R.id.card_cover) as MaterialCardView?) != null) {
                missingId = R.id.image_cover
                val imageCover = ViewBindings.findChildViewById<View>(view, R.id.image_cover) as ImageView?
                if (imageCover != null) {
                    missingId = R.id.starter_icon
                    val starterIcon = ViewBindings.findChildViewById<View>(view, R.id.starter_icon) as ImageView?
                    if (starterIcon != null) {
                        missingId = R.id.text_estimated_loan
                        val textEstimatedLoan = ViewBindings.findChildViewById<View>(view, R.id.text_estimated_loan) as TextView?
                        if (textEstimatedLoan != null) {
                            missingId = R.id.text_loan_time
                            val textLoanTime = ViewBindings.findChildViewById<View>(view, R.id.text_loan_time) as TextView?
                            if (textLoanTime != null) {
                                missingId = R.id.text_queue
                                val textQueue = ViewBindings.findChildViewById<View>(view, R.id.text_queue) as TextView?
                                if (textQueue != null) {
                                    missingId = R.id.text_title
                                    val textTitle = ViewBindings.findChildViewById<View>(view, R.id.text_title) as TextView?
                                    if (textTitle != null) {
                                        missingId = R.id.wishlist
                                        val wishlist = ViewBindings.findChildViewById<View>(view, R.id.wishlist) as ImageView?
                                        if (wishlist != null) {
                                            val binding = PerpustakaanCollectionLoanBinding(
                                                view as ConstraintLayout, buttonLoan, imageCover, starterIcon,
                                                textEstimatedLoan, textLoanTime, textQueue, textTitle, wishlist
                                            )
                                            // NestedBindingHolder is given this adapter along with
                                            // the binding.
                                            return NestedBindingHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if text_queue is absent,
        // missingId was set to it just before the failed lookup, so the message names text_queue.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads the currently submitted list, so the item is the one the last diff
        // delivered for this position.
        val borrow = getItem(position)
        val binding = (holder as NestedBindingHolder).binding
        // cover
        val coverThumbUrl = borrow.coverThumbUrl
        val imageView = binding.imageCover
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context).data(coverThumbUrl).target(imageView)
        // BorrowCoverLoadListener receives the holder and the item for this load.
        request.listener(BorrowCoverLoadListener(holder, borrow))
        // FILL makes the image cover the requested size in both dimensions, cropping when the
        // aspect ratio differs.
        request.scale(Scale.FILL)
        // Cover width and height go in as given when both are positive; otherwise the size is
        // resolved from the target view.
        if (borrow.coverWidth > 0 && borrow.coverHeight > 0) {
            request.size(borrow.coverWidth, borrow.coverHeight)
        }
        // enqueue starts the load asynchronously; Coil ties it to the target view, so a newer
        // request for the same view replaces it when the row is reused.
        loader.enqueue(request.build())
        // In time-left mode the line is "Waktu tersisa " followed by timeLeft as given; otherwise
        // lendDuration is wrapped between "Perkiraan " and " kedepan".
        if (showTimeLeft) {
            binding.textEstimatedLoan.apply {
                val finalString = "Waktu tersisa " + borrow.timeLeft
                text = finalString
            }
        } else {
            binding.textEstimatedLoan.text = "Perkiraan " + borrow.lendDuration +" kedepan"
        }
        binding.textLoanTime.visibility = if (!showTimeLeft) View.VISIBLE else View.GONE
        binding.textLoanTime.apply {
            // This replaces the visibility set just above, so the line shows only when estimate is
            // neither null, empty nor "0". For example, estimate "3" in estimate mode shows
            // "Antrean ke 3", while "0" hides the line in both modes.
            visibility = if (!borrow.estimate.isNullOrEmpty() && borrow.estimate != "0") {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (!showTimeLeft) {
                text = "Antrean ke ${borrow.estimate}"
            } else {
                text = borrow.estimate
            }
        }
        // Status, title and button label are shown exactly as received, with no formatting.
        binding.textQueue.text = borrow.currentStatus
        binding.textTitle.text = borrow.title
        binding.buttonLoan.text = borrow.btnLabel
        // Codes 0 and 1 tell the button tap apart from the wishlist tap below; both listeners hold
        // the item captured at bind time.
        binding.buttonLoan.setOnSafeClickListener(BorrowClickListener(this, borrow, 0))
        binding.wishlist.also { w ->
            w.visibility = if (wishlistVisible) View.VISIBLE else View.GONE
            // The heart is filled when the item is wishlisted and outlined otherwise; it is set on
            // every bind because a reused view keeps the previous row's icon.
            w.setImageIcon(Icon.createWithResource(holder.itemView.context,
                if (borrow.isWishlist) R.drawable.ic_round_favorite_24 else R.drawable.ic_round_favorite_border_24)
            )
            w.setOnSafeClickListener(BorrowClickListener(this, borrow, 1))
        }
        // Set on every bind for the same reason: without the GONE branch, a reused row would keep
        // the starter badge of an earlier item.
        binding.starterIcon.visibility = if (borrow.isStarter) View.VISIBLE else View.GONE
    }

}
