/*
 * Holds the row binding and click callback for one thumbnail item, and records the root view's
 * padding as it was when the holder was created.
 */
package app.pdf

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding

class ThumbnailViewHolder internal constructor(
    val binding: TitleSubtitleBinding,
    val onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    // Stores the original padding of the itemView
    val originalPaddingStart: Int = ViewCompat.getPaddingStart(binding.root)
    /**
     * Top and bottom are read directly, while start and end go through ViewCompat so they follow
     * the layout direction.
     */
    val originalPaddingTop: Int = binding.root.paddingTop
    val originalPaddingEnd: Int = ViewCompat.getPaddingEnd(binding.root)
    val originalPaddingBottom: Int = binding.root.paddingBottom
}
