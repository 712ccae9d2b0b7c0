/*
 * Maps a tap on a zoomed, panned page to the hotspot under it. The tap is shifted by the zoom
 * offset into page-local pixels. It is rejected if it falls outside the page size scaled by the
 * zoom factor. Otherwise it is tested against each hotspot of this page in list order. The first
 * match goes to onHotspotFound, and anything else goes to onMiss.
 */
package app.pdf

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import com.bravemex.android.revamp.entity.NewHotspot

class HotspotTapHandler(
    private val transform: ZoomState,
    private val point: PointF,
    private val hotspots: List<NewHotspot>,
    private val onHotspotFound: (NewHotspot) -> Unit,
    private val onMiss: () -> Unit,
    private val pageIndex: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Subtracting the pan offset puts (0,0) at the page's top-left corner on screen.
        val localX = offset.x - transform.offsetX
        val localY = offset.y - transform.offsetY
        
        val renderedWidth = point.x * transform.scale
        val renderedHeight = point.y * transform.scale
        
        // A tap outside the rendered page misses at once, without checking any hotspot.
        if (localX < 0f || localX > renderedWidth || localY < 0f || localY > renderedHeight) {
            onMiss()
            return
        }
        
        // Hotspot pages are one-based, so pageIndex 0 matches page 1.
        val currentPageHotspots = hotspots.filter { it.page == pageIndex + 1 }
        var hit: NewHotspot? = null
        
        for (hotspot in currentPageHotspots) {
            // Hotspot coordinates are scaled by pw and ph, and a missing or non-positive size
            // falls back to 1024 so the division never uses zero. For example, left 512 of width
            // 1024 on an 800-pixel rendered page gives hLeft 400.
            val pw = hotspot.pageWidth?.takeIf { it > 0f } ?: 1024f
            val ph = hotspot.pageHeight?.takeIf { it > 0f } ?: 1024f
            
            val hLeft = (hotspot.left ?: 0f) / pw * renderedWidth
            val hTop = (hotspot.top ?: 0f) / ph * renderedHeight
            val hWidth = (hotspot.width ?: 0f) / pw * renderedWidth
            val hHeight = (hotspot.height ?: 0f) / ph * renderedHeight
            
            // Each box grows by 4 pixels on every side, so the example above accepts taps from x
            // 396. A hotspot with no size still catches taps within 4 pixels of its corner.
            val expLeft = hLeft - 4f
            val expTop = hTop - 4f
            val expRight = hLeft + hWidth + 4f
            val expBottom = hTop + hHeight + 4f
            
            if (localX >= expLeft && localX <= expRight && localY >= expTop && localY <= expBottom) {
                hit = hotspot
                break
            }
        }
        
        if (hit != null) {
            onHotspotFound(hit!!)
        } else {
            onMiss()
        }
    }
}
