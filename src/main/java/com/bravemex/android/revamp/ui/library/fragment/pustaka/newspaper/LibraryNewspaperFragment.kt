/*
 * Shows the user's newspaper library items in a grid and reloads them through the presenter on
 * every resume, on pull-to-refresh and on EventBus events. Whether items are grouped by publisher
 * is a boolean kept in shared preferences, defaulting to true, and it is passed to every loadData
 * call. An OnReloadDataLibraryEvent of the newspaper type flips that setting. Adapter callbacks
 * route each item action: a delete bottom sheet, the newspaper screen, a queued download or the
 * PDF reader. showLibraryData and showEmptyMessage both stop the refresh spinner and post
 * RefreshButtonLibraryEvent, and EventBus registration in setupView is paired with unregistration
 * in onDestroyView.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.MvpPresenter
import app.base.MvpView
import com.bravemex.android.R
import com.bravemex.android.library.LibraryNewspaperActivity
import com.bravemex.android.revamp.event.OnReloadDataLibraryEvent
import com.bravemex.android.revamp.event.RefreshButtonLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.android.revamp.utils.base.BaseFragment
import com.bravemex.db.LibraryData
import app.binding.LibraryFragmentContentBinding
import app.library2.NewspaperLibraryAdapter
import welbetec.listener.LibraryDataListener
import category.LibraryCategory as LibraryType
import newspaperlibrary.LibraryNewspaperPresenter
import newspaperlibrary.LibraryNewspaperPresenterImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import app.initializer.LibraryTypeNames
import app.core3.AppUtils
import app.core3.DownloadQueue

class LibraryNewspaperFragment :
    BaseFragment<LibraryFragmentContentBinding, LibraryNewspaperFragment, LibraryNewspaperPresenter>(),
    LibraryDataListener, MvpView {

    /**
     * Nullable because it is created in setupView, so the ?. calls before then do nothing.
     */
    var adapter: NewspaperLibraryAdapter? = null
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryFragmentContentBinding =
        LibraryFragmentContentBinding.inflate(
            inflater,
            container
        )

    override fun setupView() {
        // Registered with each view, since onDestroyView unregisters.
        EventBus.getDefault().register(this)
        adapter = NewspaperLibraryAdapter(requireContext(), "newspaper", this)
        adapter?.setMinItemForShowingFolder(0)
        binding.fragLibRecycleView.setHasFixedSize(true)
        binding.fragLibRecycleView.clipToPadding = false
        binding.fragLibRecycleView.layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(R.integer.column_count_edisi))
        val animator = binding.fragLibRecycleView.itemAnimator as SimpleItemAnimator
        // The cast assumes the default item animator. Disabling change animations stops items from
        // cross-fading when they are rebound after a reload.
        animator.supportsChangeAnimations = false
        binding.fragLibRecycleView.adapter = adapter
    }

    override fun setupData() {
    }

    override fun setupListeners() {
        // Reads the current grouping preference on every refresh, so a refresh follows the latest
        // toggle.
        binding.fragLibSwipeRefresh.setOnRefreshListener {
            (getPresenter() as LibraryNewspaperPresenterImpl).loadData(isGroupByPublisher())
        }
    }

    override fun createPresenter(): LibraryNewspaperPresenter =
        LibraryNewspaperPresenterImpl()

    override fun getScreenName(): String = "library newspaper"
    override fun get(): Any = this

    override fun onLoad(data: LibraryData?) {
        // Items for which typeOf returns null get no sheet at all.
        val type = LibraryTypeNames.typeOf(data)
        if (type != null) {
            val activity = requireActivity() as AppCompatActivity
            val fragment = LibraryDeleteBottomSheetFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.run {
                putParcelable("DATA", data)
                // The type is sent as its ordinal, so the reader must map it back using the same
                // enum order.
                putInt("TYPE", type.ordinal)
                putBoolean("HISTORY", false)
            }
            fragment.show(activity.supportFragmentManager, "delete library")
        }
    }

    override fun onSave(data: LibraryData?) {
        Intent(requireActivity(), LibraryNewspaperActivity::class.java).also {
            val bundle = Bundle()
            // The newspaper screen must read the item from the "dataNews" key.
            bundle.putParcelable("dataNews", data)
            it.putExtras(bundle)
            AppUtils.startActivityWithFade(requireActivity(), it)
        }
    }

    override fun onStart(data: LibraryData) {
        DownloadQueue.startDownload(data, false, false)
    }

    override fun onUpdate(data: LibraryData) {
        // The context is cast to Activity, so this needs the fragment to be attached.
        AppUtils.openPdfReader(context as Activity, data, 0, false)
    }

    fun showLibraryData(libraryDataList: List<LibraryData>) {
        binding.libraryEmptyView.visibility = View.GONE
        // Copies the list into a new ArrayList, so the later clear in showEmptyMessage empties the
        // adapter's own copy and not the caller's list.
        adapter?.libraryDatas = libraryDataList.toCollection(ArrayList())
        binding.fragLibSwipeRefresh.isRefreshing = false
        EventBus.getDefault().post(RefreshButtonLibraryEvent())
    }

    fun showEmptyMessage() {
        binding.fragLibSwipeRefresh.isRefreshing = false
        binding.libraryEmptyView.visibility = View.VISIBLE
        binding.textEmptyCaption.text = getString(R.string.library_message_empty_newspaper)
        EventBus.getDefault().post(RefreshButtonLibraryEvent())
        // Clears and notifies only when items remain, which avoids a full rebind when the list is
        // already empty.
        if ((adapter?.libraryDatas?.size ?: 0) > 0) {
            adapter?.libraryDatas?.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in setupView, because EventBus throws if the same
        // subscriber registers twice without unregistering first.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        // Calls onResume directly to rerun the preference read and the load, and this also runs
        // super.onResume.
        onResume()
        // Removes the event if it was posted sticky, so a later registration does not deliver it
        // again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadData(event: OnReloadDataLibraryEvent) {
        // Events of other types are ignored here, but their sticky copy is still removed below.
        if (event.type == LibraryType.NEWSPAPER) {
            // Each event flips the stored value, so from the default of true the first event
            // stores false and reloads ungrouped.
            setGroupByPublisher(!isGroupByPublisher())
            val isChecked: Boolean = isGroupByPublisher()
            (getPresenter() as LibraryNewspaperPresenterImpl).loadData(isChecked)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun setGroupByPublisher(isGroup: Boolean) {
        val context: Context = requireActivity()
        // the shared preferences instance is created once and cached
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // apply writes to disk asynchronously, but the in-memory value changes at once, so the
        // isGroupByPublisher call right after already sees the new value.
        preferences.edit().putBoolean("tag_library_newspaper_publisher", isGroup).apply()
    }

    fun isGroupByPublisher(): Boolean {
        val context: Context = requireActivity()
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // When nothing has been stored yet, grouping by publisher is on.
        return preferences.getBoolean("tag_library_newspaper_publisher", true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which also picks up changes made while another screen was in
        // front.
        val isChecked: Boolean = isGroupByPublisher()
        (getPresenter() as LibraryNewspaperPresenterImpl).loadData(isChecked)
    }
}
