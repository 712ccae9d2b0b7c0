/*
 * Shows the user's saved books in a grid and reloads them through a LibraryBookPresenter every
 * time the fragment resumes. Whether books are grouped by publisher is read from shared
 * preferences, and an OnReloadDataLibraryEvent flips that setting. onBooksLoaded fills the
 * NewspaperLibraryAdapter and showEmptyState empties it; both stop the swipe-refresh spinner. Item
 * actions arrive through the LibraryDataListener callbacks, which open the delete bottom sheet or
 * the book screen, queue a download or open the PDF reader. The fragment stays registered on the
 * default EventBus from setupView until onDestroyView.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.base.MvpPresenter
import app.base.MvpView
import app.binding.LibraryFragmentContentBinding
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.library.LibraryBookActivity
import com.bravemex.android.revamp.event.OnReloadDataLibraryEvent
import com.bravemex.android.revamp.event.RefreshButtonLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.android.revamp.utils.base.BaseFragment
import com.bravemex.db.LibraryData
import app.core3.DownloadQueue
import app.core3.AppUtils
import app.initializer.LibraryTypeNames
import librarybook.BookPresenter
import librarybook.LibraryBookPresenter
import category.LibraryCategory as LibraryType
import welbetec.listener.LibraryDataListener
import app.library2.NewspaperLibraryAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper

class LibraryBookFragment : BaseFragment<LibraryFragmentContentBinding, LibraryBookFragment, BookPresenter>(), LibraryDataListener,
    MvpView {
    /**
     * Returns the stored "tag_library_book_publisher" flag, which is true when it was never
     * written. It creates the shared PrefsHelper.preferences from the activity if needed, so
     * calling it while detached throws from requireActivity.
     */
    fun isGroupByPublisher(): Boolean {
        val context: Context = requireActivity()
        // The shared preferences are opened on first use
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        return PrefsHelper.preferences!!.getBoolean("tag_library_book_publisher", true)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so the
     * isGroupByPublisher call that onReloadData makes right after this already sees the new value.
     */
    private fun setGroupByPublisher(groupByPublisher: Boolean) {
        val context: Context = requireActivity()
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        PrefsHelper.preferences!!.edit().putBoolean("tag_library_book_publisher", groupByPublisher).apply()
    }

    override fun getScreenName(): String = "library book"

    /**
     * Stays null until setupView runs, which is why every use goes through a safe call.
     */
    var adapter: NewspaperLibraryAdapter? = null

    override fun createPresenter(): BookPresenter {
        return LibraryBookPresenter()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return LibraryFragmentContentBinding.inflate(inflater, parent)
    }

    override fun setupView() {
        // Registered with each view, since onDestroyView unregisters.
        EventBus.getDefault().register(this)
        adapter = NewspaperLibraryAdapter(requireContext(), "books", this)
        binding.fragLibRecycleView.setHasFixedSize(true)
        binding.fragLibRecycleView.setClipToPadding(false)
        // The column count comes from a resource, so the grid can have a different width on
        // different screen configurations.
        binding.fragLibRecycleView.setLayoutManager(
            GridLayoutManager(
                requireContext(),
                resources.getInteger(R.integer.column_count_edisi)
            )
        )
        (binding.fragLibRecycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.fragLibRecycleView.setAdapter(adapter)
    }

    override fun setupListeners() {
        // Pull-to-refresh is handed to a MultiDispatchListener built from this fragment and the
        // value 27.
        binding.fragLibSwipeRefresh.setOnRefreshListener(MultiDispatchListener(this, 27))
    }

    /**
     * Left empty because loading happens in onResume, which also covers returning to the screen.
     */
    override fun setupData() {}


    /**
     * Copies the list into a new ArrayList, so the adapter does not share the caller's list. It
     * then hides the empty view, stops the spinner and posts a RefreshButtonLibraryEvent on the
     * default bus.
     */
    fun onBooksLoaded(libUserDatas: MutableList<LibraryData>) {
        binding.libraryEmptyView.visibility = View.GONE
        adapter?.libraryDatas = libUserDatas.toCollection(ArrayList())
        binding.fragLibSwipeRefresh.isRefreshing = false
        EventBus.getDefault().post(RefreshButtonLibraryEvent())
    }

    /**
     * Existing items are cleared in place and the adapter is notified only when there are items,
     * so an already empty grid is not redrawn.
     */
    fun showEmptyState() {
        binding.fragLibSwipeRefresh.isRefreshing = false
        binding.libraryEmptyView.visibility = View.VISIBLE
        binding.textEmptyCaption.text = getString(R.string.library_message_empty_book)
        if ((adapter?.libraryDatas?.size ?: 0) > 0) {
            adapter?.libraryDatas?.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun get(): Any {
        return this
    }

    /**
     * Opens the delete bottom sheet only when LibraryTypeNames recognises the item's type;
     * otherwise nothing happens. The type is passed as an enum ordinal, so the sheet must read it
     * back against the same enum order.
     */
    override fun onLoad(data: LibraryData?) {
        val libraryType = LibraryTypeNames.typeOf(data)
        if (libraryType != null) {
            val appCompatActivity = requireActivity() as AppCompatActivity
            val sheetFragment = LibraryDeleteBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DATA", data)
                    putInt("TYPE", libraryType.ordinal)
                    putBoolean("HISTORY", false)
                }
            }
            sheetFragment.show(
                appCompatActivity.supportFragmentManager,
                "delete library"
            )
        }
    }

    /**
     * Opens LibraryBookActivity with the item under "libDataBook", using a fade transition.
     */
    override fun onSave(data: LibraryData?) {
        val intent = Intent(requireActivity(), LibraryBookActivity::class.java)
        intent.putExtras(Bundle().apply {
            putParcelable("libDataBook", data)
        })
        AppUtils.startActivityWithFade(requireActivity(), intent)
    }

    /**
     * Pairs with the registration in setupView. Unregistering here lets the next view register
     * again, since EventBus rejects a second registration of the same subscriber.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * The sticky event is removed whatever its type, so only BOOK events change the grouping, but
     * no event is delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadData(event: OnReloadDataLibraryEvent) {
        // Toggles grouping by publisher and reloads the books
        if (event.type === LibraryType.BOOK) {
            // Example: if the stored flag is true, false is written and the books are reloaded
            // ungrouped.
            setGroupByPublisher(!isGroupByPublisher())
            (getPresenter() as LibraryBookPresenter).loadBooks(isGroupByPublisher())
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Reloads each time the fragment becomes visible, using the current grouping setting.
     */
    override fun onResume() {
        super.onResume()
        (getPresenter() as LibraryBookPresenter).loadBooks(isGroupByPublisher())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        // Reuses onResume to reload the list with the current grouping.
        onResume()
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onStart(data: LibraryData) {
        // Queues the item with both flags false.
        DownloadQueue.startDownload(data, false, false)
    }

    override fun onUpdate(data: LibraryData) {
        // Opens the item in the PDF reader with the arguments 0 and false.
        AppUtils.openPdfReader(requireActivity(), data, 0, false)
    }
}
