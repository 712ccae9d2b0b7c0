/*
 * Binds rows of a download history list, where each SubscribeDownload becomes one row of label
 * views. The layout of each row depends on the adapter-wide newspaper flag. onCreateViewHolder
 * inflates the row, checks that every required child exists and wraps the labels in a binding held
 * by a NestedBindingHolder. onBindViewHolder then reads the flag through that holder and fills the
 * labels. Items arrive through ListAdapter submission and are compared by the DiffUtil callback
 * passed in.
 */
package app.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemNewEdisiDownloadHistoryBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.subscribe.SubscribeDownload

class DownloadHistoryAdapter(
    diffUtil: DiffUtil.ItemCallback<SubscribeDownload>
) : ListAdapter<SubscribeDownload, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Switches rows between a layout without the edition label and one with it. It is read on each
     * bind, so rows already shown keep their old layout until they are rebound.
     */
    var newspaper: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast assumes the holder came from onCreateViewHolder below; any other holder type
        // throws ClassCastException.
        val binding = (holder as NestedBindingHolder).binding

        // Both branches set visibility and weights explicitly because a recycled row keeps
        // whatever layout its previous bind left.
        if (holder.adapter.newspaper) {
            binding.textViewLabelEdisi.visibility = View.GONE

            // Zero width with a weight makes the TableRow share its free width by weight. With the
            // edition label gone, download gets 2 of 6 parts and publish gets 4 of 6, so publish
            // is twice as wide.
            val paramLabelDownload = TableRow.LayoutParams(
                0,
                WRAP_CONTENT,
                2f
            )
            binding.textViewLabelDownload.layoutParams = paramLabelDownload

            val paramLabelPublish = TableRow.LayoutParams(
                0,
                WRAP_CONTENT,
                4f
            )
            binding.textViewLabelPublish.layoutParams = paramLabelPublish

            // An empty string is replaced by "-" so the cell never looks blank; a non-empty value
            // is shown unchanged.
            binding.textViewLabelPublish.text = item.publishedDate
                .let { it.ifEmpty { null } ?: "-" }
            binding.textViewLabelDownload.text = item.downloadDate
                .let { it.ifEmpty { null } ?: "-" }
        } else {
            binding.textViewLabelEdisi.visibility = View.VISIBLE

            // Three equal weights of 2 split the row into thirds.
            val paramLabelEdisi = TableRow.LayoutParams(
                0,
                WRAP_CONTENT,
                2f
            )
            binding.textViewLabelEdisi.layoutParams = paramLabelEdisi

            val paramLabelDownload = TableRow.LayoutParams(
                0,
                WRAP_CONTENT,
                2f
            )
            binding.textViewLabelDownload.layoutParams = paramLabelDownload

            val paramLabelPublish = TableRow.LayoutParams(
                0,
                WRAP_CONTENT,
                2f
            )
            binding.textViewLabelPublish.layoutParams = paramLabelPublish

            binding.textViewLabelEdisi.text = item.title
                .let { it.ifEmpty { null } ?: "-" }
            binding.textViewLabelPublish.text = item.publishedDate
                .let { it.ifEmpty { null } ?: "-" }
            binding.textViewLabelDownload.text = item.downloadDate
                .let { it.ifEmpty { null } ?: "-" }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_edisi_download_history, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.linear_layout_item
        // Children are checked in a fixed order, and missingId is advanced before each check so
        // the exception names the first absent view. The linear layout and the separator are only
        // checked, not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linear_layout_item) != null) {
            missingId = R.id.text_view_label_download
            val textViewLabelDownload =
                ViewBindings.findChildViewById<TextView>(view, R.id.text_view_label_download)
            if (textViewLabelDownload != null) {
                missingId = R.id.text_view_label_edisi
                val textViewLabelEdisi =
                    ViewBindings.findChildViewById<TextView>(view, R.id.text_view_label_edisi)
                if (textViewLabelEdisi != null) {
                    missingId = R.id.text_view_label_publish
                    val textViewLabelPublish =
                        ViewBindings.findChildViewById<TextView>(view, R.id.text_view_label_publish)
                    if (textViewLabelPublish != null) {
                        missingId = R.id.view_request_separator_1
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_request_separator_1) != null) {
                            // The cast throws ClassCastException if the inflated root is not a
                            // ConstraintLayout.
                            val binding = ItemNewEdisiDownloadHistoryBinding(
                                view as ConstraintLayout,
                                textViewLabelDownload,
                                textViewLabelEdisi,
                                textViewLabelPublish
                            )
                            return NestedBindingHolder(this, binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
