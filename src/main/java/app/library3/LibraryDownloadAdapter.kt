/*
 * Binds the downloads tab's list and keeps its rows current while downloads run. setDataList
 * replaces the list and then calls the screen back. onBindViewHolder draws either a header or an
 * edition and sets what a tap does. The progress receiver is registered only while the adapter is
 * attached to a RecyclerView. updateItem swaps in a fresh copy of one edition and redraws just
 * that row.
 */
package app.library3

import android.content.Context
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.core3.DownloadQueue
import app.download.DownloadReceiver
import app.home.ClickHandler
import com.bravemex.db.LibraryData
import com.squareup.picasso.Picasso
import librarydownload.ActionHandler

/**
 * Rows of the downloads tab: a day header, or an edition of the member's download list with its
 * cover and download state. A finished edition opens in the reader (ClickHandler kind 5); any
 * other is queued for download. Progress reaches the rows through DownloadReceiver kind 18.
 */
class LibraryDownloadAdapter(
    val context: Context,
    val handler: ActionHandler,
    private val onListShown: () -> Any?
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * setDataList replaces this whole and redraws; assigning it directly redraws nothing.
     */
    var libraryDatas: ArrayList<LibraryData> = ArrayList()

    private val progressReceiver = DownloadReceiver(this, 18)

    /** Shows the list, then lets the screen look at the files it already holds. */
    fun setDataList(list: ArrayList<LibraryData>) {
        libraryDatas = list
        notifyDataSetChanged()
        // The callback runs after notifyDataSetChanged, so the screen is called back once the
        // adapter already holds and reports the new list.
        onListShown()
    }

    override fun getItemCount() = libraryDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(this, ItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = libraryDatas[position]
        val binding = holder.binding
        // Headers and editions share one row layout and holder, so every bind sets each view both
        // ways. Otherwise a recycled row would keep a previous row's cover, text or icon.
        binding.titleView.text = if (item.asHeader) item.day else item.title
        binding.dateView.text = if (item.asHeader) "" else item.publishDate
        binding.statusText.text = if (item.asHeader) "" else item.client_name
        binding.coverView.visibility = if (item.asHeader) View.GONE else View.VISIBLE
        binding.progressHolder.visibility = if (item.isDownloading) View.VISIBLE else View.GONE
        binding.progressBar.progress = item.progress
        binding.progressText.text = item.progressText
        binding.downloadIcon.visibility = if (item.asHeader || item.is_complete) View.GONE else View.VISIBLE
        if (item.asHeader) {
            // A header takes no taps, and clearing the listener keeps a recycled edition's tap off
            // it.
            holder.itemView.setOnClickListener(null)
            return
        }
        if (!item.thumb_url.isNullOrEmpty()) {
            Picasso.get().load(item.thumb_url).into(binding.coverView)
        } else {
            // Cancelling stops a load started for the row's previous edition from landing on this
            // cover later.
            Picasso.get().cancelRequest(binding.coverView)
            binding.coverView.setImageDrawable(null)
        }
        // is_complete is read at tap time from the item bound here. notifyItemChanged in
        // updateItem rebinds the row, so the listener follows a replaced item.
        holder.itemView.setOnClickListener { view ->
            if (item.is_complete) ClickHandler(5, item, this).onClick(view)
            else DownloadQueue.startDownload(item, false, false)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        LocalBroadcastManager.getInstance(recyclerView.context)
            .registerReceiver(progressReceiver, IntentFilter("com.bravemex.progress"))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        LocalBroadcastManager.getInstance(recyclerView.context).unregisterReceiver(progressReceiver)
    }

    companion object {
        /** Redraws the row of the edition with data's id. */
        @JvmStatic
        fun updateItem(adapter: LibraryDownloadAdapter, data: LibraryData) {
            // Headers are passed over, so only an edition row is ever replaced. An id not in the
            // list (index -1) changes nothing.
            val index = adapter.libraryDatas.indexOfFirst { !it.asHeader && it.id == data.id }
            if (index >= 0) {
                adapter.libraryDatas[index] = data
                adapter.notifyItemChanged(index)
            }
        }
    }
}
