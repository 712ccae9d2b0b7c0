package app.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.BookPublisherItemBinding

/** A row of the home book list; adapter is the list it belongs to. */
class BookViewHolder(val adapter: BookListAdapter, val binding: BookPublisherItemBinding) :
    RecyclerView.ViewHolder(binding.root)
