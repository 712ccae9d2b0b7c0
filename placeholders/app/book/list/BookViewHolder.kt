// Placeholder until P2 brings app/book/list/BookViewHolder.kt
package app.book.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.BookNewItemBinding
import com.bravemex.android.revamp.entity.book.Book

class BookViewHolder(val binding: BookNewItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(book: Book, clickListener: ItemClickWrapper) {}
}
