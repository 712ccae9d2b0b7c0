/*
 * Paints one PDF page into a Compose DrawScope: a page-sized background, the best page bitmap that
 * is ready, then a coloured rectangle for each hotspot on that page. The three bitmap states are
 * read at draw time, and every other input is fixed when the drawer is built.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import com.bravemex.android.revamp.entity.NewHotspot

class HotspotOverlayDrawer(
    val translateX: Float,
    val translateY: Float,
    val pageSize: PointF,
    val pageScale: Float,
    val backgroundPaint: Paint,
    val hotspots: List<NewHotspot>,
    val videoPaint: Paint,
    val sensorPaint: Paint,
    val defaultPaint: Paint,
    val bitmapHigh: MutableState<Bitmap?>,
    val bitmapMid: MutableState<Bitmap?>,
    val bitmapLow: MutableState<Bitmap?>,
    val bitmapPaint: Paint,
    val pageNumber: Int
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawContext.canvas.nativeCanvas.apply {
            // The save/restore pair keeps this translation from carrying over to later drawing on
            // the same canvas.
            save()
            translate(translateX, translateY)

            // Page size is in unscaled units, so 600 x 800 at pageScale 1.5 gives a 900 x 1200
            // box.
            val pageWidth = pageSize.x * pageScale
            val pageHeight = pageSize.y * pageScale
            drawRect(0f, 0f, pageWidth, pageHeight, backgroundPaint)

            // Draw the first available bitmap
            val bitmap = bitmapHigh.value ?: bitmapMid.value ?: bitmapLow.value
            // Drawing a recycled bitmap throws, so a bitmap released elsewhere is skipped and only
            // the background shows. The source rect covers the whole bitmap, so any resolution is
            // stretched to the same box.
            if (bitmap != null && !bitmap.isRecycled) {
                drawBitmap(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    RectF(0f, 0f, pageWidth, pageHeight),
                    bitmapPaint
                )
            }

            // pageNumber is zero-based and hotspot.page is one-based, so index 0 picks hotspots
            // with page 1; a null page matches nothing.
            val rectNum = pageNumber + 1

            val pageHotspots = hotspots.filter { hotspot ->
                val page = hotspot.page
                page != null && page == rectNum
            }

            pageHotspots.forEach { hotspot ->
                // A missing or non-positive page size falls back to the 1024-based box used for taps.
                val srcWidth = hotspot.pageWidth?.takeIf { it > 0f } ?: 1024f
                val srcHeight = hotspot.pageHeight?.takeIf { it > 0f } ?: 1024f
                // Coordinates become fractions of the source box: left 150 on a 600-wide source is
                // 0.25, drawn at 0.25 x 900 = 225 px.
                val left = (hotspot.left ?: 0f) / srcWidth
                val top = (hotspot.top ?: 0f) / srcHeight
                val width = (hotspot.width ?: 0f) / srcWidth
                val height = (hotspot.height ?: 0f) / srcHeight

                // A hotspot flagged as both video and sensor gets the video paint.
                val paintToUse = when {
                    hotspot.isVideoInt == 1 -> videoPaint
                    hotspot.isSensorInt == 1 -> sensorPaint
                    else -> defaultPaint
                }
                drawRect(
                    left * pageWidth,
                    top * pageHeight,
                    (left + width) * pageWidth,
                    (top + height) * pageHeight,
                    paintToUse
                )
            }

            restore()
        }
    }
}
