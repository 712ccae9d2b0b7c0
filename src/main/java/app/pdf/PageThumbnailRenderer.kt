/*
 * Renders one MuPDF page to JPEG files and is used as a callback that takes a Page. With highRes
 * it draws a bitmap sized to the screen, saves it to fullFile, then saves a one-fifth scaled copy
 * to thumbFile. Otherwise, when makeThumb is set, it draws only a 200-pixel-wide thumbnail into
 * thumbFile, and with neither flag it writes nothing. Both paths draw through draw, and any
 * exception is logged with pageIndex instead of reaching the caller.
 */
package app.pdf

import android.app.Application
import android.graphics.Bitmap
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import logging.Logger
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PageThumbnailRenderer(
    val highRes: Boolean,
    val viewModel: PdfReaderViewModel,
    val fullFile: File,
    val thumbFile: File,
    val makeThumb: Boolean,
    val pageIndex: Int,
) : (Page) -> Unit {
    override operator fun invoke(page: Page) {
        val bounds = page.bounds
        // Page size in PDF points, taken from its bounding box; the ratio fh/fw keeps every bitmap
        // at the page's aspect ratio.
        val fw = bounds.x1 - bounds.x0
        val fh = bounds.y1 - bounds.y0
        try {
            if (highRes) {
                val minWidthPx = 1536
                val maxWidthPx = 2048
                val widthPx = viewModel.getApplication<Application>().resources.displayMetrics.widthPixels
                val scaleFactor = 1.5
                val calculatedWidth = (widthPx * scaleFactor).roundToInt()
                // The target is 1.5 times the screen width, clamped to 1536..2048: a 1080-pixel
                // screen gives 1620, and a 1440-pixel screen gives 2160, which is cut to 2048.
                val requestedWidthPx = min(max(calculatedWidth, minWidthPx), maxWidthPx)

                val zoom = requestedWidthPx / fw
                val bitmapHeight = (fh * zoom).toInt()
                val vbmp = createBitmap(requestedWidthPx, bitmapHeight)
                // Filling with opaque white first makes areas the page does not paint come out
                // white in the JPEG.
                vbmp.eraseColor(-1)
                val ctm = Matrix(zoom, zoom)
                draw(page, vbmp, ctm)
                val vos = FileOutputStream(this@PageThumbnailRenderer.fullFile)

                vos.use {
                    vbmp.compress(Bitmap.CompressFormat.JPEG, 95, it)
                }

                val thumbnailScaleFactor = 0.2f
                // The thumbnail is a fifth of the full image on each side, so 2048 wide becomes
                // 409.
                val thumbWidth = (requestedWidthPx * thumbnailScaleFactor).toInt()
                val thumbHeight = (bitmapHeight * thumbnailScaleFactor).toInt()
                val scaledBmp = vbmp.scale(thumbWidth, thumbHeight)

                val vos2 = FileOutputStream(this@PageThumbnailRenderer.thumbFile)
                vos2.use {
                    scaledBmp.compress(Bitmap.CompressFormat.JPEG, 95, vos2)
                }

                scaledBmp.recycle()
                vbmp.recycle()
            } else if (this@PageThumbnailRenderer.makeThumb) {
                // The width is fixed at 200 pixels and the height follows the aspect ratio, so a
                // 612 by 792 page gives 200 by 258.
                val vbmp = createBitmap(200, (200 / fw * fh).toInt())
                vbmp.eraseColor(-1)
                val zoom = 200 / fw
                val ctm = Matrix(zoom, zoom)
                draw(page, vbmp, ctm)
                val vos = FileOutputStream(this@PageThumbnailRenderer.thumbFile)
                vos.use {
                    vbmp.compress(Bitmap.CompressFormat.JPEG, 95, vos)
                }
                vbmp.recycle()
            }
        } catch (e: Exception) {
            // Draw failures reach here after draw has already recycled the bitmap, and before that
            // branch has opened any output file.
            Logger.instance.e(e, "Error rendering page at index ${this@PageThumbnailRenderer.pageIndex}")
        }
    }

    // On a damaged page the device is closed and the bitmap recycled before the error goes on.
    private fun draw(page: Page, vbmp: Bitmap, ctm: Matrix) {
        val dev = AndroidDrawDevice(vbmp)
        try {
            page.run(dev, ctm, null)
        } catch (e: Exception) {
            dev.close()
            vbmp.recycle()
            throw e
        }
        dev.close()
    }
}
