/*
 * RecyclerView adapter for library rows, each drawn by a LibraryViewHolder as either a date header
 * or an item card. While the adapter is attached to a RecyclerView, two DownloadReceiver instances
 * are registered with LocalBroadcastManager, and they are unregistered on detach. The receivers
 * feed progress and finished items back through updateItem. Replacing dataList redraws every row,
 * while updateItem redraws one row found by id.
 */
package app.library4

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Context
import android.content.IntentFilter
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLibraryDataDownloadBinding
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.db.LibraryData
import androidx.viewbinding.ViewBindings
import welbetec.listener.LibraryDataListener

class LibraryAdapter(
    val context: Context,
    val callback: LibraryDataListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws all rows. Changing the list's contents in place notifies
     * nothing, which is why updateItem calls notifyItemChanged itself.
     */
    var dataList: MutableList<LibraryData> = ArrayList()
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    /**
     * Type 1 makes the receiver read progress extras; type 0 makes it read a whole LibraryData
     * parcel.
     */
    private val progressReceiver: DownloadReceiver = DownloadReceiver(this, 1)
    private val downloadReceiver: DownloadReceiver = DownloadReceiver(this, 0)

    /**
     * Replaces the first entry whose id equals the given item's id and redraws that row. An
     * unknown id or an empty list leaves everything unchanged. The progress receiver passes the
     * same object it just changed, so the assignment changes nothing and only the redraw matters.
     */
    fun updateItem(libraryData: LibraryData) {
        val itemId = libraryData.id
        var position = -1
        if(dataList.isNotEmpty()) {
            position = dataList.indexOfFirst { it.id == itemId }
        }
        if(position >= 0) {
            dataList[position] = libraryData
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * Registration follows attach so broadcasts reach the adapter only while it drives a
     * RecyclerView; the progress and download actions go to their own receivers.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        LocalBroadcastManager.getInstance(recyclerView.context)
            .registerReceiver(progressReceiver, IntentFilter("com.bravemex.progress"))
        LocalBroadcastManager.getInstance(recyclerView.context)
            .registerReceiver(downloadReceiver, IntentFilter("com.bravemex.download"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LibraryViewHolder
        // The row is read at the holder's absolute adapter position rather than the position
        // argument, and asHeader picks the header or item form inside bind.
        val lnsData = dataList[viewHolder.absoluteAdapterPosition]
        if(lnsData.asHeader) {
            viewHolder.bind(lnsData, true)
        } else {
            viewHolder.bind(lnsData, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val localInflater = LayoutInflater.from(parent.context)
        val vibrator = parent.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Child views are looked up one by one. Each cast-or-return leaves the run block at the
        // first missing view, with missingId already set to that view's id.
        val view = localInflater.inflate(R.layout.item_library_data_download, parent, false)
        // Each child view is required; the id of the first missing one is reported
        var missingId = R.id.card_image
        run {
            val cardImage = ViewBindings.findChildViewById<View>(view, R.id.card_image) as MaterialCardView? ?: return@run
            missingId = R.id.holder_title
            val holderTitle = ViewBindings.findChildViewById<View>(view, R.id.holder_title) as LinearLayout? ?: return@run
            missingId = R.id.image_label_download
            val imageLabelDownload = ViewBindings.findChildViewById<View>(view, R.id.image_label_download) as ImageView? ?: return@run
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.image_view) as ImageView? ?: return@run
            missingId = R.id.lns_holder
            val lnsHolder = ViewBindings.findChildViewById<View>(view, R.id.lns_holder) as ConstraintLayout? ?: return@run
            missingId = R.id.lns_image_holder
            // lns_image_holder and textview_price must exist but are not handed to the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.lns_image_holder) as FrameLayout?) == null) return@run
            missingId = R.id.lns_label_download
            val lnsLabelDownload = ViewBindings.findChildViewById<View>(view, R.id.lns_label_download) as FrameLayout? ?: return@run
            missingId = R.id.lns_progress
            val lnsProgress = ViewBindings.findChildViewById<View>(view, R.id.lns_progress) as ProgressBar? ?: return@run
            missingId = R.id.lns_progress_holder
            val lnsProgressHolder = ViewBindings.findChildViewById<View>(view, R.id.lns_progress_holder) as FrameLayout? ?: return@run
            missingId = R.id.lns_ribbon
            val lnsRibbon = ViewBindings.findChildViewById<View>(view, R.id.lns_ribbon) as ImageView? ?: return@run
            missingId = R.id.text_view_pub_date
            val textViewPubDate = ViewBindings.findChildViewById<View>(view, R.id.text_view_pub_date) as TextView? ?: return@run
            missingId = R.id.textview_dl_progress_library
            val textviewDlProgressLibrary = ViewBindings.findChildViewById<View>(view, R.id.textview_dl_progress_library) as TextView? ?: return@run
            missingId = R.id.textview_price
            if ((ViewBindings.findChildViewById<View>(view, R.id.textview_price) as TextView?) == null) return@run
            missingId = R.id.textview_subtitle
            val textviewSubtitle = ViewBindings.findChildViewById<View>(view, R.id.textview_subtitle) as TextView? ?: return@run
            missingId = R.id.textview_title
            val textviewTitle = ViewBindings.findChildViewById<View>(view, R.id.textview_title) as TextView? ?: return@run

            // Reached only when every lookup succeeded; the root is cast to ConstraintLayout, so a
            // layout with another root type fails here with a ClassCastException.
            val binding = ItemLibraryDataDownloadBinding(
                view as ConstraintLayout, cardImage, holderTitle, imageLabelDownload,
                imageView, lnsHolder, lnsLabelDownload, lnsProgress, lnsProgressHolder,
                lnsRibbon, textViewPubDate, textviewDlProgressLibrary, textviewSubtitle, textviewTitle
            )
            return LibraryViewHolder(this, context, binding)
        }

        // Reached only by an early return above. For example, if card_image is found but
        // holder_title is not, the message names holder_title.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Mirrors onAttachedToRecyclerView, so neither receiver stays registered, holding this
     * adapter, after the list is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        LocalBroadcastManager.getInstance(recyclerView.context).unregisterReceiver(progressReceiver)
        LocalBroadcastManager.getInstance(recyclerView.context).unregisterReceiver(downloadReceiver)
    }

}
