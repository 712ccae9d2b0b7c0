/*
 * Shows subscription settings as rows with a title, an optional subtitle and an action icon, and
 * routes taps back to the two lambdas given to the constructor. Each bind wraps
 * SettingClickHandler objects, kind 0 for row taps and kind 1 for action taps, in click listeners
 * that carry the bound item. The handler later receives that item and calls onClicked or
 * onActionCLicked. compactMode decides, for the adapter's whole lifetime, which of these taps a
 * row offers.
 */
package app.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemNewSubscriptionSettingBinding
import app.pdf.ActionClickListener
import app.pdf.ClickDispatcher
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting

class SubscriptionSettingAdapter(
    val onClicked: (SubscribeSetting) -> Unit,
    val onActionCLicked: (SubscribeSetting) -> Unit,
    private val compactMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment redraws every row through notifyDataSetChanged. There is no diffing, so
     * replacing the list with an equal one still rebinds all rows.
     */
    var items = listOf<SubscribeSetting>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemBindingHolder).binding
        val item = items[position]

        // Listeners are rebuilt on every bind with the current item, so a recycled row's tap
        // reports the item it now shows rather than the one it showed before.
        val onClickHandler = SettingClickHandler(0, this)
        val onActionClickHandler = SettingClickHandler(1, this)

        with(binding) {
            // In compact mode only the action icon is clickable, otherwise only the whole row; the
            // other view gets no listener from this adapter.
            if (compactMode) {
                imageViewButtonAction.setOnClickListener(
                    ActionClickListener(
                        17,
                        onActionClickHandler,
                        item
                    )
                )
            } else {
                holder.itemView.setOnSafeClickListener(
                    ClickDispatcher(
                        12,
                        onClickHandler,
                        item
                    )
                )
            }

            textViewEdisiTitle.text = item.info.publisherName
            textViewEdisiSubtitle.apply {
                // Hiding without ever restoring is enough because compactMode never changes after
                // construction, so a subtitle never needs to become visible again.
                if (compactMode)
                    visibility = View.GONE
                else
                    text = item.info.description
            }
            imageViewButtonAction.setImageResource(
                if (compactMode)
                    R.drawable.ic_outline_local_library_24
                else
                    R.drawable.ic_outline_arrow_forward_24
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_subscription_setting, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.image_view_button_action
        val imageViewButtonAction =
            ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_button_action)
        // missingId is advanced before each lookup so the thrown exception names the first absent
        // view.
        if (imageViewButtonAction != null) {
            missingId = R.id.text_view_edisi_subtitle
            val textViewEdisiSubtitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.text_view_edisi_subtitle)
            if (textViewEdisiSubtitle != null) {
                missingId = R.id.text_view_edisi_title
                val textViewEdisiTitle =
                    ViewBindings.findChildViewById<TextView>(view, R.id.text_view_edisi_title)
                if (textViewEdisiTitle != null) {
                    val binding = ItemNewSubscriptionSettingBinding(
                        view as ConstraintLayout,
                        imageViewButtonAction,
                        textViewEdisiSubtitle,
                        textViewEdisiTitle
                    )
                    return ItemBindingHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
