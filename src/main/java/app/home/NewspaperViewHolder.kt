package app.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.BookPublisherItemBinding

/** A row of the home newspaper list; owner is the adapter whose listener gets the taps. */
class NewspaperViewHolder(val owner: NewspaperAdapter, val binding: BookPublisherItemBinding) :
    RecyclerView.ViewHolder(binding.root)
