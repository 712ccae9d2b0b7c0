/*
 * A Picasso transformation that first saves the source bitmap to file as a quality-90 JPEG when
 * file is non-null. It then scales the bitmap to fit an adapter's item size while keeping the
 * aspect ratio. The variant chooses which adapter type target is cast to and which size fields
 * bound the result. The source is recycled whenever a new bitmap is returned, as Picasso's
 * Transformation contract requires.
 */
package app.library2

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.library.lastread.LastReadAdapter
import com.squareup.picasso.Transformation
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logging.Logger

class BitmapResizeTransform(
    val file: File?,
    val target: RecyclerView.Adapter<*>,
    val variant: Int
) : Transformation {

    /**
     * The key includes the variant and the file, so Picasso can tell these transformations
     * apart in its cache keys.
     */
    override fun key(): String = "resize_save_${variant}_${file?.path}"

    override fun transform(source: Bitmap): Bitmap {
        return when (variant) {
            0 -> { // NewspaperLibraryAdapter ver
                if (file != null) {
                    // A failed write is only logged, and scaling still goes ahead with the same
                    // source.
                    try {
                        BufferedOutputStream(FileOutputStream(file)).use { stream ->
                            source.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                            stream.flush()
                        }
                    } catch (e: IOException) {
                        Logger.logError(e)
                    }
                }
                // Throws ClassCastException if variant 0 is paired with any other adapter type.
                val adapter = target as NewspaperLibraryAdapter
                var targetHeight = adapter.itemHeight
                // Fit to itemHeight first: a 600x900 source with itemHeight 300 gives width
                // round(600/900*300) = 200.
                var targetWidth = Math.round(
                    source.width.toFloat() /
                            source.height.toFloat() *
                            adapter.itemHeight
                )
                // If the height-fitted width overflows, fit to itemWidth instead: with itemWidth
                // 150 the width becomes 150 and the height round(900/600*150) = 225.
                if (targetWidth > adapter.itemWidth) {
                    targetWidth = adapter.itemWidth
                    targetHeight = Math.round(
                        source.height.toFloat() /
                                source.width.toFloat() *
                                adapter.itemWidth
                    )
                }
                val scaledBitmap =
                    Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
                // createScaledBitmap can return the source itself when the size is unchanged, and
                // recycling it then would hand Picasso a recycled bitmap.
                if (scaledBitmap != source) {
                    source.recycle()
                }
                scaledBitmap
            }
            else -> { // LastReadAdapter ver
                if (file != null) {
                    try {
                        BufferedOutputStream(FileOutputStream(file)).use { stream ->
                            source.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                            stream.flush()
                        }
                    } catch (e: IOException) {
                        Logger.logError(e)
                    }
                }
                val adapter = target as LastReadAdapter
                var targetHeight = adapter.largeItemWidth
                // Example: a 400x800 source with largeItemWidth 200 gives width round(0.5*200) =
                // 100. With smallItemWidth 80 the cap below applies, giving 80 wide and
                // round(2*80) = 160 high.
                var targetWidth = Math.round(
                    source.width.toFloat() /
                            source.height * adapter.largeItemWidth
                )
                if (targetWidth > adapter.smallItemWidth) {
                    targetWidth = adapter.smallItemWidth
                    targetHeight = Math.round(
                        source.height.toFloat() /
                                source.width * adapter.smallItemWidth
                    )
                }
                val scaledBitmap =
                    Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
                if (scaledBitmap != source) {
                    source.recycle()
                }
                scaledBitmap
            }
        }
    }
}
