/*
 * Shows bookmark rows in a RecyclerView, diffing submitted lists through ItemDiffCallback. Each
 * holder inflates a row layout with a page text and a title text, and each row is indented by its
 * depth. Bound rows pass clicks to the holder's onItemClick, and the lambda given to the holder
 * calls the adapter's constructor callback.
 */
package app.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TitleSubtitleBinding
import com.bravemex.android.R
import kotlin.math.roundToInt

class BookmarkAdapter(
    val onItemClick: (BookmarkRow) -> Unit
) : ListAdapter<BookmarkRow, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_pdf_bookmark, parent, false)
        // missingId follows the lookups, so the thrown message names whichever required child was
        // absent: bookmarkPage if the first lookup fails, bookmarkTitle if only the second does.
        var missingId = R.id.bookmarkPage
        val bookmarkPage = ViewBindings.findChildViewById<TextView>(view, R.id.bookmarkPage)
        if (bookmarkPage != null) {
            missingId = R.id.bookmarkTitle
            val bookmarkTitle = ViewBindings.findChildViewById<TextView>(view, R.id.bookmarkTitle)
            if (bookmarkTitle != null) {
                // The root is cast to LinearLayout, so a layout with another root type fails here
                // with ClassCastException instead of the missing-view error.
                val binding = TitleSubtitleBinding(view as LinearLayout, bookmarkPage, bookmarkTitle)
                return ThumbnailViewHolder(binding) { onItemClick(it as BookmarkRow) }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        val binding = (holder as ThumbnailViewHolder).binding
        val density = binding.getRoot().getResources().getDisplayMetrics().density
        // The indent is 12 dp per depth level, turned into pixels. For example, depth 2 at density
        // 2.75 gives 2*12*2.75 = 66 px, and depth 0 adds nothing.
        val indentPx = (row.depth * 12 * density).roundToInt()
        // Indent nested bookmarks relative to the holder's original padding
        binding.getRoot().setPaddingRelative(holder.originalPaddingStart + indentPx, holder.originalPaddingTop, holder.originalPaddingEnd, holder.originalPaddingBottom)
        binding.titleText.text = row.title
        // A row without a page number hides the subtitle and clears its text, so a recycled holder
        // shows no stale number.
        binding.subtitleText.isVisible = row.pageNumber != null
        binding.subtitleText.text = row.pageNumber?.toString().orEmpty()
        // The listener is set again on every bind so that it captures the row now at this
        // position.
        binding.getRoot().setOnClickListener {
            holder.onItemClick(row)
        }
    }

}
