/*
 * Binds one LibraryData row into its card: a header shows only a date, while an item gets a title
 * block, a cover loaded through Coil and a download state. The state comes from three checks:
 * whether the cached PDF matches pdf_size, whether the item is downloading, and whether
 * DownloadQueue holds its id. Badges are drawn later by CoverLoadListener through bindBadges, once
 * the cover load succeeds or fails.
 */
package app.library4

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLibraryDataDownloadBinding
import app.book.ui.ActionClickListener
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.FileCacheUtils
import app.library.LibraryLongClickListener
import app.util2.DateUtils
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.db.LibraryData

class LibraryViewHolder(
    private val adapter: LibraryAdapter,
    val context: Context,
    val binding: ItemLibraryDataDownloadBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Header rows show only the publish date and return early, so no cover request or badges are
     * set for them, and any click listeners left from a recycled item row are cleared.
     */
    fun bind(lnsData: LibraryData, isHeader: Boolean) {

        if (isHeader) {
            binding.textViewPubDate.text = lnsData.publishDate
            binding.lnsHolder.visibility = View.GONE
            binding.textViewPubDate.visibility = View.VISIBLE
            binding.holderTitle.visibility = View.GONE
            itemView.setOnClickListener(null)
            itemView.setOnLongClickListener(null)
            itemView.isClickable = false
            return
        }

        // Newspaper covers get a raised card; other types lie flat.
        binding.cardImage.cardElevation = if (lnsData.isNewspaper) 8.0f else 0.0f
        val labelHolder = binding.lnsLabelDownload
        val labelView = binding.textviewDlProgressLibrary
        val progressBar = binding.lnsProgress

        labelHolder.visibility = View.GONE

        // Newspapers show a weekday-and-date line at 30 dp, books and yearbooks show a title with
        // author at 50 dp, and anything else shows just the title at 30 dp.
        if (lnsData.isNewspaper()) {
            binding.holderTitle.visibility = View.VISIBLE
            binding.textviewTitle.text = DateUtils.formatTimestamp(lnsData.pub_date, "EEEE, d MMMM")
            binding.holderTitle.layoutParams.height = AppUtils.dpToPx(30.0f)
        } else if (lnsData.isBook) {
            binding.holderTitle.visibility = View.VISIBLE
            binding.textviewTitle.text = lnsData.title
            binding.textviewSubtitle.text = lnsData.authorName
            binding.holderTitle.layoutParams.height = AppUtils.dpToPx(50.0f)

        } else if (lnsData.isYearBook) {
            binding.holderTitle.visibility = View.VISIBLE
            binding.textviewTitle.text = lnsData.title
            binding.textviewSubtitle.text = lnsData.authorName
            binding.holderTitle.layoutParams.height = AppUtils.dpToPx(50.0f)
        } else {
            binding.holderTitle.visibility = View.VISIBLE
            binding.textviewTitle.text = lnsData.title
            binding.holderTitle.layoutParams.height = AppUtils.dpToPx(30.0f)
        }
        binding.lnsProgressHolder.visibility = View.GONE

        val pdfFile = FileCacheUtils.getPdfFile(lnsData)
        // Complete only when the cached file exists, is non-empty and matches pdf_size exactly. A
        // 1,000-byte file against a pdf_size of 1,200 stays incomplete. This overrides whatever
        // the receivers stored.
        lnsData.is_complete = pdfFile != null && pdfFile.exists() && pdfFile.length() > 0 && pdfFile.length() == lnsData.pdf_size

        // A row that is not downloading but sits in DownloadQueue gets an indeterminate bar and
        // the Batal label; a downloading row shows its stored percent and size text.
        if (lnsData.isDownloading.not()) {
            // Item is waiting in the download queue
            val item = DownloadQueue.queue.firstOrNull { it.id == lnsData.id }
            if (item != null) {
                progressBar.isIndeterminate = true
                labelView.text = "Batal"
            }
        } else {
            progressBar.isIndeterminate = false
            progressBar.progress = lnsData.progress
            labelView.text = lnsData.progressText
        }

        binding.textViewPubDate.visibility = View.GONE
        binding.lnsHolder.visibility = View.VISIBLE

        val downloadProgress = binding.lnsProgressHolder
        val newLabel = binding.lnsRibbon
        val imageView = binding.imageView
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(lnsData.thumb_url)
            .target(imageView)
            .apply {
                scale(Scale.FILL)
                error(R.drawable.image_background_placeholder)
                // The same item serves as the placeholder, error and success data for the
                // listener.
                listener(CoverLoadListener(this@LibraryViewHolder, lnsData, lnsData, lnsData))
                // Non-positive dimensions fall back to 200 by 400, so a width of 0 and a height of
                // 600 request a 200 by 600 image.
                size(if (lnsData.imageWidth <= 0) 200 else lnsData.imageWidth, if (lnsData.imageHeight <= 0) 400 else lnsData.imageHeight)
            }
            .build()
        imageLoader.enqueue(request)

        // is_complete wins over the other states. Only a complete row can show the new ribbon, and
        // only queued or downloading rows show the progress holder.
        if (lnsData.is_complete) {
            downloadProgress.visibility = View.GONE
            newLabel.visibility = if (lnsData.is_new) View.VISIBLE else View.GONE
            labelHolder.visibility = View.GONE
        } else if (lnsData.isDownloading.not()) {
            val item = DownloadQueue.queue.firstOrNull { it.id == lnsData.id }
            if (item != null) {
                downloadProgress.visibility = View.VISIBLE
                newLabel.visibility = View.GONE
                labelHolder.visibility =  View.GONE
            } else {
                downloadProgress.visibility = View.GONE
                newLabel.visibility = View.GONE
            }
        } else {
            downloadProgress.visibility = View.VISIBLE
            newLabel.visibility = View.GONE
            labelHolder.visibility = View.GONE
        }

        // Listeners are set again on every item bind because header binds clear them on recycled
        // views.
        itemView.isClickable = true
        itemView.setOnClickListener(ActionClickListener(lnsData, adapter, this, 14))
        itemView.setOnLongClickListener(LibraryLongClickListener(lnsData, adapter, 5))
    }

    companion object {
        const val VIEW_TYPE = 0

        // Shows the cover and the download label, with the update icon when a newer version exists
        fun bindBadges(holder: LibraryViewHolder, data: LibraryData) = with(holder.binding) {
            imageView.visibility = View.VISIBLE
            // The label is only ever shown here, never hidden; bind hides it at the start of each
            // item bind, so a rebind resets it before the next badge pass.
            if (data.is_complete.not() && data.isDownloading.not()) lnsLabelDownload.visibility = View.VISIBLE
            if (data.have_update) {
                lnsLabelDownload.visibility = View.VISIBLE
                imageLabelDownload.setImageResource(R.drawable.ic_reload_2_svgrepo_com)
            } else {
                imageLabelDownload.setImageResource(R.drawable.ic_download_2_svgrepo_com)
            }
        }

    }
}
