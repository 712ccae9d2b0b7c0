/*
 * Bottom sheet that offers to download one newspaper, zine, book or library entry, passed in the
 * arguments under "data" together with a "type" string. It reuses the library delete-sheet layout
 * by hiding the history button and relabelling the edition button as a download button. The cover
 * is loaded with Picasso from whichever item field is set. Tapping the button runs a
 * MultiCaseCallback. Two local broadcast receivers are registered in onAttach and removed in
 * onDestroyView.
 */
package com.bravemex.android.revamp.ui.edisi.downloadedisi

import android.content.Context
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.MvpView
import app.base.MvpPresenter
import app.callbacks2.MultiCaseCallback
import app.binding.LibraryDeleteSheetBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.utils.base.BaseBottomSheetDialogFragment
import com.bravemex.db.LibraryData
import com.bravemex.model.book.Book
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.zine.Zine
import com.squareup.picasso.Picasso
import host.EventReceiver
import host.ViewHost
import host.ViewHostImpl

class EdisiDownloadBottomFragment : BaseBottomSheetDialogFragment<LibraryDeleteSheetBinding, MvpView, ViewHost>(), MvpView {

    /**
     * For a recognised type, setupView fills exactly one of the next four item fields and leaves
     * the others null.
     */
    var newspaper: Newspaper? = null
    var zine: Zine? = null
    var book: Book? = null
    var libraryData: LibraryData? = null
    var page: Int = 0
    /**
     * setupView sets this to true only for the "library" type.
     */
    var closeWhenDownload = false
    /**
     * A missing "type" argument is stored as the text "null" because of toString().
     */
    var type: String = ""

    /**
     * Registered in onAttach for the "com.bravemex.progress" action.
     */
    private val progressReceiver = EventReceiver(this, 1)

    /**
     * Registered in onAttach for the "com.bravemex.download" action.
     */
    private val downloadReceiver = EventReceiver(this, 0)

    override fun createPresenter(): ViewHost = ViewHostImpl()

    override fun getScreenName(): String = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return LibraryDeleteSheetBinding.inflate(layoutInflater, parent)
    }

    override fun setupView() {
        // Arguments are read only when they contain "data"; an unknown type leaves every item
        // field null.
        arguments?.let {
            if (it.containsKey("data")) {
                it
            } else null
        }?.let { bundle ->
            type = bundle.getString("type").toString()
            when (bundle.getString("type")) {
                "book" -> book = bundle.getParcelable("data")
                "zine" -> zine = bundle.getParcelable("data")
                "library" -> {
                    libraryData = bundle.getParcelable("data") as LibraryData?
                    closeWhenDownload = true
                }
                "newspaper" -> newspaper = bundle.getParcelable("data")
            }
        }

        // page stays 0 when no "PAGE" argument is given.
        arguments?.let { bundle ->
            if (bundle.containsKey("PAGE")) {
                bundle
            } else null
        }?.let { bundle ->
            page = bundle.getInt("PAGE")
        }
    }

    override fun setupData() {
        // Hides the history button and relabels the remove button, turning the delete sheet into a
        // download sheet.
        binding.removeHistoryButton.visibility = View.GONE
        binding.removeEditionButton.visibility = View.VISIBLE
        binding.removeEditionButton.text = getString(R.string.download)
        binding.titleText.text = getString(R.string.label_title_download_edisi_bottom_sheet)
    }

    override fun setupListeners() {
        // Checks run in a fixed order (newspaper, zine, library, book), and the first non-null
        // item supplies the cover URL. If none is set, book!! throws.
        Picasso.get().load(
            when {
                newspaper != null -> newspaper!!.thumbUrl
                zine != null -> zine!!.thumb_url
                libraryData != null -> libraryData!!.thumb_url
                else -> book!!.thumb_url
            }
        ).placeholder(R.drawable.cover_grey_light).into(binding.coverImage)

        // Books and yearbooks show only their title; other library entries show the client name on
        // one line and the title below it.
        if (libraryData != null) {
            if (libraryData!!.isBook() || libraryData!!.isYearBook()) {
                binding.titleText.text = libraryData!!.title
            } else {
                binding.titleText.text = "${libraryData!!.client_name}\n${libraryData!!.title}"
            }
        }
    }

    override fun setupObservers() {
        binding.removeEditionButton.setOnSafeClickListener {
            // The fragment is passed both as the callback's owner and as its argument.
            MultiCaseCallback(this@EdisiDownloadBottomFragment, 25)(this)
        }
    }

    /**
     * Hands back the fragment itself as this view's underlying object.
     */
    override fun get(): Any = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            progressReceiver,
            IntentFilter("com.bravemex.progress")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            downloadReceiver,
            IntentFilter("com.bravemex.download")
        )
    }

    override fun onDestroyView() {
        // Both receivers are unregistered while the context is still available, before super runs.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(downloadReceiver)
        super.onDestroyView()
    }
}
