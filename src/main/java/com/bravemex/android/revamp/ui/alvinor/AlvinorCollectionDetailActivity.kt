package com.bravemex.android.revamp.ui.alvinor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.parseAsHtml
import base.BaseActivity
import app.broadcast.BroadcastSender
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionWishlistSettingViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel
import com.bravemex.db.LibraryData
import core.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.core3.FileCacheUtils
import app.binding.AlvinorDetailBinding
import util.setOnSafeClickListener

class AlvinorCollectionDetailActivity : BaseActivity() {

    var descriptionExpanded: Boolean = false
    var listOfContentExpanded: Boolean = false
    var prologExpanded: Boolean = false

    val viewModel: PerpustakaanDetailViewModel by viewModels()

    val wishlistViewModel: AlvinorCollectionWishlistSettingViewModel by viewModels()

    val binding: AlvinorDetailBinding by lazy { AlvinorDetailBinding.inflate(layoutInflater) }

    companion object {
        const val DEFAULT_STATE = 0
    }

    // Refreshes the download button when a download progress broadcast arrives
    val progressReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored; the state is read again from the file on disk, and
        // nothing happens until the detail has loaded.
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.perpustakaanCollectionDetail.value?.let { detail ->
                updateDownloadButton(false, detail)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The filter's action must match the one the download progress broadcasts are sent with,
        // or the button never refreshes while a download runs.
        BroadcastSender.get(this).registerReceiver(progressReceiver,  IntentFilter("com.bravemex.progress"))

        binding.run {
            toolbar.setOnMenuItemClickListener {
                val detail = viewModel.perpustakaanCollectionDetail.value
                AlvinorCollectionWishlistDialog().apply {
                    arguments = Bundle().apply {
                        putString("type", detail?.publicationType)
                        // The edition id becomes 0 when the detail has not loaded yet.
                        putInt("id", detail?.editionId?.toInt() ?: 0)
                    }
                }.show(supportFragmentManager, null)
                true
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }

            dropdownDescription.setOnSafeClickListener {
                // Clicks before the detail loads do nothing.
                viewModel.perpustakaanCollectionDetail.value?.let { detail ->
                    if (descriptionExpanded) {
                        // Text prefers descText, falls back to the small description when it is
                        // empty, and is HTML-parsed and trimmed, with an empty string when neither
                        // exists. Both branches pass the same text; only expand differs.
                        updateDescriptionTab(
                            rawText = detail.descText.ifEmpty { detail.smallDescription?.rawText }?.parseAsHtml()?.trim() ?: "",
                            expand = false,
                            animate = true
                        )
                    } else {
                        updateDescriptionTab(
                            rawText = detail.descText.ifEmpty { detail.smallDescription?.rawText }?.parseAsHtml()?.trim() ?: "",
                            expand = true,
                            animate = true
                        )
                    }
                }
            }
            dropdownListOfContents.setOnSafeClickListener {
                viewModel.perpustakaanCollectionDetail.value?.let { detail ->
                    if (listOfContentExpanded) {
                        // Same pattern as the description: isiText first, then bookContent.
                        updateListOfContentTab(
                            rawText = detail.isiText.ifEmpty { detail.bookContent?.rawText }?.parseAsHtml()?.trim() ?: "",
                            expand = false,
                            animate = true
                        )
                    } else {
                        updateListOfContentTab(
                            rawText = detail.isiText.ifEmpty { detail.bookContent?.rawText }?.parseAsHtml()?.trim() ?: "",
                            expand = true,
                            animate = true
                        )
                    }
                }
            }
            dropdownProlog.setOnSafeClickListener {
                viewModel.perpustakaanCollectionDetail.value?.let { detail ->
                    if (prologExpanded) {
                        // Same pattern: prologText first, then the prolog's raw text.
                        updatePrologTab(
                            rawText = detail.prologText.ifEmpty {
                                detail.prolog?.rawText
                            }?.parseAsHtml()?.trim() ?: "",
                            expand = false,
                            animate = true
                        )
                    } else {
                        updatePrologTab(
                            rawText = detail.prologText.ifEmpty {
                                detail.prolog?.rawText
                            }?.parseAsHtml()?.trim() ?: "",
                            expand = true,
                            animate = true
                        )
                    }
                }
            }

            // Refreshes the button whenever the detail changes, including the first load.
            viewModel.perpustakaanCollectionDetail.observe(this@AlvinorCollectionDetailActivity) { detail ->
                detail?.let { updateDownloadButton(false, it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the detail is reloaded each time the screen returns.
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("data")) {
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
                val pubType = bundle.getString("pub_type")!!
                viewModel.onEvent(PerpustakaanDetailViewModel.PerpustakaanDetailEvent.LoadDetailById(dataId, pubType, tab?.libraryId!!))
            } else {
                // Extras that hold neither key close the screen, but an intent with no extras at
                // all leaves it open.
                finish()
            }
        }
    }

    /**
     * With isTransaction false this only relabels the button; with true it also opens the reader
     * or queues the download.
     */
    fun updateDownloadButton(isTransaction: Boolean, alvinorData: PerpustakaanCollectionDetail) {
        var libraryData: LibraryData? = null
        // Sets the button state: 1 when the cached PDF's length equals the recorded pdf_size, 2
        // when it is shorter, DEFAULT_STATE otherwise. For example, pdf_size 1000 with 400 bytes
        // on disk gives 2 (resume); 1000 bytes gives 1 (read). No database, no stored record, no
        // file, an empty file or a file longer than recorded all give DEFAULT_STATE.
        val state = DownloadUtils.db?.let {
            // Any publication type other than "zine" or "book" is looked up as a newspaper.
            libraryData = when (alvinorData.publicationType) {
                "zine" -> {
                    it.getZine(alvinorData.editionId, false)
                }
                "book" -> {
                    it.getBook(alvinorData.editionId, false)
                }
                else -> {
                    it.getNewspaper(alvinorData.editionId, false)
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
                binding.buttonDownload.text = getString(R.string.read)
                if (isTransaction) {
                    libraryData?.let { data ->
                        AppUtils.openPdfReader(this@AlvinorCollectionDetailActivity, data, 0, false)
                    }
                }
            }
            else -> {
                if (state == 2) {
                    binding.buttonDownload.text = getString(R.string.resume_download)
                } else {
                    binding.buttonDownload.text = getString(R.string.download)
                }

                if (isTransaction) {
                    // Nothing is queued without a SKU, and the button keeps its label.
                    if (alvinorData.sku.isNotEmpty()) {
                        // This local shadows the outer libraryData: a fresh, unpurchased record
                        // built from the detail, not the stored one.
                        val libraryData = LibraryData(
                            code = alvinorData.sku,
                            type = alvinorData.publicationType,
                            editionId = alvinorData.editionId,
                            title = alvinorData.title,
                            imgUrl = alvinorData.coverThumbUrl,
                            purchased = false,
                            publisherId = alvinorData.publisher?.id ?: 0,
                            time = alvinorData.publisher?.pubDate ?: 0L,
                            publisher = alvinorData.publisher?.nameText ?: "",
                            showMpp = true,
                        )
                        DownloadQueue.enqueue(libraryData, false, false)
                        binding.run {
                            // The button stays disabled with progress shown; re-enabling is left
                            // to later refreshes.
                            buttonDownload.setText(R.string.downloading)
                            buttonDownload.isEnabled = false
                            bdProgressCircle.visibility = View.VISIBLE
                            bdProgressHolder.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onSessionChanged(isAuthorized: Boolean) {
        if (isAuthorized) {
            binding.buttonPreview.run {
                text = getString(R.string.pratinjau)
                isEnabled = true
            }
        } else {
            binding.buttonDownload.run {
                text = getString(R.string.read)
                isEnabled = true
            }
        }
    }
}
