/*
 * Shows the user's downloaded zines in a grid and turns item actions into a delete sheet, a
 * download, the PDF reader or the zine detail screen. Each onResume asks
 * LibraryZinePresenter.getData for data, passing the group-by-publisher flag kept in shared
 * preferences. onDataLoaded and onDataEmpty either fill the adapter or show the empty view, and
 * both stop the swipe spinner. The fragment listens on EventBus from onCreate until onDestroyView
 * and registers again in onResume. A ZINE OnReloadDataLibraryEvent flips the grouping flag and
 * reloads, and a RefreshLibraryEvent reloads through onResume.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.zine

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
import androidx.viewbinding.ViewBinding
import com.bravemex.android.R
import com.bravemex.android.library.LibraryZineActivity
import com.bravemex.android.revamp.event.OnReloadDataLibraryEvent
import com.bravemex.android.revamp.event.RefreshButtonLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.android.revamp.utils.base.BaseFragment
import com.bravemex.db.LibraryData
import app.initializer.LibraryTypeNames
import app.binding.LibraryFragmentContentBinding
import app.library2.NewspaperLibraryAdapter
import welbetec.listener.LibraryDataListener
import app.base.MvpPresenter
import app.base.MvpView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import category.LibraryCategory as LibraryType
import app.core3.AppUtils
import app.core3.DownloadQueue
import zinepresenter.LibraryZinePresenter
import zinepresenter.ZinePresenterContract

class LibraryZineFragment : BaseFragment<LibraryFragmentContentBinding , LibraryZineFragment , ZinePresenterContract> (),
    LibraryDataListener , MvpView {

    /**
     * Stays null until setupView runs, so every use goes through ?. and does nothing before the
     * view exists.
     */
    var adapter : NewspaperLibraryAdapter? = null

    override fun createBinding(inflater : LayoutInflater , parent : ViewGroup?) : ViewBinding {
        return LibraryFragmentContentBinding.inflate(inflater , parent)
    }

    override fun setupView() {
        // The fragment is passed as the adapter's listener argument, and it implements
        // LibraryDataListener.
        adapter = NewspaperLibraryAdapter(requireContext(), "zines", this)
        binding.fragLibRecycleView.setHasFixedSize(true)
        binding.fragLibRecycleView.clipToPadding = false
        // The column count is read from an integer resource, so it can differ between resource
        // qualifiers such as screen width.
        binding.fragLibRecycleView.layoutManager = GridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.column_count_edisi)
        )

        (binding.fragLibRecycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.fragLibRecycleView.adapter = adapter
    }

    override fun setupData() {

    }

    override fun setupListeners() {
        // Pull-to-refresh reruns onResume, which registers on EventBus again if needed and
        // reloads. onDataLoaded or onDataEmpty clears the spinner.
        binding.fragLibSwipeRefresh.setOnRefreshListener(this::onResume)
    }

    override fun createPresenter(): ZinePresenterContract {
        return LibraryZinePresenter()
    }

    /**
     * Gate for onReloadData. It is false for about 10 ms after a ZINE reload, and events that
     * arrive in that window are dropped.
     */
    var notify: Boolean = true

    // Lets reload events through again after the short delay
    val runnableSkip = Runnable {
        this@LibraryZineFragment.notify = true
    }

    /**
     * Stored under "tag_library_zine_publisher" in the "com.bravemex" preferences and defaults to
     * true. Both accessors create the shared PrefsHelper.preferences on first use and call
     * requireActivity, so they throw if the fragment is detached.
     */
    var isGroupByPublisher: Boolean
        get() {
            val context: Context = requireActivity()
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            return PrefsHelper.preferences!!.getBoolean("tag_library_zine_publisher", true)
        }
        private set(value) {
            val context: Context = requireActivity()
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            PrefsHelper.preferences!!.edit().putBoolean("tag_library_zine_publisher", value).apply()
        }

    override fun getScreenName(): String  = "library zine"

    fun onDataLoaded(data : List<LibraryData>) {
        binding.libraryEmptyView.visibility = View.GONE

        // The list is copied into an ArrayList so the adapter holds a mutable list that
        // onDataEmpty can clear.
        adapter?.libraryDatas = data.toCollection(ArrayList<LibraryData>())
        binding.fragLibSwipeRefresh.isRefreshing = false
        EventBus.getDefault().post(RefreshButtonLibraryEvent())

    }

    fun onDataEmpty() {
        binding.fragLibSwipeRefresh.isRefreshing = false
        binding.libraryEmptyView.visibility = View.VISIBLE
        binding.textEmptyCaption.text = getString(R.string.library_message_empty_zine)
        EventBus.getDefault().post(RefreshButtonLibraryEvent())
        // Clears and notifies only when items remain, so old entries are not left behind the empty
        // view. An empty or null list is skipped.
        if ((adapter?.libraryDatas?.size ?: 0) > 0) {
            adapter?.libraryDatas?.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun get() : Any {
        return this@LibraryZineFragment
    }

    override fun onLoad(data : LibraryData?) {
        // Null data or an unknown type gives no type, and then nothing is shown. The type is sent
        // as an ordinal, so the sheet depends on the enum's order.
        val type = LibraryTypeNames.typeOf(data)
        if (type != null) {
            val activity = requireActivity() as AppCompatActivity
            val fragment = LibraryDeleteBottomSheetFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.let { arguments ->
                arguments.putParcelable("DATA", data)
                arguments.putInt("TYPE", type.ordinal)
                arguments.putBoolean("HISTORY", false)
            }
            fragment.show(activity.supportFragmentManager, "delete library")
        }
    }

    override fun onStart(data : LibraryData) {
        DownloadQueue.startDownload(data, false, false)
    }

    override fun onUpdate(data : LibraryData) {
        // Needs an attached fragment, because the cast fails when context is null.
        AppUtils.openPdfReader(context as Activity, data, 0, false)
    }

    override fun onSave(data : LibraryData?) {
        // Opens the zine detail screen and passes the tapped item under "dataZine".
        val intent = Intent(requireActivity(), LibraryZineActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("dataZine", data)
        intent.putExtras(bundle)
        AppUtils.startActivityWithFade(requireActivity(), intent)
    }

    override fun onResume() {
        super.onResume()

        // The view may have been recreated after onDestroyView unregistered this subscriber.
        if (!EventBus.getDefault().isRegistered(this@LibraryZineFragment)) {
            EventBus.getDefault().register(this@LibraryZineFragment)
        }

        (getPresenter() as LibraryZinePresenter).getData(isGroupByPublisher)

    }

    /**
     * Registers early so that events arrive before the first onResume. The same guard as in
     * onResume avoids a double registration.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault()
            .apply {
                if(!isRegistered(this@LibraryZineFragment)) {
                    register(this@LibraryZineFragment)
                }
            }
    }

    override fun onDestroyView() {
        // Unregisters together with the view because the subscribers touch binding. onResume
        // registers again when the view comes back.
        EventBus.getDefault()
            .unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadData(event: OnReloadDataLibraryEvent) {
        // A blocked event returns before removeStickyEvent, so it is not cleared. Example: two
        // ZINE events 5 ms apart flip the grouping only once.
        if(notify.not()) return
        when(event.type){
            LibraryType.ZINE-> {
                // Each accepted event inverts the stored preference, switching between grouped and
                // ungrouped, and then reloads with the new value.
                isGroupByPublisher = isGroupByPublisher.not()
                (getPresenter() as LibraryZinePresenter).getData(isGroupByPublisher)
                notify = false
                // Opens the gate again after 10 ms through runnableSkip, posted on the root view.
                binding.root.postDelayed(runnableSkip, 10)
            }
            else -> Unit
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        // Runs the same register-and-reload path as resuming.
        onResume()
        EventBus.getDefault().removeStickyEvent(event)
    }

}
