/*
 * Shows recently read library entries in a grid, with each cell bound from a WelbeTec's library
 * record. The dataList setter pads the list to a full row. onCreateViewHolder wraps every cell in
 * a LayoutBinding. onBindViewHolder hides every optional view and then picks the cover source,
 * download state, folder badge, click behaviour and ribbon from the record. While attached to a
 * RecyclerView, the adapter listens for two local broadcast actions through
 * DownloadProgressReceiver instances, and updateLibrary swaps a changed record into its row and
 * redraws only that position.
 */
package app.library.lastread

import android.content.Context
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.Utils2
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.FileCacheUtils
import app.core3.ResizeTransformation
import app.home.ClickHandler
import app.library.LibraryLongClickListener
import app.library2.BitmapResizeTransform
import app.pagination.NoOpClickListener
import app.util2.DateUtils
import androidx.viewbinding.ViewBindings
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.db.LibraryData
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref
import welbetec.listener.WelbeTecListener

class LastReadAdapter(
    val context: Context,
    val callback: WelbeTecListener,
    val showGuideViewListener: ViewListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a list pads it in place before storing it, appending to the passed list itself.
     * For 7 items and columnCount 3, 7 % 3 = 1, so 3 - 1 = 2 placeholders are added, giving 9. An
     * empty list or one already a multiple of columnCount is stored unchanged. The whole grid is
     * then redrawn.
     */
    var dataList: MutableList<WelbeTec> = ArrayList()
        set(value) {
            field = value
            val size = value.size
            val col = size % columnCount
            // Pad the last row with empty items so that it fills every column
            if (col > 0) {
                val diff = columnCount - col
                for (i in 0 until diff)
                    value.add(WelbeTec(0L, 0, 0L))
            }
            field = value
            notifyDataSetChanged()
        }
    /**
     * The folder badge and grouped click handling apply only when item_count is strictly greater
     * than this value, so with 1 an entry needs at least 2 items.
     */
    var minItemForShowingFolder = 1
    /**
     * Pixel widths handed to ResizeTransformation when a cover is loaded from the local data dir
     * while offline.
     */
    val smallItemWidth = AppUtils.dpToPx(140f)
    val largeItemWidth = AppUtils.dpToPx(218f)
    /**
     * Comes from the column_count_edisi resource, the same value LastReadSpanSizeLookup uses as
     * the full-row span.
     */
    private val columnCount = context.resources.getInteger(R.integer.column_count_edisi)
    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Looks up each required child by ID in a fixed order. A null lookup leaves the labelled bind
     * block early, and the method then throws. Only when all fourteen children are found does it
     * return a BindingHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = Utils2.inflateLayout(parent, "parent")
        val v = inflater.inflate(R.layout.library_item_last_read, parent, false)
        // Updated before each lookup so that, on failure, the exception message names the first
        // view that was not found.
        var missingId = R.id.cover_download
        run bind@{
            val coverDownload =
                ViewBindings.findChildViewById<View>(v, R.id.cover_download) as ImageView? ?: return@bind
            missingId = R.id.lns_cover
            val lnsCover = ViewBindings.findChildViewById<View>(v, R.id.lns_cover) as ImageView? ?: return@bind
            missingId = R.id.lns_cover_download
            val lnsCoverDownload =
                ViewBindings.findChildViewById<View>(v, R.id.lns_cover_download) as ConstraintLayout? ?: return@bind
            missingId = R.id.lns_cover_shade
            val lnsCoverShade =
                ViewBindings.findChildViewById<View>(v, R.id.lns_cover_shade) as AppCompatImageView? ?: return@bind
            missingId = R.id.lns_folder
            val lnsFolder =
                ViewBindings.findChildViewById<View>(v, R.id.lns_folder) as AppCompatImageView? ?: return@bind
            missingId = R.id.lns_folder_text
            val lnsFolderText =
                ViewBindings.findChildViewById<View>(v, R.id.lns_folder_text) as TextView? ?: return@bind
            missingId = R.id.lns_holder
            val lnsHolder = ViewBindings.findChildViewById<View>(v, R.id.lns_holder) as FrameLayout? ?: return@bind
            missingId = R.id.lns_paused
            val lnsPaused = ViewBindings.findChildViewById<View>(v, R.id.lns_paused) as FrameLayout? ?: return@bind
            missingId = R.id.lns_progress
            val lnsProgress =
                ViewBindings.findChildViewById<View>(v, R.id.lns_progress) as ProgressBar? ?: return@bind
            missingId = R.id.lns_progress_holder
            val lnsProgressHolder =
                ViewBindings.findChildViewById<View>(v, R.id.lns_progress_holder) as FrameLayout? ?: return@bind
            missingId = R.id.lns_progress_text
            val lnsProgressText =
                ViewBindings.findChildViewById<View>(v, R.id.lns_progress_text) as TextView? ?: return@bind
            missingId = R.id.lns_ribbon
            val lnsRibbon =
                ViewBindings.findChildViewById<View>(v, R.id.lns_ribbon) as AppCompatImageView? ?: return@bind
            missingId = R.id.text_view_bottom_date
            val textViewBottomDate =
                ViewBindings.findChildViewById<View>(v, R.id.text_view_bottom_date) as TextView? ?: return@bind
            missingId = R.id.text_view_interactive
            val textViewInteractive =
                ViewBindings.findChildViewById<View>(v, R.id.text_view_interactive) as TextView? ?: return@bind
            val binding = LayoutBinding(
                v as FrameLayout, coverDownload, lnsCover, lnsCoverDownload,
                lnsCoverShade, lnsFolder, lnsFolderText, lnsHolder, lnsPaused, lnsProgress,
                lnsProgressHolder, lnsProgressText, lnsRibbon, textViewBottomDate, textViewInteractive
            )
            return BindingHolder(this, binding)
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    /**
     * Holders are recycled, so every optional view is hidden first and only the ones that apply to
     * this record are shown again. A row whose WelbeTec has no library record is left with
     * everything hidden.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderB = holder as BindingHolder
        val history = dataList[position]
        val data = history.library
        val b = holderB.binding
        b.lnsCover.visibility = View.GONE
        b.lnsCoverShade.visibility = View.GONE
        b.lnsFolder.visibility = View.GONE
        b.lnsFolderText.visibility = View.GONE
        b.lnsCoverDownload.visibility = View.GONE
        b.lnsProgressHolder.visibility = View.GONE
        b.lnsPaused.visibility = View.GONE
        b.lnsRibbon.visibility = View.GONE
        if (data == null)
            return
        // Padding items used to fill the last row
        if (data.id == 0L) {
            // Placeholder cells get a NoOpClickListener and lose any long-click listener left from
            // an earlier binding, then skip all cover and state setup.
            holder.itemView.setOnClickListener(
                NoOpClickListener(5)
            )
            holder.itemView.setOnLongClickListener(null)
            return
        }
        val dataFile =
            FileCacheUtils.getPdfFile(
                data
            )
        // A record not yet complete is promoted when the cached PDF exists, is non-empty and its
        // length equals pdf_size. For example, a 2,048-byte file against pdf_size 2048 sets
        // is_complete, while 1,024 bytes leaves it false. The flag is written back into the
        // record.
        if (!data.is_complete) {
            val downloadComplete =
                dataFile != null && dataFile.exists() && dataFile.length() > 0 && dataFile.length() == data.pdf_size
            data.is_complete = downloadComplete
        }
        // Shared with the cover callback and the click listener
        val partialDownload = Ref.BooleanRef()
        var showItemCount = false
        val itemCount = data.item_count
        val minCount: Int = holderB.adapter.minItemForShowingFolder
        // With minItemForShowingFolder at 1, item_count 2 shows the folder views and item_count 1
        // does not.
        showItemCount = itemCount > minCount
        // There are three download states. An active download shows its own progress and text. An
        // entry found by id in DownloadQueue.queue gets an indeterminate bar and the "Batal"
        // label. Otherwise partialDownload records whether a non-empty cached file is shorter than
        // pdf_size.
        if (data.isDownloading) {
            b.lnsProgress.isIndeterminate = false
            b.lnsProgress.progress = data.progress
            b.lnsProgressText.text = data.progressText
        } else {
            var downloadLib: LibraryData? = null
            // Matches by id only, and the first match ends the scan.
            for (libData in DownloadQueue.queue) {
                if (libData.id == data.id) {
                    downloadLib = libData
                    break
                }
            }
            if (downloadLib != null) {
                b.lnsProgress.isIndeterminate = true
                b.lnsProgressText.text = "Batal"
            } else {
                partialDownload.element =
                    dataFile != null && dataFile.exists() && dataFile.length() > 0 && dataFile.length() < data.pdf_size
            }
        }
        // Serves both as the offline cover source and as the argument to BitmapResizeTransform on
        // the online path.
        val path = FileCacheUtils.getDataDir(
            data
        )

        // One callback serves both Picasso loads. It holds the same partialDownload reference that
        // ItemClickListener receives below.
        val callback = CoverLoadCallback(
            data, holderB, partialDownload,
            holderB.adapter, showItemCount
        )

        // When connected, the cover always comes from thumb_url. Offline, it falls back to the
        // file at path, or to the grey placeholder when that file is missing or empty; in that
        // last case the callback is never passed to Picasso.
        if (AppUtils.connected.get()) Picasso.get().load(data.thumb_url)
            .noFade()
            .transform(
                BitmapResizeTransform(path, holderB.adapter, 1)
            )
            .into(b.lnsCover, callback) else when {
            path == null || !path.exists() || path.length() <= 0 -> {
                b.lnsCover.setImageResource(R.drawable.cover_grey)
                b.lnsCover.setVisibility(View.VISIBLE)
                b.lnsCoverShade.visibility = View.GONE
            }

            else -> {
                // Only this branch hides textViewInteractive.
                b.textViewInteractive.visibility = View.GONE
                Picasso.get().load(path)
                    .noFade()
                    .transform(
                        ResizeTransformation(
                            "ns_lib_resize",
                            holderB.adapter.smallItemWidth,
                            holderB.adapter.largeItemWidth
                        )
                    )
                    .into(b.lnsCover, callback)
            }
        }
        // The same coverDownload view shows the update icon when have_update is set and the
        // unsubscribe icon otherwise.
        if (data.have_update) {
            holderB.binding.coverDownload.setImageResource(R.drawable.ic_update_white)
        } else {
            holderB.binding.coverDownload.setImageResource(R.drawable.ic_unsubscribe)
        }
        holderB.itemView.setClickable(true)
        // For records past the folder threshold, the label shows client_name and the icon is
        // chosen by subscribed first, then is_internal, and falls back to the plain organizer.
        if (showItemCount) {
            b.lnsFolder.setVisibility(View.VISIBLE)
            b.lnsFolderText.setVisibility(View.VISIBLE)
            if (showItemCount) {
                b.lnsFolderText.setText(data.client_name)
                b.lnsFolderText.setVisibility(View.VISIBLE)
                if (data.subscribed) {
                    b.lnsFolder.setImageResource(R.drawable.organizer_subscription)
                } else if (data.is_internal) {
                    b.lnsFolder.setImageResource(R.drawable.organizer_internal)
                } else {
                    b.lnsFolder.setImageResource(R.drawable.organizer)
                }
            } else {
                b.lnsFolderText.setText(DateUtils.formatTimestamp(data.pub_date, "EEEE, d MMMM yyyy"))
                b.lnsFolder.setImageResource(R.drawable.organizer)
            }
            // Multi-item entries open through ClickHandler and have any long-click listener cleared
            // here.
            holder.itemView.setOnLongClickListener(null)
            holder.itemView.setOnClickListener(
                ClickHandler(
                    3, holderB.adapter,
                    history
                )
            )
        } else {
            // Single entries get an ItemClickListener, which shares partialDownload with the cover
            // callback, plus a LibraryLongClickListener.
            b.lnsFolder.setVisibility(View.GONE)
            b.lnsFolderText.setVisibility(View.GONE)
            holder.itemView.setOnClickListener(
                ItemClickListener(
                    data, holderB.adapter,
                    history, holderB, partialDownload
                )
            )
            holder.itemView.setOnLongClickListener(
                LibraryLongClickListener(
                    holderB.adapter,
                    history, 4
                )
            )
        }

        // The ribbon is drawn for every incomplete record and for complete ones that are not
        // is_new. A complete new record keeps the ribbon hidden from the reset at the top.
        if (data.is_complete) {
            if (!data.is_new) {
                bindRibbon(holderB.adapter, data, holderB.binding)
            }
        } else {
            bindRibbon(holderB.adapter, data, holderB.binding)
        }
    }

    /**
     * Maps ribbon codes 1 to 10 to their drawables and hides the view for 0. Any other nonzero
     * code makes the view visible without setting a new image.
     */
    private fun bindRibbon(adapter: LastReadAdapter, data: LibraryData, b: LayoutBinding) {
        val ribbon: Int = data.ribbon
        if (ribbon != 0) {
            b.lnsRibbon.visibility = View.VISIBLE
            when (ribbon) {
                1 -> b.lnsRibbon.setImageResource(R.drawable.ribbon_draft)
                2 -> b.lnsRibbon.setImageResource(R.drawable.ribbon_diperiksa)
                3 -> b.lnsRibbon.setImageResource(R.drawable.ribbon_revisi)
                4 -> b.lnsRibbon.setImageResource(R.drawable.ribbon_ready)
                5 -> b.lnsRibbon.setImageResource(R.drawable.ribbon_read)
                6 -> b.lnsRibbon.setImageResource(
                    R.drawable.ribbon_pengenalan
                )
                7 -> b.lnsRibbon.setImageResource(
                    R.drawable.ribbon_internal
                )
                8 -> b.lnsRibbon.setImageResource(
                    R.drawable.ribbon_ujicoba
                )
                9 -> b.lnsRibbon.setImageResource(
                    R.drawable.ribbon_sponsor
                )
                10 -> b.lnsRibbon.setImageResource(R.drawable.ribbon_free)
                else -> {}
            }
        } else {
            b.lnsRibbon.visibility = View.GONE
        }
    }

    /**
     * Both receivers are registered with the RecyclerView's context on attach and removed on
     * detach, so broadcasts reach the adapter only while it is attached. The two instances differ
     * only by their second argument: 1 for the progress action and 0 for the download action.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        LocalBroadcastManager.getInstance(rv.context).registerReceiver(
            progressReceiver, IntentFilter(
                "com.bravemex.progress"
            )
        )
        LocalBroadcastManager.getInstance(rv.context).registerReceiver(
            downloadReceiver, IntentFilter(
                "com.bravemex.download"
            )
        )
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        LocalBroadcastManager.getInstance(rv.context).unregisterReceiver(progressReceiver)
        LocalBroadcastManager.getInstance(rv.context).unregisterReceiver(downloadReceiver)
    }

    /**
     * Finds the first row whose record matches both id and pubType, replaces that WelbeTec's
     * library and redraws only that position. When nothing matches, including on an empty list,
     * nothing changes.
     */
    fun updateLibrary(library: LibraryData) {
        val id: Long = library.id
        val pubType: String = library.pubType
        var index = -1
        if (dataList.isNotEmpty()) {
            for (i in dataList.indices) {
                val h: WelbeTec = dataList[i]
                val lib = h.library
                if (lib != null && lib.id == id && h.library?.pubType == pubType
                ) {
                    index = i
                    break
                }
            }
        }
        if (index > -1) {
            val h: WelbeTec = dataList[index]
            h.library = library
            notifyItemChanged(index)
        }
    }

    /**
     * Declared after the methods, but both are initialised during construction, so they exist
     * before onAttachedToRecyclerView can register them.
     */
    private val progressReceiver =
        DownloadProgressReceiver(this, 1)
    private val downloadReceiver =
        DownloadProgressReceiver(this, 0)
}
