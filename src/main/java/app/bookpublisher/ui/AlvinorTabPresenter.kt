package app.bookpublisher.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewReleaseBinding
import app.book.list.BookAdapter
import app.book.list.ItemClickHolder
import app.home.BookItemClickListener
import app.home.BookListAdapter
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab

/**
 * The publisher's tabs, one row each: the tab's title over a strip of its editions. Layout mode 1
 * shows [loadingList] as placeholder rows while the first page loads, mode 2 the tabs set by
 * [setLists]. A book opens through [BookPublisherCallbacks.onBookClick], a tab's title or see-all
 * button through [BookPublisherCallbacks.onBannerTabSelected].
 */
class AlvinorTabPresenter(private val callbacks: BookPublisherCallbacks) :
    RecyclerView.Adapter<AlvinorTabPresenter.TabHolder>() {

    class TabHolder(val binding: NewReleaseBinding) : RecyclerView.ViewHolder(binding.root)

    private var layoutMode = 2

    private var lists: List<BookPublisherBannerTab> = emptyList()

    /** Three placeholder tabs, unequal by seq_no. */
    val loadingList: List<BookPublisherBannerTab> = List(3) { BookPublisherBannerTab.loading(it) }

    fun setLayoutMode(mode: Int) {
        layoutMode = mode
    }

    fun setLists(tabs: List<BookPublisherBannerTab>) {
        lists = tabs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = lists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder =
        TabHolder(NewReleaseBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_book_publisher_tab, parent, false)))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = lists[position]
        if (layoutMode == 1) {
            holder.binding.textViewNewReleaseLabel.text = ""
            holder.binding.recyclerViewNewRelease.adapter = BookAdapter(ItemClickHolder { }).apply { layoutMode = BookAdapter.VIEW_TYPE_LOADING }
            return
        }
        holder.binding.textViewNewReleaseLabel.text = tab.title
        holder.binding.recyclerViewNewRelease.adapter = BookListAdapter(BookItemClickListener(callbacks::onBookClick)).apply { submitList(tab.editions.orEmpty()) }
        holder.binding.textViewNewReleaseLabel.setOnSafeClickListener { callbacks.onBannerTabSelected(tab) }
        holder.binding.buttonSeeAllNewRelease.setOnSafeClickListener { callbacks.onBannerTabSelected(tab) }
    }
}
