/*
 * Tells DiffUtil how two book lists relate. Rows count as the same item when their ids match, and
 * as unchanged when the books compare equal.
 */
package app.book.ui2

import androidx.recyclerview.widget.DiffUtil
import com.bravemex.android.revamp.entity.book.Book

class BookDiffCallback(val oldList: List<Book?>, val newList: List<Book>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Old entries must be non-null, because a null one throws here.
        return oldList.get(oldItemPosition)!!.id == newList.get(newItemPosition).id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.get(oldItemPosition) == newList.get(newItemPosition)
    }
}
