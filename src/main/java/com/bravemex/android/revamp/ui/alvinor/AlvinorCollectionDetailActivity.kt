/*
 * Shows one collection's detail screen and loads it in onResume, either from a parcelled
 * collection under "data" or from an id under "data_id" with a publication type and tab; extras
 * with neither key close the screen. The view model's perpustakaanCollectionDetail LiveData drives
 * the screen: one observer recomputes the download button and another hands each value to a
 * DetailObserver. updateDownloadButton derives a state from the local database entry and the
 * cached PDF's size, sets the button label from it, and on a transaction either opens the reader
 * or queues a download. A local broadcast receiver lives from onCreate to onDestroy and reruns
 * that check on each progress broadcast.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel
import com.bravemex.db.LibraryData
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.core3.FileCacheUtils
import app.binding.AlvinorDetailBinding
import app.util2.setOnSafeClickListener
import app.download.CollectionDetailHandler
import app.download.DetailObserver

class AlvinorCollectionDetailActivity : BaseActivity() {

    /**
     * Expansion flags for the summary, table of contents and prolog sections; each starts
     * collapsed.
     */
    var isSummaryExpanded: Boolean = false
    var isTocExpanded: Boolean = false
    var isPrologExpanded: Boolean = false

    val viewModel: PerpustakaanDetailViewModel by viewModels()

    /**
     * Activity-scoped, so it is the same instance the wishlist dialog obtains through viewModels({
     * requireActivity() }).
     */
    val wishlistViewModel: AlvinorCollectionWishlistSettingViewModel by viewModels()

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later use
     * works on that same view tree.
     */
    val binding: AlvinorDetailBinding by lazy { AlvinorDetailBinding.inflate(layoutInflater) }

    companion object {
        /**
         * State 0 means no usable local copy; updateDownloadButton also uses 1 for a complete PDF
         * and 2 for a partial one.
         */
        const val DEFAULT_STATE = 0
        const val defaultValue: Int = 0
    }

    // Refreshes the download button when a download progress broadcast arrives
    val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reads the latest loaded detail without fetching; before the first load the value or
            // its data is null and the broadcast is ignored. Passing false means a progress update
            // only relabels the button and never opens the reader or queues a download.
            viewModel.perpustakaanCollectionDetail.value?.data?.let { detail ->
                updateDownloadButton(false, detail)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only broadcasts with the action com.bravemex.progress reach the receiver, and the
        // registration lasts until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver,  IntentFilter("com.bravemex.progress"))

        binding.run {
            // The menu opens the wishlist dialog for the current edition; if no detail has loaded
            // yet, type is null and id falls back to 0.
            toolbar.setOnMenuItemClickListener {
                val detail = viewModel.perpustakaanCollectionDetail.value?.data
                AlvinorCollectionWishlistDialog().apply {
                    arguments = Bundle().apply {
                        putString("type", detail?.publicationType)
                        putInt("id", detail?.editionId?.toInt() ?: 0)
                    }
                }.show(supportFragmentManager, null)
                // Returning true marks the menu click as handled.
                true
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Each header expands or collapses its text (summary, contents, prolog).
            dropdownDescription.setOnSafeClickListener(CollectionDetailHandler(this@AlvinorCollectionDetailActivity, 1))
            dropdownListOfContents.setOnSafeClickListener(CollectionDetailHandler(this@AlvinorCollectionDetailActivity, 2))
            dropdownProlog.setOnSafeClickListener(CollectionDetailHandler(this@AlvinorCollectionDetailActivity, 3))

            // Two observers on one LiveData: this one relabels the download button for each
            // non-null detail without side effects, and the next passes the whole value to
            // DetailObserver.
            viewModel.perpustakaanCollectionDetail.observe(this@AlvinorCollectionDetailActivity) { detail ->
                detail?.data?.let { updateDownloadButton(false, it) }
            }
            viewModel.perpustakaanCollectionDetail.observe(this@AlvinorCollectionDetailActivity, DetailObserver(CollectionDetailHandler(this@AlvinorCollectionDetailActivity, 0)))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only after creation, so the load event is sent again each time
        // the activity returns to the foreground.
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("data")) {
                // On Android 13 (TIRAMISU) and later the typed getParcelable overload is used;
                // older versions use the generic one.
                val collection = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data", PerpustakaanCollection::class.java)
                } else {
                    bundle.getParcelable<PerpustakaanCollection>("data")
                }
                collection?.let { perpustakaanData ->
                    viewModel.onEvent(PerpustakaanDetailViewModel.PerpustakaanDetailEvent.LoadDetail(perpustakaanData))
                }
            } else if (bundle.containsKey("data_id")) {
                val tab = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("alvinor", PerpustakaanTab::class.java)
                } else {
                    bundle.getParcelable<PerpustakaanTab>("alvinor")
                }
                val dataId = bundle.getInt("data_id")
                // In this branch pub_type and the tab's libraryId are required, and a missing one
                // throws NullPointerException before any load event is sent.
                val pubType = bundle.getString("pub_type")!!
                viewModel.onEvent(PerpustakaanDetailViewModel.PerpustakaanDetailEvent.LoadDetailById(dataId, pubType, tab?.libraryId!!))
            } else {
                // Extras without either key close the screen; with no extras at all, nothing is
                // loaded and the screen stays open.
                finish()
            }
        }
    }

    /**
     * With isTransaction false only the button text changes; with true the computed state also
     * picks an action, either opening the reader or queueing a download.
     */
    fun updateDownloadButton(isTransaction: Boolean, alvinorData: PerpustakaanCollectionDetail) {
        var libraryData: LibraryData? = null
        // No database gives state 0. publicationType picks the lookup: "zine" and "book" have
        // their own getters, and any other value is looked up as a newspaper.
        val state = DownloadUtils.getDb()?.let {
            libraryData = when (alvinorData.publicationType) {
                "zine" -> {
                    it.getZine(alvinorData.editionId.toLong(), false)
                }
                "book" -> {
                    it.getBook(alvinorData.editionId.toLong(), false)
                }
                else -> {
                    it.getNewspaper(alvinorData.editionId.toLong(), false)
                }
            }

            libraryData?.let { data ->
                FileCacheUtils.getPdfFile(data)?.let { pdf ->
                    if (pdf.length() > 0) {
                        if (pdf.length() == data.pdf_size) {
                            1
                        } else if (pdf.length() < data.pdf_size) {
                            2
                        } else {
                            DEFAULT_STATE
                        }
                    } else {
                        DEFAULT_STATE
                    }
                } ?: DEFAULT_STATE
            } ?: DEFAULT_STATE
        } ?: DEFAULT_STATE
        when(state) {
            1 -> {
                binding.btnDownload.text = getString(R.string.read)
                // In the complete state a transaction opens the stored entry with
                // AppUtils.openPdfReader.
                if (isTransaction) {
                    libraryData?.let { data ->
                        AppUtils.openPdfReader(this@AlvinorCollectionDetailActivity, data, 0, false)
                    }
                }
            }
            else -> {
                if (state == 2) {
                    binding.btnDownload.text = getString(R.string.resume_download)
                } else {
                    binding.btnDownload.text = getString(R.string.download)
                }

                if (isTransaction) {
                    // A transaction needs a non-empty sku; otherwise only the label changes. The
                    // queued entry is built from the detail, and the publisher fields fall back to
                    // defaults when publisher is null.
                    if (alvinorData.sku.isNotEmpty()) {
                        val libraryData = LibraryData(
                            alvinorData.sku,
                            alvinorData.publicationType,
                            alvinorData.editionId,
                            alvinorData.title,
                            alvinorData.coverThumbUrl,
                            false,
                            alvinorData.publisher?.id ?: 0,
                            alvinorData.publisher?.pubDate ?: 0L,
                            alvinorData.publisher?.nameText ?: "",
                            true,
                        )
                        // After queueing, the button shows the downloading text and is disabled
                        // while the progress views appear; later progress broadcasts call this
                        // method with false, which updates only the label.
                        DownloadQueue.enqueue(libraryData, false, false)
                        binding.run {
                            btnDownload.setText(R.string.downloading)
                            btnDownload.isEnabled = false
                            bdProgressCircle.visibility = View.VISIBLE
                            bdProgressHolder.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver)
        super.onDestroy()
    }

    /**
     * An authorized session enables the preview button with its label; an unauthorized one sets
     * the download button to the read label and enables it.
     */
    override fun onSessionChanged(isAuthorized: Boolean) {
        if (isAuthorized) {
            binding.btnPreview.run {
                text = getString(R.string.pratinjau)
                isEnabled = true
            }
        } else {
            binding.btnDownload.run {
                text = getString(R.string.read)
                isEnabled = true
            }
        }
    }
}
