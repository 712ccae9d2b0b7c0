/*
 * A row holder that pairs the preview views with the bitmap currently decoded for that row, which
 * the adapter recycles.
 */
package app.pdf

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearItemBinding

class PreviewViewHolder(val binding: LinearItemBinding, val onItemClick: (PageData) -> Unit) : RecyclerView.ViewHolder(binding.getRoot()) {
    var thumbnail: Bitmap? = null
}
