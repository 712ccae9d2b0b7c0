package app.bookpublisher.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewReleaseBinding
import app.book.list.BookAdapter
import app.book.list.ItemClickHolder
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab

/**
 * A publisher's tabs, one row each: the tab's title and a strip of its books. The title and the
 * see-all button open the tab; a book opens its detail.
 */
class AlvinorTabPresenter(private val callbacks: BookPublisherCallbacks) : RecyclerView.Adapter<AlvinorTabPresenter.TabViewHolder>() {
    class TabViewHolder(val binding: NewReleaseBinding) : RecyclerView.ViewHolder(binding.root)

    private var lists: List<BookPublisherBannerTab> = listOf()

    /** 1 shows the loading rows, 2 the tabs. */
    private var layoutMode = 2

    /** Rows shown while the first page loads. */
    val loadingList: List<BookPublisherBannerTab> = (0 until 3).map { BookPublisherBannerTab.loading(it) }

    fun setLayoutMode(mode: Int) {
        layoutMode = mode
    }

    fun setLists(tabs: List<BookPublisherBannerTab>) {
        lists = tabs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = lists.size

    override fun getItemViewType(position: Int): Int = layoutMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = NewReleaseBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_book_publisher_tab, parent, false))
        binding.recyclerViewNewRelease.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val binding = holder.binding
        val tab = lists[position]
        if (layoutMode == 1) {
            binding.textViewNewReleaseLabel.text = ""
            binding.recyclerViewNewRelease.adapter = null
            return
        }
        binding.textViewNewReleaseLabel.text = tab.title
        binding.root.visibility = if (tab.editions.isNullOrEmpty()) View.GONE else View.VISIBLE
        val books = BookAdapter(ItemClickHolder { book -> callbacks.onBookClick(book as Book) })
        books.layoutMode = 2
        books.bookDatas = ArrayList(tab.editions ?: emptyList())
        binding.recyclerViewNewRelease.adapter = books
        binding.buttonSeeAllNewRelease.setOnSafeClickListener { callbacks.onBannerTabSelected(tab) }
        binding.textViewNewReleaseLabel.setOnSafeClickListener { callbacks.onBannerTabSelected(tab) }
    }
}
