/*
 * Shows BookAuthor entries as text rows held in NewspaperPresenterContract holders. Assigning
 * authorDatas redraws every row, and a tap on a row passes that row's author to
 * clickListener.onAuthorClick.
 */
package app.author

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookItemTextBinding
import app.adapter3.BindingViewHolder as NewspaperPresenterContract
import app.core3.AppUtils
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.BookAuthor

class AuthorListAdapter(
    val clickListener: PermissionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assignment notifies the adapter. Adding to or removing from the current list in place
     * leaves the rows stale until notifyDataSetChanged runs.
     */
    var authorDatas: ArrayList<BookAuthor> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = authorDatas.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates every holder as this type.
        with(holder as NewspaperPresenterContract) {
            val item = authorDatas[position]
            // Each bind replaces the listener, so a recycled row reports the author it now shows.
            // The safe-click wrapper blocks further taps until a posted message turns clicking
            // back on.
            itemView.setOnSafeClickListener { clickListener.onAuthorClick(item) }
            itemView.setBackgroundResource(R.color.my_background_grey)
            with(binding) {
                titleText.setTextColor(
                    AppUtils.getColorCompat(
                        root.context,
                        R.color.my_text_black
                    )
                )
                titleText.text = item.name
                val countBooks = item.totalBooks
                // A count of 0 or less hides the count view; a count of 3 shows "3".
                if (countBooks > 0) {
                    countText.text = item.totalBooks.toString()
                    countText.visibility = View.VISIBLE
                } else {
                    countText.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return NewspaperPresenterContract(
            BookItemTextBinding.inflate(
                layoutInflater,
                parent,
            ),
        )
    }

}
