/*
 * Shows venture members, each row with name, email, a date line and a remove button. Rows are
 * built by hand from the layout through ViewBindings lookups and wrapped in a CartItemHolder.
 * Remove clicks go through an ActionClickListener to the VentureDetailCallback passed in at
 * construction.
 */
package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.VentureMemberItemBinding
import app.pdf.ActionClickListener
import app.pdf.ItemDiffCallback
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.venture.VentureMember
import androidx.constraintlayout.widget.ConstraintLayout

class VentureMemberAdapter(val onActionClick: VentureDetailCallback) : ListAdapter<VentureMember, RecyclerView.ViewHolder>(
    ItemDiffCallback(15)
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CartItemHolder
        val item = getItem(position) as VentureMember
        val first = position == 0
        with(holder.binding) {
            // The listener is given the callback and this row's member, so the callback receives
            // the member that was tapped.
            actionImage.setOnClickListener(ActionClickListener(18, onActionClick, item))
            // The remove button shows only for members with no download date: an empty
            // downloadDate gives VISIBLE, anything else gives GONE.
            actionImage.visibility = if (item.downloadDate.isEmpty()) View.VISIBLE else View.GONE
            actionImage.setImageResource(R.drawable.ic_quadavio_member_remove)
            titleText.text = item.fullName
            subtitleText.text = item.email
            // The date line prefers the download date. Without one it falls back to the sent date,
            // and it is hidden when that is empty too.
            if (item.downloadDate.isEmpty()) {
                descText.text = item.sentDate
                descText.visibility = if (item.sentDate.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                descText.text = item.downloadDate
                descText.visibility = View.VISIBLE
            }
            // The first member is the owner and cannot be removed
            if (first) actionImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_venture_member_setting, parent, false)
        // The id is set again before each lookup, so when a view is missing it still holds the id
        // that failed.
        var id = R.id.image_view_button_action
        val actionImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (actionImage != null) {
            id = R.id.text_view_edisi_email
            val emailText = ViewBindings.findChildViewById<TextView>(view, id)
            if (emailText != null) {
                id = R.id.text_view_edisi_subtitle
                val subtitleText = ViewBindings.findChildViewById<TextView>(view, id)
                if (subtitleText != null) {
                    id = R.id.text_view_edisi_title
                    val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (titleText != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one.
                        val itemRowBinding = VentureMemberItemBinding(actionImage, emailText, subtitleText, titleText, view as ConstraintLayout)
                        return CartItemHolder(itemRowBinding)
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. If the subtitle view is missing, for
        // example, the message gives text_view_edisi_subtitle's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
