/*
 * Shows a publisher's home screen: banners stacked above a list of publisher tabs, plus a category
 * drawer and a floating category button, all driven by LiveData from BookBannerPublisherViewModel.
 * onCreate wires the views and observers, then hands the publisher to the view model, either from
 * a parcelable extra or from the "id" query parameter of the launching URI. onResume calls
 * loadList each time the screen returns, and pull-to-refresh calls it too; the banner and tab
 * handlers stop the refresh spinner once a non-loading state arrives. Clicks on banners, tabs,
 * categories and the search field start other activities and pass the current publisher along.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.base.BaseActivity
import app.category.CategoryAdapter
import app.category.CategoryCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.book.BookPublisherActivity
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import com.bravemex.android.revamp.entity.move
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel
import com.bravemex.model.book.BookPublisher as BookPublisherModel
import app.util2.Resource
import app.util2.ResourceStatus as Status
import app.binding.PublisherActivityBinding
import logging.Logger
import app.prefs.PrefsHelper
import app.bookpublisher.ui.BookBannerAdapter
import app.bookpublisher.ui.BookBannerListener
import app.bookpublisher.ui.BookPublisherCallbacks
import app.bookpublisher.ui.BookPublisherMenuHandler
import app.bookpublisher.ui.AlvinorTabPresenter
import app.bookpublisher.ui.BookBannerPublisherProvider

class BookBannerPublisherActivity : BaseActivity(), BookBannerListener, BookPublisherCallbacks, CategoryCallback {

  /**
   * Each lazy member asks BookBannerPublisherProvider with its own index (0 to 3) and casts the
   * result, so an index that yields another type throws ClassCastException the first time the
   * member is read.
   */
  private val bookBannerHolderAdapter: BookBannerAdapter by lazy { BookBannerPublisherProvider(this, 0).invoke() as BookBannerAdapter }
  private val categoryAdapter: CategoryAdapter by lazy { BookBannerPublisherProvider(this, 1).invoke() as CategoryAdapter }
  private val bookPublisherTabAdapter: AlvinorTabPresenter by lazy { BookBannerPublisherProvider(this, 2).invoke() as AlvinorTabPresenter }
  /**
   * Uses the default ViewModel factory, so the view model outlives configuration changes while
   * this activity is recreated.
   */
  val viewModel: BookBannerPublisherViewModel by viewModels()
  val binding: PublisherActivityBinding by lazy { BookBannerPublisherProvider(this, 3).invoke() as PublisherActivityBinding }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Reading binding here is what first creates it through the provider.
    setContentView(binding.root)

    // The tab adapter starts alone; handleBannerState later puts the banner adapter in front of it
    // inside a ConcatAdapter.
    binding.recyclerViewTab.adapter = bookPublisherTabAdapter
    binding.bookDrawerCategory.adapter = categoryAdapter
    binding.swipeRefresh.setOnRefreshListener {
      // The spinner is turned off again by handleBannerState or showPublisher once a state other
      // than LOADING arrives.
      binding.swipeRefresh.isRefreshing = true
      viewModel.loadList()
    }
    binding.editTextSearch.setOnClickListener {
      // A null publisher puts a null extra, so the search screen may receive no publisher.
      startActivity(
          Intent(this, BookPublisherActivity::class.java).apply {
            putExtra("extraBookPublisher", viewModel.bookPublisher?.move())
          }
      )
    }
    binding.topAppBar.setNavigationOnClickListener { finish() }
    binding.topAppBar.setOnMenuItemClickListener {
      // The detail item opens the publisher's description; the other opens the category drawer.
      BookPublisherMenuHandler(this).onMenuItemClick(it) || run {
        binding.drawer.openDrawer(GravityCompat.END)
        true
      }
    }

    viewModel.bookPublisherLiveData.observe(this, ::handlePublisher)
    viewModel.bookBannerLiveData.observe(this, ::handleBannerState)
    viewModel._bookCategoryInSet.observe(this, ::showCategories)
    viewModel.countCategoryItemLiveData.observe(this, ::updateCount)
    viewModel.bookPublisherListLiveData.observe(this, ::showPublisher)
    viewModel.bookSelectLiveData.observe(this, ::handleBook)

    // Two possible sources for the publisher: a parcelable extra converted by
    // BookPublisher.insert, or the "id" query parameter of the intent URI. If both are present,
    // both calls run and the URI id is passed last.
    intent?.extras?.getParcelable<BookPublisherModel>("extraBookPublisher")
        ?.let { publisher ->
          viewModel.setPublisher(BookPublisher.insert(publisher))
          FirebaseCrashlytics.getInstance()
              .log("home pubsliher = ${publisher.id}")
        }
    intent?.data?.let { data ->
      viewModel.setPublisherId(data.getQueryParameter("id"))
      FirebaseCrashlytics.getInstance()
          .log("home pubsliher = ${data.getQueryParameter("id")}")
    }
    // The callback starts disabled so Back behaves normally; the drawer listener enables it only
    // while the drawer is open, so Back then closes the drawer instead of leaving the screen.
    val drawerBackCallback = onBackPressedDispatcher.addCallback(this, false) {
      binding.drawer.closeDrawer(GravityCompat.END)
    }
    binding.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
      override fun onDrawerOpened(drawerView: View) {
        drawerBackCallback.isEnabled = true
      }

      override fun onDrawerClosed(drawerView: View) {
        drawerBackCallback.isEnabled = false
      }
    })
  }

  private fun handlePublisher(publisher: BookPublisher?) {
    binding.topAppBar.title = publisher?.name
  }

  /**
   * On SUCCESS with data, installs a new ConcatAdapter of banners and tabs, sets the banner list
   * and redraws it. SUCCESS and ERROR both hide the start loader, and any status but LOADING stops
   * the refresh spinner.
   */
  private fun handleBannerState(resource: Resource<List<BookBanner>>) {
    when (resource.status) {
      Status.SUCCESS -> {
        binding.loadingStart.visibility = View.GONE
        resource.data?.let { data ->
          // Banners are shown above the publisher tabs
          binding.recyclerViewTab.adapter = ConcatAdapter(bookBannerHolderAdapter, bookPublisherTabAdapter)
          bookBannerHolderAdapter.data = data
          bookBannerHolderAdapter.notifyDataSetChanged()
        }
      }
      Status.ERROR -> binding.loadingStart.visibility = View.GONE
      else -> Unit
    }
    if (resource.status != Status.LOADING) {
      binding.swipeRefresh.isRefreshing = false
    }
  }

  /**
   * Places the floating category button at the Y position saved in preferences, or at half the
   * screen height when nothing positive is saved (for a 1920 pixel tall screen, y becomes 960.0).
   * It then slides the button in from the right and replaces the drawer's category list.
   */
  private fun showCategories(categories: List<Category>) {
    val savedY = PrefsHelper.getFlyMenuPosY(this)
    val categoryView = binding.bookFlyingMenu
    binding.topAppBar.height
    val point = Point()
    windowManager.defaultDisplay.getSize(point)
    val screenHeight = point.y
    if (savedY > 0f) {
      categoryView.y = savedY
    } else {
      categoryView.y = screenHeight.toFloat() / 2
    }
    // Tapping the floating button opens the same end drawer as the toolbar menu.
    binding.bookFlyingMenu.setOnClickListener { binding.drawer.openDrawer(GravityCompat.END) }
    binding.bookFlyingMenu.apply {
      animation = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
      visibility = View.VISIBLE
    }
    // Submitting null first means the new categories are set from an empty list rather than
    // compared with the previous one.
    categoryAdapter.submitList(null)
    categoryAdapter.submitList(categories)
  }

  /**
   * showCategories makes the button visible; whichever of the two observers fires last decides
   * whether it shows.
   */
  private fun updateCount(count: Int) {
    binding.bookFlyingMenu.visibility = if (count > 0) View.VISIBLE else View.GONE
  }

  /**
   * SUCCESS shows real tabs in layout mode 2; LOADING shows placeholder items in mode 1, but only
   * when the adapter is still empty, so a refresh keeps the current tabs on screen. ERROR logs the
   * message, which becomes the text "null" when the exception or its message is missing.
   */
  private fun showPublisher(resource: Resource<List<BookPublisherBannerTab>>) {
    when (resource.status) {
      Status.SUCCESS -> resource.data?.let { data ->
        bookPublisherTabAdapter.setLayoutMode(2)
        bookPublisherTabAdapter.setLists(data)
      }
      Status.ERROR -> Logger.tree.error((resource.exception?.message).toString())
      Status.LOADING -> if (bookPublisherTabAdapter.itemCount == 0) {
        // Placeholder items while the first page loads
        TransitionManager.beginDelayedTransition(binding.root)
        bookPublisherTabAdapter.setLayoutMode(1)
        bookPublisherTabAdapter.setLists(bookPublisherTabAdapter.loadingList)
      }
      else -> Unit
    }
    // Only stops the spinner when it is spinning, and never for a LOADING state.
    if (resource.status != Status.LOADING && binding.swipeRefresh.isRefreshing) {
      binding.swipeRefresh.isRefreshing = false
    }
  }

  private fun handleBook(book: Book?) {
    // A null book is ignored, so an empty value on the LiveData starts nothing.
    book?.let { onBookClick(it) }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the banner adapter's job reference when the activity is destroyed.
    bookBannerHolderAdapter.job = null
  }

  override fun onResume() {
    super.onResume()
    // loadList also runs on the first resume after onCreate, so the initial load comes from here.
    binding.bpubFab.hide()
    viewModel.loadList()
  }

  override fun onBookClick(book: Book) {
    // The detail screen reads the book under the "book" key, as converted by move().
    Bundle().apply {
      putParcelable("book", book.move())
    }.let { extras ->
      startActivity(
          Intent(this, BookDetailActivity::class.java)
              .putExtras(extras)
      )
    }
  }

  override fun setCurrentCategory(category: Category) {
    viewModel.updateCategory(category)
  }

  override fun onBannerClick(banner: BookBanner) {
    // A banner of type 1 asks the view model to load the book for its edition_id; the loaded book
    // comes back through bookSelectLiveData to handleBook and then onBookClick. Any other type
    // opens the group screen, and only when a publisher is set.
    if (banner.banner_type == 1) {
      viewModel.loadBook(banner.edition_id)
    } else {
      viewModel.bookPublisher?.let { publisher ->
        startActivity(
            Intent(this, BookPublisherGroupActivity::class.java).apply {
              putExtra("extra_book_banner", banner)
              putExtra("extra_book_publisher", publisher)
            }
        )
      }
    }
  }

  /**
   * Closes the drawer, resets the view model's category with updateCategory() without arguments,
   * and opens the publisher's book list with the chosen category, its active parent category and
   * the extraIsNewHomePublisher flag set to true.
   */
  override fun onCategorySelected(category: Category) {
    binding.drawer.closeDrawer(GravityCompat.END)
    viewModel.updateCategory()
    startActivity(
        Intent(this, BookPublisherActivity::class.java).apply {
          putExtra("extraBookPublisher", viewModel.bookPublisher?.move())
          putExtra(
              "extraSelectedCategory",
              category.move()
          )
          putExtra("extraIsNewHomePublisher", true)
          putExtra(
              "extraSelectedCategoryParent",
              viewModel.parentCategoryActive?.move()
          )
        }
    )
    binding.drawer.closeDrawer(GravityCompat.END)
  }

  override fun onBannerTabSelected(bannerTab: BookPublisherBannerTab) {
    // Does nothing while the view model has no publisher.
    viewModel.bookPublisher?.let { publisher ->
      startActivity(
          Intent(this, BookPublisherGroupActivity::class.java).apply {
            putExtra("extra_book_tab", bannerTab.dataParcel())
            putExtra("extra_book_publisher", publisher)
          }
      )
    }
  }

  companion object {
    const val UNSET = 0

    /** The pull-to-refresh: the banners and tabs again. */
    @JvmStatic
    fun startRefresh(activity: BookBannerPublisherActivity) {
      activity.binding.swipeRefresh.isRefreshing = true
      activity.viewModel.loadList()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showCategories(activity: BookBannerPublisherActivity, categories: List<*>) =
        activity.showCategories(categories as List<Category>)

    /** A fetched publisher names the screen. */
    @JvmStatic
    fun handlePublisherState(activity: BookBannerPublisherActivity, resource: Resource<*>) {
      if (resource.status == Status.SUCCESS) activity.handlePublisher(resource.data as BookPublisher?)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handleBannerState(activity: BookBannerPublisherActivity, resource: Resource<*>) =
        activity.handleBannerState(resource as Resource<List<BookBanner>>)
  }
}
