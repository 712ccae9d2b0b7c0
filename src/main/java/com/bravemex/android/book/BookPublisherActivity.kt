/*
 * Shows one publisher's books in a paged grid, filtered by a category chosen from an end-side
 * drawer. The publisher comes from the intent extras or from a numeric "id" query parameter on the
 * intent's data URI, and the screen finishes when neither is present. onCreate binds the views and
 * builds the grid and the category list, then calls loadCategories and selectCategory.
 * selectCategory calls loadBooks(0), which starts an ApiTask tagged "taskBookPub". Its reply
 * arrives in onMyApiResult or onMyApiError, which hide the loaders and then replace or extend the
 * adapter's books. The loading, firstLoad and hasMore flags carry the paging state between these
 * calls.
 */
package com.bravemex.android.book

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.book.ui.BookListListener
import app.book.ui.CategoryAdapter
import app.book.ui.ZineGridAdapter
import app.callbacks.ViewActionRunnable
import app.core3.AppUtils
import app.core3.PrefUtil
import book.BookRepository
import di.InjectionProvider
import app.download.SwitchDrawerListener
import app.pagination.NoOpClickListener
import app.prefs.PrefsHelper
import app.ui.base.BaseOfflineActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bravemex.android.R
import com.bravemex.model.Category
import com.bravemex.model.book.Book
import com.bravemex.model.book.BookPublisher
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyConfig
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

class BookPublisherActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface, BookListListener {
    lateinit var categoryDrawerList: RecyclerView
    lateinit var breadcrumbText: TextView
    lateinit var categoryCount: TextView
    lateinit var flyingMenu: View
    lateinit var breadcrumb: View
    lateinit var bookRecyclerView: RecyclerView
    lateinit var fab: FloatingActionButton
    lateinit var swipeLayout: SwipeRefreshLayout
    lateinit var topButton: FloatingActionButton
    lateinit var toolbar: MaterialToolbar
    lateinit var searchText: TextView

    var bookAdapter: ZineGridAdapter? = null
    var publisher: BookPublisher? = null
    /**
     * Holds the validated numeric id from the URI, or stays empty. When it is non-empty it takes
     * precedence over publisher.id in both loadBooks and loadCategories.
     */
    var publisherIdParam = ""
    var selectedCategory: Category? = null
    var selectedParentCategory: Category? = null
    var bookTask: ApiTask? = null
    var categoryTask: ApiTask? = null
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var categoryAdapter: CategoryAdapter
    @Inject
    lateinit var bookRepository: BookRepository
    var handler: Handler? = null
    var flyingMenuRunnable: ViewActionRunnable? = null
    var screenHeight = 0
    lateinit var smallLoader: View
    lateinit var fullLoader: View
    lateinit var drawerLayout2: DrawerLayout
    /**
     * 0 means no category filter. It is sent as a path segment of the book URL.
     */
    var categoryId: Long = 0

    /**
     * onCreate sets this to 48 before any request is made, so the initial 12 is never used in a
     * URL.
     */
    var pageSize = 12
    /**
     * loadBooks sets this to true, and both the book result and the book error set it back to
     * false.
     */
    var loading = false
    var hasMore = true
    /**
     * Decides whether the next book result replaces the adapter's data or appends to it. Only an
     * offset of 0 sets it to true.
     */
    var firstLoad = true
    val disposables = CompositeDisposable()
    var rootCategory: Category? = null

    private fun setCategoryCount(count: String) {
        categoryCount.text = count
    }

    /**
     * Cancels any running book task before starting a new one. For example, with publisher id 7,
     * categoryId 0, pageSize 48 and offset 96, the request is .../book/by-publisher/7/0/48/96.
     */
    fun loadBooks(offset: Int) {
        loading = true
        if (bookTask != null) bookTask!!.cancel(true)

        if (offset == 0) {
            firstLoad = true
            hasMore = true
            // During a swipe refresh the swipe indicator is already visible, so the full-screen
            // loader is shown only for other first-page loads.
            if (!swipeLayout.isRefreshing) {
                val anim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
                fullLoader.startAnimation(anim)
                fullLoader.visibility = View.VISIBLE
            }
        } else {
            firstLoad = false
            smallLoader.visibility = View.VISIBLE
        }
        val url =
            ("${MyConfig.BASE_API_URL}/book/by-publisher/${if (publisherIdParam.isNotEmpty()) publisherIdParam else publisher!!.id}/${categoryId}/${pageSize}/${offset}")
        bookTask = ApiTask(this@BookPublisherActivity, "taskBookPub")
        bookTask!!.execute(url)
    }

    fun loadCategories (category : Category?, isDeselect : Boolean) {
        val categories = ArrayList<Category>()
        // a category without children is replaced by the root category
        val parentCat = if (category != null && !category.hasChild) {
            rootCategory
        } else {
            category
        }
        // toLong() won't throw, because onCreate keeps only query values that toLongOrNull
        // accepts.
        val pubId = if (publisherIdParam.isNotEmpty()) publisherIdParam.toLong() else publisher!!.id
        // A null parentCat, including a null rootCategory, requests parent id 0. The observer gets
        // the parent, an empty list to fill and the isDeselect flag.
        bookRepository.getCategories(parentCat?.id ?: 0L, pubId)
            .subscribe(BookCategoryObserver(this, parentCat, categories, isDeselect))
    }

    fun setupRecyclerView () {
        // Keeps the books already loaded so that building a new adapter, for example after the
        // span changes, does not empty the grid.
        val books = bookAdapter?.data
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.preferences!!
        val defaultSpan = prefs.getInt("tag_grid_spanbook_publisher", 2)
        // Tablets always use the column-count resource and ignore the saved span. Phones use the
        // saved value, which defaults to 2.
        val span =  if (AppUtils.isTablet) resources.getInteger(
            R.integer.column_count_edisi
        ) else defaultSpan
        gridLayoutManager = GridLayoutManager(this, span)
        bookAdapter = ZineGridAdapter()
        if (books != null) bookAdapter!!.data = books
        bookRecyclerView.layoutManager = gridLayoutManager
        bookRecyclerView.adapter = bookAdapter
    }

    override fun selectCategory(category: Category?) {
        // A null category becomes id 0, meaning all books. loadBooks(0) then restarts paging from
        // the first page.
        categoryId = category?.id ?: 0
        loadBooks(0)

        // In the id-0 case, categoryCount keeps its previous text.
        if (category == null || category.id == 0L) {
            breadcrumbText.text = getString(R.string.buku_sejenisnya)
        }
        else {
            breadcrumbText.text = category.title
            categoryCount.text = category.itemsTxt.toString()
        }

        if (drawerLayout2.isDrawerOpen(Gravity.END)) drawerLayout2.closeDrawer(Gravity.END)
    }

    override fun onBackPressed () {
        // If this activity is the only one in its task, back restarts the main activity instead of
        // closing the task.
        if (isTaskRoot) {
            restartMainActivity()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before loadCategories, which uses bookRepository.
        InjectionProvider.getViewModelInjection().inject(this)
        setContentView(R.layout.book_activity_publisher)

        val intent = intent.extras
        if (intent != null) {
            publisher = intent.getParcelable("extraBookPublisher")
            selectedCategory = intent.getParcelable("extraSelectedCategory")
            selectedParentCategory = intent.getParcelable("extraSelectedCategoryParent")
        }
        val uri = getIntent().data
        // Only ids that parse as a Long are kept. For example, "42" is kept and "abc" becomes "".
        if (uri != null) publisherIdParam = uri.getQueryParameter("id")?.takeIf { it.toLongOrNull() != null } ?: ""
        if (publisher == null && publisherIdParam.isEmpty()) {
            finish()
            return
        }

        toolbar = findViewById(R.id.toolbar)
        searchText = findViewById(R.id.edit_text_search)
        drawerLayout2 = findViewById(R.id.bpub_drawer_layout)
        categoryDrawerList = findViewById(R.id.bpub_category_drawer)
        categoryCount = findViewById(R.id.bpub_category_count)
        breadcrumbText = findViewById(R.id.bpub_breadcrumb_text)
        breadcrumb = findViewById(R.id.bpub_breadcrumb)
        bookRecyclerView = findViewById(R.id.bpub_recycle_view)
        fullLoader = findViewById(R.id.bpub_loader_full)
        smallLoader = findViewById(R.id.bpub_loader_small)
        swipeLayout = findViewById(R.id.bpub_swipe_layout)
        fab = findViewById(R.id.bpub_fab)
        flyingMenu = findViewById(R.id.bpub_flying_menu)
        topButton = findViewById(R.id.button_top)

        pageSize = 48
        AppUtils.dpToPx(16F)
        // This padding is handed to the scroll listener.
        val loadPadding = AppUtils.dpToPx(48F)
        handler = Handler(Looper.getMainLooper())
        flyingMenuRunnable = ViewActionRunnable(this, 29)
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // onResume uses this screen height to place the flying menu when no saved position exists.
        screenHeight = size.y

        if (publisher != null) toolbar.title = publisher!!.name
        toolbar.setNavigationOnClickListener(BookPublisherClickListener(this, 3))
        toolbar.setOnMenuItemClickListener(BookPublisherMenuListener(this))
        val changeLayoutMenu = toolbar.menu.findItem(R.id.menu_book_publisher_layout)
        val canChangeGrid = resources.getBoolean(R.bool.is_can_change_grid)
        // When the saved span is 2, the menu item shows the list icon. Any other value shows the
        // grid icon. If grid switching is disabled, the item is hidden.
        if (canChangeGrid) {
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val prefs = PrefsHelper.preferences!!
            val column = prefs.getInt("tag_grid_spanbook_publisher", 2)
            if (column == 2) changeLayoutMenu.setIcon(R.drawable.ic_view_list_black_24dp)
            else changeLayoutMenu.setIcon(R.drawable.ic_view_grid_black_24dp)
        }
        else changeLayoutMenu.isVisible = false

        categoryAdapter = CategoryAdapter(this)
        categoryDrawerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        categoryDrawerList.adapter = categoryAdapter
        fullLoader.setOnClickListener(NoOpClickListener(2))
        // The same listener class handles both menu clicks and swipe refresh.
        swipeLayout.setOnRefreshListener(BookPublisherMenuListener(this))
        fab.setOnClickListener(BookPublisherClickListener(this, 0))
        fab.hide()
        if (publisher != null) searchText.text = "Cari ${publisher!!.name}"
        searchText.setOnClickListener(BookPublisherClickListener(this, 1))

        bookRecyclerView.setHasFixedSize(true)
        bookRecyclerView.visibility = View.VISIBLE
        bookRecyclerView.addOnScrollListener(BookPublisherScrollListener(this, loadPadding))
        topButton.setOnClickListener(BookPublisherClickListener(this, 2))

        drawerLayout2.addDrawerListener(SwitchDrawerListener(this, 3))
        // Order matters here. The adapter must exist before selectCategory starts loadBooks,
        // because the result handler dereferences bookAdapter!!. Categories load with isDeselect
        // true only when no category was passed in.
        setupRecyclerView()
        loadCategories(selectedParentCategory, selectedCategory == null)
        selectCategory(selectedCategory)
    }

    override fun onDestroy () {
        // Cancels both API tasks, removes the pending flying-menu callback and disposes the
        // subscriptions before the base class tears down.
        if (categoryTask != null) {
            categoryTask!!.cancel()
            categoryTask = null
        }
        if (bookTask != null) {
            bookTask!!.cancel()
            bookTask = null
        }
        if (handler != null && flyingMenuRunnable != null) {
            handler!!.removeCallbacks(flyingMenuRunnable!!)
        }
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    /**
     * A failed book page only clears the loaders and the loading flag, and it leaves hasMore
     * unchanged. A failed category request sends the same category request again.
     */
    override fun onMyApiError (code: String, message: String?) {
        when (code) {
            "taskBookPub" -> {
                loading = false
                fullLoader.visibility = View.GONE
                smallLoader.visibility = View.GONE
                swipeLayout.setRefreshing(false)
            }
            "taskCategoryPub" -> {
                if (categoryTask != null) {
                    categoryTask!!.cancel()
                }
                val url =
                    ("${MyConfig.BASE_API_URL}/book/categories/${if (publisherIdParam.isNotEmpty()) publisherIdParam else publisher!!.id}")
                categoryTask = ApiTask(this, "taskCategoryPub")
                categoryTask!!.execute(url)
            }
        }
    }

    override fun onMyApiResult (code: String, json: String?) {
        when (code) {
            "taskBookPub" -> {
                loading = false
                fullLoader.visibility = View.GONE
                smallLoader.visibility = View.GONE
                swipeLayout.setRefreshing(false)

                val newBooks = Book.parseJson(json)
                // An empty page sets hasMore to false and leaves the adapter untouched.
                if (newBooks.size == 0) {
                    hasMore = false
                } else {
                    // When the screen was opened by id alone, the publisher is taken from the
                    // first book. It then fills the title and the search hint.
                    if (publisher == null) {
                        publisher = newBooks[0].publisher
                        if (publisher != null) searchText.text = "Cari ${publisher!!.name}"
                        if (publisher != null) toolbar.title = publisher!!.name
                    }

                    hasMore = true
                    // The first page replaces the adapter's data. Later pages are appended to
                    // adapter.books, or become its list when it is null, followed by a full
                    // refresh.
                    if (firstLoad) {
                        bookAdapter!!.data = newBooks
                        firstLoad = false
                    } else {
                        val adapter = bookAdapter!!
                        val items = adapter.books
                        if (items == null) {
                            adapter.books = newBooks
                        } else {
                            items.addAll(newBooks)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            "taskCheckFav" -> {
                MyJson.getJSONObject(json)
            }
        }
    }

    override fun onResume () {
        super.onResume()
        fab.hide()
        // The saved Y position is stored as a string. A value of 0 or less centers the menu
        // instead: for example, a screen height of 1920 places it at 960.
        val loadedPos = PrefUtil.getString("fly_menu_pos_y", "0").toFloat()
        if (loadedPos > 0) flyingMenu.y = loadedPos
        else flyingMenu.y = (screenHeight / 2).toFloat()
        flyingMenu.visibility = View.VISIBLE
    }

    fun openCategoryClick (view: View) {
        // The drawer opens only if it is not already open.
        if (!drawerLayout2.isDrawerOpen(categoryDrawerList)) {
            drawerLayout2.openDrawer(categoryDrawerList)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
