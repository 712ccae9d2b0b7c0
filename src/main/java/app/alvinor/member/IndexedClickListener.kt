/*
 * Routes a click to one action on target, chosen by kind; target must have the type that kind
 * expects or the cast fails. An option or voucher item goes to its adapter's callback, author text
 * is expanded or collapsed, a pager tab is selected, or a reader preview index is set. What index
 * means depends on kind.
 */
package app.alvinor.member

import android.view.View
import app.reader.PreviewAdapter
import app.voucher.yearbook.VoucherYearbookAdapter
import com.bravemex.android.R
import com.bravemex.android.book.BookAuthorActivity
import com.bravemex.ui.MyPagerSlidingTabStrip

class IndexedClickListener(
    @JvmField val target: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as OptionAdapter
                adapter.itemClick(adapter.currentList[index] as Any)
            }

            1 -> {
                val adapter = target as VoucherYearbookAdapter
                adapter.listener.invoke(adapter.data[index])
            }

            2 -> {
                // Toggles between the collapsed and the full text
                val activity = target as BookAuthorActivity
                if (activity.initialized) {
                    // Here index is the collapsed line limit, not a position. When initialized is
                    // set, the text shrinks to index lines; otherwise it grows to its full line
                    // count, and then the flag is flipped.
                    activity.about.maxLines = index
                    activity.expandImage.setImageResource(R.drawable.button_expand)
                } else {
                    activity.about.maxLines = activity.about.lineCount
                    activity.expandImage.setImageResource(R.drawable.button_expand_close)
                }
                activity.initialized = !activity.initialized
            }

            3 -> {
                val strip = target as MyPagerSlidingTabStrip
                strip.viewPager.currentItem = index
            }

            else -> {
                val adapter = target as PreviewAdapter
                adapter.reader.setDisplayIndexCall(index)
            }
        }
    }

}
