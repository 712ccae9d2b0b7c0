/*
 * Binds a list of BookPublisher entries to RecyclerView rows that show the publisher name and,
 * when positive, its book count. Each row is inflated as BookItemTextBinding inside a
 * BindingViewHolder. A tap on a row hands that row's publisher to the function held in
 * clickListener. Assigning a new list redraws every row.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookItemTextBinding
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.book.BookPublisher

class PublisherAdapter(val clickListener: ClickListenerHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only assignment goes through the setter and calls notifyDataSetChanged, so adding to or
     * removing from the current list in place does not refresh the rows.
     */
    var publisherDatas: ArrayList<BookPublisher> = ArrayList<BookPublisher>()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return this.publisherDatas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder having built the holder, so any other holder type
        // throws here.
        val viewHolder = holder as BindingViewHolder
        val bookPublisher = this.publisherDatas[position]

        // Click listener for the whole item
        viewHolder.binding.apply {
            itemLayout.setOnSafeClickListener { clickListener.clickListener.invoke(bookPublisher) }
        }

        viewHolder.binding.apply {
            titleText.text = bookPublisher.name

            // Show the book count only when there are books
            if (bookPublisher.totalBooks > 0) {
                countText.visibility = View.VISIBLE
                countText.text = bookPublisher.totalBooks.toString()
            } else {
                countText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BookItemTextBinding.inflate(inflater, parent)
        return BindingViewHolder(binding)
    }

}
