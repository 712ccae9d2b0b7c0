package app.pdf

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page's gestures: a double tap zooms in and back out; a drag pans only while zoomed in. */
@RunWith(RobolectricTestRunner::class)
class PageGestureTest {

    @Test
    fun doubleTapTogglesTheZoomAndADragPansOnlyWhenZoomedIn() {
        val zoom = ZoomState()
        ZoomGestureHandler(zoom, 1).invoke(IntSize(1000, 1400))
        zoom.setContentSize(500f, 1000f)
        val transform = TransformGestureHandler(zoom)
        val doubleTap = ZoomGestureHandler(zoom, 0)

        // At the fit scale (2) the page is taller than the screen, yet a drag leaves it where it is.
        transform.invoke(Offset(500f, 700f), Offset(0f, -100f), 1f, 0f)
        assertEquals(2f, zoom.scale)
        assertEquals(0f, zoom.offsetY)

        doubleTap.invoke(Offset(0f, 0f))
        assertEquals(5f, zoom.scale)
        transform.invoke(Offset(500f, 700f), Offset(0f, -100f), 1f, 0f)
        assertEquals(-100f, zoom.offsetY)

        doubleTap.invoke(Offset(0f, 0f))
        assertEquals(2f, zoom.scale)
    }
}
