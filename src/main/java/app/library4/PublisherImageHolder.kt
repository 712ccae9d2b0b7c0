/*
 * The view holder for the grid card; elevated decides whether the card is drawn raised (8) or flat
 * (0).
 */
package app.library4

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.PublisherGridBinding

class PublisherImageHolder(
    val context: Context,
    val elevated: Boolean,
    val binding: PublisherGridBinding
) : RecyclerView.ViewHolder(binding.root)
