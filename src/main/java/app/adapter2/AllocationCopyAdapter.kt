/*
 * Shows a list of allocations as image rows, each with a delete button and a copies label.
 * onCreateViewHolder checks the row's child views and wraps them in an ImageCollectionCopyBinding
 * held by a LegacyBindingHolder. onBindViewHolder starts a Coil load whose AllocationImageListener
 * hides and shows the bottom bar. It also wires the delete button through ViewClickHandler and
 * DeferredAction, so onClick gets the item at the row's current position.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageCollectionCopyBinding
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

class AllocationCopyAdapter(
    val onClick: (AlvinorAllocation) -> Unit
) : ListAdapter<AlvinorAllocation, RecyclerView.ViewHolder>(
    ItemDiffCallback(19)
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a LegacyBindingHolder for every view
        // type.
        val binding = (holder as LegacyBindingHolder).binding
        val item = getItem(position)
        // Kind 0 calls onClick with the item at the holder's position when the action runs, as
        // rows that move up after a removal are not bound again.
        val listener = { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { DeferredAction(this, it, 0)() } }
        val imageView = binding.imageView
        val imageLoader = Coil.imageLoader(imageView.context)

        // A zero thumbnail width or height is replaced by 100, so an item sized 0 by 240 is
        // requested at 100 by 240 and scaled to fill the image view.
        val request = ImageRequest.Builder(imageView.context)
            .data(item.coverThumb)
            .target(imageView)
            .error(R.drawable.image_background_placeholder)
            .listener(AllocationImageListener(holder, item, item))
            .scale(Scale.FILL)
            .size(
                if (item.coverThumbWidth == 0) 100 else item.coverThumbWidth,
                if (item.coverThumbHeight == 0) 100 else item.coverThumbHeight
            )
            .build()

        imageLoader.enqueue(request)

        val buttonDelete = binding.buttonDelete
        // Both views are made visible on every bind, so a recycled row never keeps them hidden.
        buttonDelete.isVisible = true

        val textCopy = binding.textCopy
        textCopy.isVisible = true
        textCopy.setText(item.copies)

        // Mode 0 casts the clicked argument to View, runs listener and returns Unit, so the
        // listener's own result is dropped.
        val clickHandler = ViewClickHandler(0, listener)
        buttonDelete.setOnSafeClickListener(clickHandler)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_collection_copy, parent, false)
        // missingId is moved to each id before its lookup, so when a lookup fails it still names
        // that view and the exception reports it. For example, a layout without holder_bottom
        // fails with that resource name.
        var missingId = R.id.button_delete
        val buttonDelete = ViewBindings.findChildViewById<TextView>(view, R.id.button_delete)
        if (buttonDelete != null) {
            missingId = R.id.container
            // container, image_view_interaction and image_view_ribbon are only checked for
            // presence and are not passed to the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) != null) {
                missingId = R.id.holder_bottom
                val holderBottom = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.holder_bottom)
                if (holderBottom != null) {
                    missingId = R.id.image_view
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
                    if (imageView != null) {
                        missingId = R.id.image_view_interaction
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_interaction) != null) {
                            missingId = R.id.image_view_ribbon
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_ribbon) != null) {
                                missingId = R.id.text_copy
                                val textCopy = ViewBindings.findChildViewById<TextView>(view, R.id.text_copy)
                                if (textCopy != null) {
                                    // The root cast throws ClassCastException if the layout's top
                                    // view is not a ConstraintLayout.
                                    val binding = ImageCollectionCopyBinding(
                                        view as ConstraintLayout,
                                        buttonDelete,
                                        holderBottom,
                                        imageView,
                                        textCopy
                                    )
                                    return LegacyBindingHolder(binding)
                                }
                            }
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
