/*
 * Lists page thumbnails in a RecyclerView. Each bind sizes the row from a quarter of the screen
 * width. It shows either a numbered placeholder or the decoded thumbnail file, and asks
 * onPageRequested to render pages not yet rendered. Each holder owns its decoded bitmap, and the
 * adapter recycles that bitmap on rebind and when the view is recycled. setSelectedPage redraws
 * the old and new selected rows so only the matching page carries the highlight border.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearItemBinding
import app.core3.AppUtils
import logging.Logger
import com.bravemex.android.R

class PreviewAdapter(val onPageRequested: (Int) -> Unit, val onClicked: (PageData) -> Unit) : ListAdapter<PageData, RecyclerView.ViewHolder>(ItemDiffCallback(2)) {
    private var selectedPage = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PreviewViewHolder.
        val vh = holder as PreviewViewHolder
        val data: PageData = getItem(position)
        val isSelected = data.pageIndex == selectedPage

        val context = vh.binding.getRoot().getContext()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.getDefaultDisplay()
        val size = Point()
        display.getSize(size)

        // Four columns minus AppUtils.dpToPx(32f) of padding. On a 1080-pixel-wide screen where
        // that returns 84, thumbWidth is 270 − 84 = 186.
        val spanCount = 4
        val totalPadding = AppUtils.dpToPx(32f)
        val thumbWidth = (size.x / spanCount) - totalPadding

        // A reused holder may still hold the bitmap of its previous page, so it is recycled and
        // cleared from the view before anything new is shown.
        vh.thumbnail?.recycle()
        vh.thumbnail = null
        vh.binding.iconImage.setImageBitmap(null)

        // The placeholder is a blank image 1.41 times as tall as wide (width 186 gives 262), with
        // the one-based page number under it.
        if (!data.isThumbnailRendered) {
            val lp = vh.binding.iconImage.getLayoutParams()
            lp.width = thumbWidth
            lp.height = (thumbWidth * 1.41f).toInt()
            vh.binding.iconImage.setLayoutParams(lp)
            vh.binding.iconImage.setImageBitmap(null)
            
            val tlp = vh.binding.textLabel.getLayoutParams()
            tlp.width = thumbWidth
            vh.binding.textLabel.setLayoutParams(tlp)
            vh.binding.textLabel.setText((data.pageIndex + 1).toString())
            vh.binding.root.setOnClickListener { vh.onItemClick(data) }
        } else {
            var thumbnail: Bitmap? = null
            // A decode failure is logged and treated like a missing file, falling back to the
            // placeholder. Such a page is not requested again because it is already marked
            // rendered.
            if (data.isThumbnailRendered && data.thumbnailPath != null) {
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    options.inMutable = true
                    thumbnail = BitmapFactory.decodeFile(data.thumbnailPath, options)
                } catch (e: Exception) {
                    Logger.e(e, "Failed to decode thumbnail bitmap from " + data.thumbnailPath)
                }
            }

            if (thumbnail == null) {
                val lp = vh.binding.iconImage.getLayoutParams()
                lp.width = thumbWidth
                lp.height = (thumbWidth * 1.41f).toInt()
                vh.binding.iconImage.setLayoutParams(lp)
                vh.binding.iconImage.setImageBitmap(null)
                
                val tlp = vh.binding.textLabel.getLayoutParams()
                tlp.width = thumbWidth
                vh.binding.textLabel.setLayoutParams(tlp)
                vh.binding.textLabel.setText((data.pageIndex + 1).toString())
                vh.binding.root.setOnClickListener { vh.onItemClick(data) }
            } else {
                vh.thumbnail = thumbnail
                
                // Height follows the bitmap's own aspect. A 300 by 424 bitmap gives a ratio of
                // about 1.413, and at width 186 the height is 262.
                val ratio = thumbnail.getHeight().toFloat() / thumbnail.getWidth().toFloat()
                val thumbHeight = (thumbWidth * ratio).toInt()

                val lp = vh.binding.iconImage.getLayoutParams()
                lp.width = thumbWidth
                lp.height = thumbHeight
                vh.binding.iconImage.setLayoutParams(lp)

                val tlp = vh.binding.textLabel.getLayoutParams()
                tlp.width = thumbWidth
                vh.binding.textLabel.setLayoutParams(tlp)

                // The highlight is drawn on a copy so the stored thumbnail stays plain. The stroke
                // width equals the corner radius, and the stroke is centred on the bitmap edge, so
                // the outer half is clipped.
                if (isSelected) {
                    val selectedBitmap = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(selectedBitmap)
                    val paint = Paint()
                    val dstRect = Rect(0, 0, thumbnail.getWidth(), thumbnail.getHeight())
                    val rectF = RectF(dstRect)
                    val radius = AppUtils.dpToPx(6f).toFloat()
                    
                    canvas.drawBitmap(thumbnail, dstRect, dstRect, paint)
                    paint.setColor(-29696)
                    paint.setStyle(Paint.Style.STROKE)
                    paint.setStrokeWidth(radius)
                    canvas.drawRoundRect(rectF, radius, radius, paint)
                    vh.binding.iconImage.setImageBitmap(selectedBitmap)
                } else {
                    vh.binding.iconImage.setImageBitmap(thumbnail)
                }
                
                vh.binding.textLabel.setText((data.pageIndex + 1).toString())
                vh.binding.root.setOnClickListener { vh.onItemClick(data) }
            }
        }

        // This runs on every bind of an unrendered page, so scrolling that page back into view
        // requests it again.
        if (!data.isThumbnailRendered) {
            onPageRequested(data.pageIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_preview, parent, false)
        // Bind the preview views by hand; a missing view fails with its resource name
        var missingId = R.id.Preview_ImageView
        val imageView = view.findViewById<ImageView>(R.id.Preview_ImageView)
        if (imageView != null) {
            // The inflated root must be a LinearLayout; any other root fails this cast.
            val layout = view as LinearLayout
            val textView = view.findViewById<TextView>(R.id.Preview_TextView)
            if (textView != null) {
                val b = LinearItemBinding(layout, imageView, textView)
                return PreviewViewHolder(b, onClicked)
            }
            missingId = R.id.Preview_TextView
        }
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as PreviewViewHolder
        super.onViewRecycled(vh)
        // Releasing the bitmap here keeps pooled holders from keeping decoded pixels while off
        // screen.
        vh.thumbnail?.recycle()
        vh.thumbnail = null
        vh.binding.iconImage.setImageBitmap(null)
    }

    /**
     * Page numbers double as adapter positions, so this assumes the item at position n has
     * pageIndex n.
     */
    fun setSelectedPage(page: Int) {
        val oldSelected = selectedPage
        selectedPage = page
        notifyItemChanged(oldSelected)
        notifyItemChanged(selectedPage)
    }
}
