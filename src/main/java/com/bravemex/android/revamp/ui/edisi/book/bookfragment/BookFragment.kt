/*
 * Shows the books of one category as a grid or a list and opens a book's detail screen when one is
 * tapped. The category comes from the "category_id" argument. Loads go through BookListViewModel,
 * whose bookLiveData is observed in onCreate for the fragment's whole life, so results reach a
 * callback holding this fragment even across view recreation. The layout, either list or grid plus
 * the grid's column count, is read from shared preferences. It is applied again whenever a sticky
 * RefreshLayoutListEvent arrives on the main thread. Touches on the list are also fed to a gesture
 * detector without being consumed.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookfragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bookgrid.BookGestureListener
import bookgrid.BookObserver
import bookgrid.BookScrollListener
import bookgrid.LoadBooksCallback
import app.book.list.BookAdapter
import app.book.list.ItemClickHolder
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.event.RefreshLayoutListEvent
import com.bravemex.android.revamp.ui.edisi.book.BookViewModel
import com.bravemex.android.revamp.ui.listener.ButtonToTopListener
import app.binding.BookFragmentBinding
import di.InjectionProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import app.core3.AppUtils

class BookFragment : BaseFragment(), RecyclerView.OnItemTouchListener {
    var _binding: BookFragmentBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, where _binding is
     * null.
     */
    val binding: BookFragmentBinding
        get() = _binding!!
    /**
     * Paging state shared with the scroll listener and the load callback, which both receive this
     * fragment.
     */
    var offset: Int = 0
    var lastpage: Boolean = false
    var loading: Boolean = false

    val viewModel: BookListViewModel by viewModels()

    private val gestureDetector: GestureDetector by lazy { GestureDetector(context, BookGestureListener(this)) }
    var buttonToTopListener: ButtonToTopListener? = null

    // A tapped book opens BookDetailActivity with it.
    val adapter: BookAdapter by lazy { BookAdapter(ItemClickHolder { book: Any? ->
        startActivity(Intent(context, BookDetailActivity::class.java).putExtra("book", (book as Book).move())) }) }

    val bookViewModel: BookViewModel by activityViewModels()

    /**
     * Applies a column count only when the list uses a grid: tablets take it from resources,
     * phones from the "tag_grid_span_book" preference with 2 as the default; the layout manager
     * and adapter are then set on the list again.
     */
    fun updateLayoutManager() {
        if (binding.recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
            var columns = if (AppUtils.isTablet) {
                // Tablet
                resources.getInteger(R.integer.column_count_edisi)
            } else {
                // Smarthpone
                val context = requireContext()
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                PrefsHelper.preferences!!.getInt("tag_grid_span_book", 2)
            }
            layoutManager.setSpanCount(columns)
        }
        binding.recyclerView.setLayoutManager(binding.recyclerView.getLayoutManager())
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * The event is sticky, so it is removed after handling; otherwise it would be delivered again
     * the next time this fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLayout(refreshLayoutListEvent: RefreshLayoutListEvent){
        updateLayoutManager()
        TransitionManager.beginDelayedTransition(binding.recyclerView)
        adapter.notifyDataSetChanged()
        EventBus.getDefault().removeStickyEvent(refreshLayoutListEvent);
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    /**
     * Every touch is passed to the gesture detector, but returning false leaves the event to the
     * list and its items.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? ButtonToTopListener)?.let { buttonToTopListener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InjectionProvider.getViewModelInjection().inject(this)
        super.onCreate(savedInstanceState)

        // The observer is tied to this fragment, so it survives view recreation and only
        // receives updates while the fragment is started.
        activity?.let { activity ->
            viewModel.bookLiveData.observe(this, BookObserver(LoadBooksCallback(this)))
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = BookFragmentBinding.inflate(getLayoutInflater(), container)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view, and unregistering pairs with the
        // register in onViewCreated so events are not delivered while there is no view.
        _binding = null
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Without the argument the category is 0.
        viewModel.categoryId = arguments?.getLong("category_id") ?: 0L

        binding.root.setOnRefreshListener {
            viewModel.loadBooks()
        }

        context?.apply {
                binding.recyclerView.setPadding(AppUtils.dpToPx(8.0f), AppUtils.dpToPx(24.0f), AppUtils.dpToPx(8.0f), 0)
            binding.recyclerView.setLayoutManager(
                GridLayoutManager(
                    context,
                    2
                )
            )
                val layoutManager = binding.recyclerView.getLayoutManager()
                if (binding.recyclerView.getLayoutManager() != null) {
                    val recyclerView = binding.recyclerView
                    // Shared preferences are opened once and cached
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }
                    val isListView = PrefsHelper.preferences!!.getBoolean("tag_list_view_book", false)
                    if (isListView) recyclerView.setLayoutManager(LinearLayoutManager(this))
                    // GridLayoutManager extends LinearLayoutManager, so either manager fits this
                    // type and can be handed to the scroll listener.
                    val manager: LinearLayoutManager = if (isListView) recyclerView.getLayoutManager() as LinearLayoutManager
                    else layoutManager as GridLayoutManager
                    recyclerView.addOnScrollListener(BookScrollListener(this@BookFragment, manager))
                }
        }
        // Sets the span count on the grid created above before the adapter is attached.
        updateLayoutManager()
        binding.recyclerView.setAdapter(null)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addOnItemTouchListener(this)
        // The adapter outlives the view, so a recreated view does not fetch again when books are
        // already loaded or the last page was reached.
        if (adapter.bookDatas.size == 0 && !lastpage) {
            viewModel.loadBooks()
        }
    }
}
