/*
 * Lists the books of one publisher group, chosen by a banner or a tab, in a grid with an optional
 * image header, pull-to-refresh, paging on scroll and a toggle between two column counts kept in
 * shared preferences. onCreate sets up the recycler, span lookup, grid mode, paginator and
 * observers. A selected banner or tab makes the view model call refreshBooks; the resulting book
 * list fills the adapter, and the group state sets the header and the title. A book emitted on
 * bookSelectLiveData opens the detail screen.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseActivity
import androidx.lifecycle.ViewModelProvider
import app.bookpublisher.ui.BookPublisherGroupProvider
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import app.book.ui2.BookAdapter
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel
import app.util2.Resource
import app.util2.ResourceStatus as Status
import app.util2.setOnSafeClickListener
import app.binding.RefreshableListBinding
import app.prefs.PrefsHelper
import app.bookpublisher.ui.BookPublisherGroupPaginator
import publisher.BookPublisherHeaderAdapter
import app.bookpublisher.ui.GridSpanSizeLookup

class BookPublisherGroupActivity : BaseActivity() {

  /**
   * The binding, factory and book adapter come from BookPublisherGroupProvider with indexes 4, 0
   * and 2; a wrong index fails at the cast.
   */
  val binding: RefreshableListBinding by lazy { BookPublisherGroupProvider(this, 4).invoke() as RefreshableListBinding }
  val viewModel: BookPublisherGroupViewModel by viewModels {
    BookPublisherGroupProvider(this, 0).invoke() as ViewModelProvider.Factory
  }
  private val headerAdapter: BookPublisherHeaderAdapter by lazy { BookPublisherHeaderAdapter() }
  val adapter: BookAdapter by lazy { BookPublisherGroupProvider(this, 2).invoke() as BookAdapter }

  /**
   * Has no effect unless the is_can_change_grid resource is true; the hard cast throws if the
   * recycler's layout manager is not a GridLayoutManager.
   */
  fun setGridSpan(gridSpan: Int) {
    val config = resources.getBoolean(R.bool.is_can_change_grid)
    if (config) {
      val manager = binding.recycler.layoutManager as GridLayoutManager
      manager.spanCount = gridSpan
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    binding.recycler.adapter = adapter
    (binding.recycler.layoutManager as? GridLayoutManager)?.apply {
      spanSizeLookup = GridSpanSizeLookup(this@BookPublisherGroupActivity, this, 0)
    }
    // The preference "tag_grid_spanbook_publisher" holds 2 (the default) for column_count_edisi
    // columns and 1 for one more. With a count of 2, that gives 2 or 3 columns. The visible menu
    // item is the one that switches to the other mode, and both are hidden when the grid cannot
    // change.
    val config = resources.getBoolean(R.bool.is_can_change_grid)
    if (config) {
      setGridSpan(
          if (PrefsHelper.getSharedPrefs(this).getInt(
                  "tag_grid_spanbook_publisher", 2
              ) == 2
          )
            resources.getInteger(R.integer.column_count_edisi)
          else
            resources.getInteger(R.integer.column_count_edisi) + 1
      )
      if (PrefsHelper.getSharedPrefs(this).getInt(
              "tag_grid_spanbook_publisher",
              2
          ) == 2
      ) {
        binding.toolbar.menu.findItem(R.id.item_grid)
            .setVisible(true)
        binding.toolbar.menu.findItem(R.id.item_grid_3)
            .setVisible(false)
      } else {
        binding.toolbar.menu.findItem(R.id.item_grid)
            .setVisible(false)
        binding.toolbar.menu.findItem(R.id.item_grid_3)
            .setVisible(true)
      }
    } else {
      binding.toolbar.menu.findItem(R.id.item_grid)
          .setVisible(false)
      binding.toolbar.menu.findItem(R.id.item_grid_3)
          .setVisible(false)
    }
    // The paginator is attached only when the recycler already has a layout manager.
    binding.recycler.layoutManager?.run {
      binding.recycler.addOnScrollListener(BookPublisherGroupPaginator(this, this@BookPublisherGroupActivity))
    }

    binding.swipeRefresh.setOnRefreshListener {
      binding.swipeRefresh.isRefreshing = true
      viewModel.refreshBooks()
    }

    binding.toolbar.setNavigationOnClickListener { finish() }
    if (resources.getBoolean(R.bool.is_can_change_grid)) {
      // Each item applies its column count, saves the matching preference value, hides itself and
      // shows the other item, which keeps the same state that onCreate builds at startup.
      binding.toolbar.setOnMenuItemClickListener {
        return@setOnMenuItemClickListener when (it.itemId) {
          R.id.item_grid -> {
            setGridSpan(resources.getInteger(R.integer.column_count_edisi) + 1)
            PrefsHelper.getSharedPrefs(this@BookPublisherGroupActivity).edit()
                .putInt(
                    "tag_grid_spanbook_publisher",
                    1
                )
                .apply()
            it.isVisible = false
            binding.toolbar.menu.findItem(R.id.item_grid_3)
                .setVisible(true)
            return@setOnMenuItemClickListener true
          }
          R.id.item_grid_3 -> {
            setGridSpan(resources.getInteger(R.integer.column_count_edisi))
            PrefsHelper.getSharedPrefs(this@BookPublisherGroupActivity).edit()
                .putInt(
                    "tag_grid_spanbook_publisher",
                    2
                )
                .apply()
            it.isVisible = false
            binding.toolbar.menu.findItem(R.id.item_grid)
                .setVisible(true)
            return@setOnMenuItemClickListener true
          }
          else -> return@setOnMenuItemClickListener false
        }
      }
    }

    // post queues the hide on the button's message queue, so it runs after the scroll request has
    // been made.
    binding.fab2.setOnSafeClickListener {
      binding.recycler.scrollToPosition(0)
      binding.fab2.post { binding.fab2.hide() }
    }

    viewModel.bookBannerSelectLiveData.observe(this, ::selectBookBanner)
    viewModel.bookTabSelectLiveData.observe(this, ::selectBookGroup)
    // This LiveData carries a plain list, so it is wrapped as SUCCESS; showBooks then also stops
    // the refresh spinner.
    viewModel.bookTabListLiveData.observe(this) { showBooks(Resource(Status.SUCCESS, it, null)) }
    viewModel.bookTabLiveData.observe(this, ::handleGroupState)
    viewModel.bookSelectLiveData.observe(this) { handleBook(it.data) }
  }

  /**
   * A null banner triggers no refresh.
   */
  private fun selectBookBanner(banner: BookBanner?) {
    if (banner != null) {
      viewModel.refreshBooks()
    }
  }

  /**
   * A null tab triggers no refresh.
   */
  private fun selectBookGroup(group: BookPublisherBannerTab?) {
    if (group != null) {
      viewModel.refreshBooks()
    }
  }

  private fun showBooks(resource: Resource<List<Book>>) {
    if (resource.status == Status.SUCCESS) {
      // Null data becomes an empty list, and the adapter always gets a fresh ArrayList copy.
      adapter.bookList = ArrayList(resource.data.orEmpty())
    }
    if (resource.status != Status.LOADING) {
      binding.swipeRefresh.isRefreshing = false
    }
  }

  /**
   * Only SUCCESS with data changes anything: it sets the header according to the image and always
   * sets the toolbar title. Other states are ignored here.
   */
  fun handleGroupState(resource: Resource<BookGroupPublisher>) {
    when (resource.status) {
      Status.SUCCESS -> resource.data?.let { data ->
        val imageUrl = data.image_url
        // The layout change is animated only when it was not started by a pull-to-refresh.
        if (!imageUrl.isNullOrEmpty() && !binding.swipeRefresh.isRefreshing) {
          TransitionManager.beginDelayedTransition(binding.root)
        }
        // The header is only shown when the group has an image
        if (!data.image_url.isNullOrEmpty()) {
          // Each SUCCESS with an image installs a new ConcatAdapter. Without an image, the
          // recycler goes back to the book adapter alone.
          binding.recycler.adapter = ConcatAdapter(headerAdapter, adapter)
          headerAdapter.setBookPublisherBannerTab(data)
          headerAdapter.notifyDataSetChanged()
        } else if (binding.recycler.adapter !== adapter) {
          binding.recycler.adapter = adapter
          headerAdapter.setBookPublisherBannerTab(null)
        }
        binding.toolbar.title = data.title
      }
      else -> Unit
    }
  }

  private fun handleBook(book: Book?) {
    // A null book is ignored.
    book ?: return
    val extras = Bundle().apply {
      putParcelable("book", book.move())
    }
    startActivity(
        Intent(this, BookDetailActivity::class.java)
            .putExtras(extras)
    )
  }

  override fun onResume() {
    super.onResume()
    // fab1 is hidden again each time the screen returns to the foreground.
    binding.fab1.hide()
  }

  companion object {
    const val UNSET = 0

    /** The header above the group's books (the span lookup asks it whether a header shows). */
    @JvmStatic
    fun headerAdapterOf(activity: BookPublisherGroupActivity): BookPublisherHeaderAdapter = activity.headerAdapter

    /** The pull-to-refresh: the group's books again. */
    @JvmStatic
    fun startRefreshing(activity: BookPublisherGroupActivity) {
      // Same steps as the swipe listener in onCreate, callable from outside the activity.
      activity.binding.swipeRefresh.isRefreshing = true
      activity.viewModel.refreshBooks()
    }

    @JvmStatic
    fun scrollToTop(activity: BookPublisherGroupActivity) {
      activity.binding.recycler.scrollToPosition(0)
    }
  }
}
