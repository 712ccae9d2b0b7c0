package app.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.BookPublisherItemBinding

/** A row of the home zine list; owner is the adapter whose listener gets the taps. */
class ZineViewHolder(val owner: ZineAdapter, val binding: BookPublisherItemBinding) :
    RecyclerView.ViewHolder(binding.root)
