/*
 * Lists transaction editions with an image, a title, a quantity line and a subtotal, diffed by a
 * callback the caller supplies. onCreateViewHolder checks the row's views and wraps them in a
 * TransactionItemBinding inside a FooterBindingHolder. onBindViewHolder starts a Coil load whose
 * EditionImageListener shows a sized placeholder, then fills the three text views.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TransactionItemBinding
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEdition

class TransactionEditionAdapter(
    config: DiffUtil.ItemCallback<AlvinorSettingTransactionEdition>
) : ListAdapter<AlvinorSettingTransactionEdition, RecyclerView.ViewHolder>(config) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a FooterBindingHolder for every view
        // type.
        val binding = (holder as FooterBindingHolder).binding
        val item = getItem(position)
        val imageView = binding.imageView
        val imageUrl = item.imageUrl

        val context = imageView.context
        val imageLoader = Coil.imageLoader(context)

        // A zero image width or height is replaced by 100, so an edition sized 0 by 300 is
        // requested at 100 by 300 and scaled to fill.
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .listener(
                EditionImageListener(
                    holder,
                    item
                )
            )
            .scale(Scale.FILL)
            .size(
                if (item.imageWidth == 0) 100 else item.imageWidth,
                if (item.imageHeight == 0) 100 else item.imageHeight
            )
            .build()

        imageLoader.enqueue(request)

        // One variable is reused for the three text views, each assignment pointing it at the next
        // field: title, then quantity, then subtotal.
        var itemTitle = binding.title
        itemTitle.text = item.title
        itemTitle = binding.body1
        itemTitle.text = item.qtyInfo
        itemTitle = binding.body2
        itemTitle.text = item.subtotal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_alvinor_transaction_item, parent, false)
        // missingId is moved to each id before its lookup, so the exception names the first of
        // body1, body2, card, image_view or title that the layout lacks.
        var missingId = R.id.body1
        val body1 = ViewBindings.findChildViewById<TextView>(view, R.id.body1)
        if (body1 != null) {
            missingId = R.id.body2
            val body2 = ViewBindings.findChildViewById<TextView>(view, R.id.body2)
            if (body2 != null) {
                missingId = R.id.card
                // The card is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card) != null) {
                    missingId = R.id.image_view
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
                    if (imageView != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            // The binding takes the image view first and the root last, an order
                            // unlike the lookups. The root cast throws ClassCastException if the
                            // layout's top view is not a ConstraintLayout.
                            val binding = TransactionItemBinding(
                                imageView,
                                body1,
                                body2,
                                title,
                                view as ConstraintLayout
                            )
                            return FooterBindingHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
