package app.library2

import android.content.Context
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.book.ui.ActionClickListener
import app.home.ClickHandler
import com.bravemex.android.R
import com.bravemex.db.LibraryData
import com.squareup.picasso.Picasso
import welbetec.listener.LibraryDataListener

/**
 * The editions of one library tab (type "books", "zines" or "newspaper"). A tap goes through
 * ActionClickListener kind 12 (open, update or download), a publisher's folder through ClickHandler
 * kind 2; the tab hears back through callback.
 */
class NewspaperLibraryAdapter(
    val context: Context,
    val type: String,
    val callback: LibraryDataListener
) : RecyclerView.Adapter<LibraryViewHolder>() {

    /** Setting the list shows it at once. */
    var libraryDatas: ArrayList<LibraryData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** A row standing for more editions than this (a publisher's group) shows as a folder. */
    private var minItemForFolder = 1

    fun setMinItemForShowingFolder(itemCount: Int) {
        minItemForFolder = itemCount
    }

    private val selected = ArrayList<LibraryData?>()

    /** The box a cover is scaled into (BitmapResizeTransform kind 0). */
    val itemWidth = app.core3.AppUtils.dpToPx(140f)
    val itemHeight = app.core3.AppUtils.dpToPx(218f)

    /** The editions marked for deletion. */
    fun getSelectedItems(): List<LibraryData?> = selected

    override fun getItemCount(): Int = libraryDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LibraryViewHolder(this, context, binding)
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val item = libraryDatas[position]
        val binding = holder.binding
        binding.titleView.text = item.title
        binding.dateView.text = item.publishDate
        binding.statusText.text = item.client_name
        binding.progressHolder.visibility = if (item.isDownloading) View.VISIBLE else View.GONE
        binding.progressBar.progress = item.progress
        binding.progressText.text = item.progressText
        binding.overlay.visibility = if (item.is_complete) View.GONE else View.VISIBLE
        binding.downloadIcon.visibility = if (item.is_complete) View.GONE else View.VISIBLE
        if (item.thumb_url.isNotEmpty()) {
            Picasso.get().load(item.thumb_url).into(binding.coverView)
        } else {
            Picasso.get().cancelRequest(binding.coverView)
            binding.coverView.setImageDrawable(null)
        }
        // A folder opens its publisher's editions; a single edition opens, updates or downloads.
        if (item.item_count > minItemForFolder) {
            binding.statusText.text = context.getString(R.string.library_folder_count, item.client_name, item.item_count)
            holder.itemView.setOnClickListener(ClickHandler(2, this, item))
            holder.itemView.setOnLongClickListener(null)
        } else {
            holder.itemView.setOnClickListener(ActionClickListener(item, holder, this, 12))
            holder.itemView.setOnLongClickListener(app.library.LibraryLongClickListener(item, this, 3))
        }
    }

    /** Progress broadcasts redraw a downloading row; a finished download replaces its row. */
    private val progressReceiver = DownloadProgressReceiver(this, 1)
    private val downloadReceiver = DownloadProgressReceiver(this, 0)

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        val manager = LocalBroadcastManager.getInstance(rv.context)
        manager.registerReceiver(progressReceiver, IntentFilter("com.bravemex.progress"))
        manager.registerReceiver(downloadReceiver, IntentFilter("com.bravemex.download"))
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        val manager = LocalBroadcastManager.getInstance(rv.context)
        manager.unregisterReceiver(progressReceiver)
        manager.unregisterReceiver(downloadReceiver)
    }

    companion object {
        /** Puts data in place of the listed edition with the same id and redraws that row. */
        @JvmStatic
        fun replaceLibraryData(adapter: NewspaperLibraryAdapter, data: LibraryData) {
            val index = adapter.libraryDatas.indexOfFirst { it.id == data.id }
            if (index >= 0) {
                adapter.libraryDatas[index] = data
                adapter.notifyItemChanged(index)
            }
        }
    }
}
