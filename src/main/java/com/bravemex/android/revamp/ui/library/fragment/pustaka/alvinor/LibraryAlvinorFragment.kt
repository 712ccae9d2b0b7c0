/*
 * Shows the user's recently read library items in a grid, fed by LibraryAlvinorViewModel through
 * its liveState. onResume and swipe-to-refresh send actions to the view model, and each Resource
 * it posts is applied by renderState. The adapter reports taps back through the listener callbacks
 * below, which open a reader, queue a download, open a detail activity or show the delete bottom
 * sheet. The view binding exists only between onCreateView and onDestroyView, so any code that
 * touches it must run inside that window.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.LibraryFragmentContentBinding
import com.bravemex.android.R
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.library.LibraryBookActivity
import com.bravemex.android.library.LibraryNewspaperActivity
import com.bravemex.android.library.LibraryZineActivity
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.db.LibraryData
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.library.lastread.LastReadAdapter
import app.library.lastread.ViewListener
import welbetec.listener.LibraryDataListener
import welbetec.listener.WelbeTecListener
import alvinor.DownloadAction
import alvinor.RefreshAction
import alvinor.ResumeAction
import app.initializer.LibraryTypeNames
import app.util2.Resource
import app.util2.ResourceStatus

class LibraryAlvinorFragment : BaseFragment(),
    LibraryDataListener, ViewListener, WelbeTecListener {


    /**
     * Non-null only from onCreateView until the end of onDestroyView; the binding getter throws
     * outside that window.
     */
    private var bindingHolder: LibraryFragmentContentBinding? = null
    internal val binding: LibraryFragmentContentBinding
        get() = bindingHolder!!

    internal val viewModel: LibraryAlvinorViewModel by viewModels()
    /**
     * Created on first access, which needs an attached context; the fragment passes itself for
     * both callback parameters. The adapter is a fragment property, so it outlives each view.
     */
    val adapter: LastReadAdapter by lazy { LastReadAdapter(requireContext(), this, this) }


    /**
     * Reads binding when it runs, so it must only execute while the view exists.
     */
    val runnable = Runnable {

        binding.btnToTop.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder = LibraryFragmentContentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the destroyed RecyclerView from holding the adapter, which
        // outlives the view together with the fragment.
        binding.fragLibRecycleView.adapter = null
        super.onDestroyView()
        bindingHolder = null
    }

    override fun onResume() {
        super.onResume()
        // ResumeAction falls into the view model's else branch, so the list is reloaded every time
        // the fragment resumes, without resetting the paging state.
        viewModel.dispatch(ResumeAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragLibRecycleView.run {
            adapter = this@LibraryAlvinorFragment.adapter
            setHasFixedSize(true)
            clipToPadding = false
            // The column count comes from an integer resource, so it can differ by screen
            // configuration.
            layoutManager = GridLayoutManager(
                requireContext(),
                this@LibraryAlvinorFragment.resources.getInteger(R.integer.column_count_edisi)
            )
            addOnScrollListener(LibraryAlvinorScrollListener(layoutManager, this@LibraryAlvinorFragment))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.fragLibSwipeRefresh.setOnRefreshListener {
            viewModel.dispatch(RefreshAction)
        }

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when renderState
        // could no longer reach the binding.
        viewModel.liveState
            .observe(viewLifecycleOwner) { state ->
                renderState(this, state)
            }
    }


    override fun onLoad(libraryData: LibraryData) {
        AppUtils.openPdfReader(requireActivity(), libraryData, 0, false)
    }


    /**
     * Items without a library record are ignored; otherwise the record is handed to
     * DownloadQueue.startDownload.
     */
    override fun onDelete(lastReadLibrary: WelbeTec) {
        val library = lastReadLibrary.library

        if (library != null) {

            DownloadQueue.startDownload(library, false, false)
        }
    }


    override fun onInsert(lastReadLibrary: WelbeTec) {
        val library = lastReadLibrary.library

        if (library != null) {

            // The flags are tested in order, book, then newspaper, then yearbook, and anything
            // else maps to "zines"; for example, an item with isBook false and isNewspaper true is
            // looked up as "newspaper".
            val downloadedLibrary = DownloadUtils.getDb().getLibraryData(
                if (library.isBook) "books"
                else if (library.isNewspaper) "newspaper"
                else if (library.isYearBook) "yearbook"
                else "zines", library.id, false
            )

            // The reader opens only if the database holds a record for that id; otherwise the tap
            // does nothing.
            if (downloadedLibrary != null) {
                AppUtils.openPdfReader(
                    context as AppCompatActivity, downloadedLibrary, 0,
                    false
                )
            }
        }
    }


    /**
     * Shows the delete sheet for a history entry (HISTORY true); nothing happens when the entry
     * has no library record or typeOf returns null.
     */
    override fun onUpdate(lastReadLibrary: WelbeTec) {
        val data = lastReadLibrary.library

        if (data != null) {

            val libraryType = LibraryTypeNames.typeOf(data)

            if (libraryType != null) {

                val parentActivity = requireActivity() as AppCompatActivity

                LibraryDeleteBottomSheetFragment().run {

                    this.setArguments(Bundle())
                    // arguments was set to a fresh Bundle just above, so every ?. call writes into
                    // it. TYPE is sent as the enum ordinal, so the sheet depends on the
                    // declaration order of that enum.
                    arguments.apply {
                        this?.putParcelable("DATA", data)
                        this?.putInt("TYPE", libraryType.ordinal)
                        this?.putBoolean("HISTORY", true)
                    }

                    this.show(parentActivity.supportFragmentManager, "delete library")
                }
            }
        }
    }


    override fun onRefresh(lastReadLibrary: WelbeTec) {
        TODO("Not yet implemented")
    }


    /**
     * The view model turns DownloadAction into a DownloadQueue.startDownload call.
     */
    override fun onStart(libraryData: LibraryData) {

        viewModel.dispatch(DownloadAction(libraryData))
    }


    /**
     * Routes on pubType: "zine" opens the zine screen under key "dataZine", "book" opens the book
     * screen under "libDataBook", and every other value, null included, opens the newspaper screen
     * under "dataNews".
     */
    override fun onSave(data: LibraryData) {

        if (data.pubType == "zine") {

            val intent = Intent(requireActivity(), LibraryZineActivity::class.java)

            val bundle = Bundle()
            bundle.putParcelable("dataZine", data)

            intent.putExtras(bundle)

            AppUtils.startActivityWithFade(requireActivity(), intent)

        } else if (data.pubType == "book") {

            val intent = Intent(requireActivity(), LibraryBookActivity::class.java)

            val bundle = Bundle()
            bundle.putParcelable("libDataBook", data)

            intent.putExtras(bundle)

            AppUtils.startActivityWithFade(requireActivity(), intent)

        } else {

            val intent = Intent(requireActivity(), LibraryNewspaperActivity::class.java)

            val bundle = Bundle()
            bundle.putParcelable("dataNews", data)

            intent.putExtras(bundle)

            AppUtils.startActivityWithFade(requireActivity(), intent)
        }
    }


    /**
     * Same sheet as the history variant, but with HISTORY false.
     */
    override fun onUpdate(data: LibraryData?) {
        val libraryType = LibraryTypeNames.typeOf(data)

        if (libraryType != null) {

            val parentActivity = requireActivity() as AppCompatActivity

            LibraryDeleteBottomSheetFragment().run {

                this.setArguments(Bundle())
                arguments.apply {
                    this?.putParcelable("DATA", data)
                    this?.putInt("TYPE", libraryType.ordinal)
                    this?.putBoolean("HISTORY", false)
                }

                this.show(parentActivity.supportFragmentManager, "delete library")
            }
        }
    }


    // The membership tab shows no onboarding guide on its first row (the last-read tab does).
    override fun onViewBound(view: View) {
    }


    companion object {

        /**
         * The spinner and loading holder are cleared first, for every status.
         */
        fun renderState(fragment: LibraryAlvinorFragment, customResource: Resource<*>) {

            fragment.binding.fragLibSwipeRefresh.isRefreshing = false
            fragment.binding.fragLoadingHolder.visibility = View.GONE

            when (customResource.status) {

                ResourceStatus.SUCCESS -> {

                    // A non-empty list replaces the adapter data with an ArrayList copy. An empty
                    // or null result shows the empty view only when the adapter already has no
                    // items; for example, if 5 items are showing and a refresh returns an empty
                    // list, those 5 stay visible.
                    if (customResource.data != null && (customResource.data as List<*>).isNotEmpty()) {

                        fragment.binding.libraryEmptyView.visibility = View.GONE
                        fragment.adapter.dataList = (
                            (customResource.data as Iterable<WelbeTec>).toCollection(ArrayList())
                        )
                        fragment.adapter.notifyDataSetChanged()

                    } else if (fragment.adapter.itemCount == 0) {
                        fragment.adapter.dataList.clear()
                        fragment.adapter.notifyDataSetChanged()
                        fragment.binding.textEmptyCaption.text = "Tidak ada data"
                        fragment.binding.libraryEmptyView.visibility = View.VISIBLE
                    }
                }
                ResourceStatus.ERROR -> {
                    // On error only the message is shown; the current list is left as it was.
                    Toast.makeText(fragment.requireContext(), customResource.message, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    //NOP
                }
            }
        }

    }
}
