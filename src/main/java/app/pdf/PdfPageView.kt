/*
 * Draws one PDF page in Compose with zoom, pan and tappable hotspots. Until the view model has a
 * size for the page, it shows only a spinner. Once it has one, the size goes to a remembered
 * ZoomState and three bitmap holders are filled: a cached thumbnail, a render at the minimum
 * scale, and a render at the current scale that starts after a short pause. A
 * HotspotOverlayDrawer, built from the zoom values, the paints and those holders, draws the page
 * in a Canvas whose pointer handlers share the same ZoomState.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.Paint
import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import com.bravemex.android.revamp.entity.NewHotspot
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import kotlinx.coroutines.delay

@Composable
fun ComposePdfPageView(
    modifier: Modifier = Modifier,
    pageIndex: Int,
    viewModel: PdfReaderViewModel,
    hotspots: List<NewHotspot> = emptyList(),
    onHotspotClick: (NewHotspot) -> Unit = {},
    onTap: () -> Unit = {}
) {
    // Remembered so zoom and pan survive recomposition. The size callback, the effects and both
    // pointer handlers all act on this one instance.
    val zoomState = remember { ZoomState() }

    // 1. Lấy pageSize đã được đo lường từ view model
    val pageSize = viewModel.pageSizes.getOrNull(pageIndex)
    
    val thumbnailState = remember { mutableStateOf<Bitmap?>(null) }
    val fullPageRenderer = viewModel.fullPageRenderer

    val refreshTrigger = remember { mutableStateOf(0) }

    // Nếu kích thước vẫn chưa load xong
    if (pageSize == null) {
        Log.d("ComposePdfPageView", "ComposePdfPageView: pageIndex=$pageIndex, pageSize is null. Showing progress indicator...")
        Box(modifier = modifier.fillMaxSize().background(Color(0xFF191919)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color.White)
        }
        // Returning here means none of the effects below start until a size exists; they launch on
        // the first composition that has one.
        return
    }
    
    Log.d("ComposePdfPageView", "ComposePdfPageView: pageIndex=$pageIndex, pageSize is (${pageSize.x}, ${pageSize.y}), minScale=${zoomState.minScale}")

    // 3. Thiết lập khung nhìn và áp lực thu phóng tối thiểu
    LaunchedEffect(pageSize) {
        // Reruns only when the measured size changes, so the zoom limits are reset per page size
        // rather than on each recomposition.
        zoomState.setContentSize(pageSize.x, pageSize.y)
    }


    // Read once per composition. The scale is a key of the high-res render below and, with the
    // offsets, a key of the drawer.
    val currentScale = zoomState.scale
    val currentOffsetX = zoomState.offsetX
    val currentOffsetY = zoomState.offsetY

    // Đọc trigger để trang được vẽ lại khi giá trị thay đổi
    refreshTrigger.value

    // 4. TRA CỨU BITMAP ĐỎ KHUẤT LỚP (Cache Reader)
    LaunchedEffect(key1 = pageIndex) {
        // Looks up a render of this page at the minimum scale, keyed as the page index and the
        // scale times 100 truncated; for example, page 3 at 1.5 gives "3-150". minScale is read
        // when the effect starts and is not re-read later, since only pageIndex restarts the
        // effect.
        viewModel.fullPageRenderer?.let { r -> synchronized(r.pageCache) { r.pageCache.get("$pageIndex-${(zoomState.minScale * 100).toInt()}") } }.let { cachedBmp ->
            if (cachedBmp != null) {
                // A cache miss leaves the thumbnail as it was.
                thumbnailState.value = cachedBmp
            }
        }
    }

    val fullBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val highResState = remember { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(key1 = pageIndex, key2 = fullPageRenderer) {
        runCatching {
            // Renders at minScale and reruns when the page or the renderer changes. With a null
            // renderer, the holder is set to null.
            fullBitmap.value = fullPageRenderer?.renderPageBitmap(pageIndex, zoomState.minScale)
        }.onFailure { Log.e("render", "load bitmap error ${it.message}") }
    }

    LaunchedEffect(key1 = pageIndex, key2 = fullPageRenderer, currentScale) {
        // Any change of scale restarts this effect and cancels the one still waiting, so rapid
        // zooming renders only once the scale has held for 200 ms.
        delay(200)
        Log.i("fullPageRenderer", "fullPageRenderer $fullPageRenderer")
        kotlin.runCatching {
            highResState.value = fullPageRenderer?.renderPageBitmap(pageIndex, currentScale)
        }.onFailure { Log.e("render", "load bitmap2 error ${it.message}") }
    }

    // 6. KHỞI TẠO BỘ KHỌ VẼ CANVAS (DRAW SCOPE ONLY)
    val paintWhite = remember { Paint().apply { color = android.graphics.Color.WHITE; style = Paint.Style.FILL } }
    val paintHotspot = remember { Paint().apply { color = android.graphics.Color.parseColor("#4DFF0000"); style = Paint.Style.FILL } }
    val paintHotspotCurrent = remember { Paint().apply { color = android.graphics.Color.parseColor("#260080FF"); style = Paint.Style.FILL } }
    val paintShadow = remember { Paint().apply { color = android.graphics.Color.WHITE; style = Paint.Style.FILL } }
    val paintBitmap = remember { Paint().apply { isFilterBitmap = true; isAntiAlias = true; isDither = true } }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                zoomState.setViewportSize(size.width.toFloat(), size.height.toFloat())
            }
            .clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bitmap holders are passed as state objects and are not keys, so a new bitmap does
        // not build a new drawer; a pan, zoom or hotspot change does.
        val drawer = remember(
            currentOffsetX,
            currentOffsetY,
            pageSize,
            currentScale,
            paintShadow,
            paintBitmap,
            hotspots,
            pageIndex,
            paintHotspot,
            paintWhite,
            paintHotspotCurrent
        ) {
            HotspotOverlayDrawer(
                currentOffsetX,
                currentOffsetY,
                pageSize,
                currentScale,
                paintShadow,
                hotspots,
                paintHotspot,
                paintWhite,
                paintHotspotCurrent,
                highResState,
                fullBitmap,
                thumbnailState,
                paintBitmap,
                pageIndex
            )
        }

        Canvas(
            modifier = Modifier.fillMaxSize()
                .pointerInput(pageSize, hotspots) {
                    // Keyed on size and hotspots, so taps are tested against the current ones.
                    pointerTap(zoomState, pageSize, hotspots, onHotspotClick, onTap, pageIndex)
                }
                .pointerInput(Unit) {
                    // Keyed on Unit, so the pan and zoom gesture loop starts once and keeps
                    // running across recompositions.
                    pointerInputCoroutine(zoomState)
                },
            onDraw = drawer
        )
    }
}
