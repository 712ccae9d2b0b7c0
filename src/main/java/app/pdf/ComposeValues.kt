package app.pdf

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Reads Compose's value classes for the Java gesture handlers: the JVM names of their members
 * carry a hyphen (getX-impl, unbox-impl), which Java source cannot call.
 */
object ComposeValues {
    @JvmStatic fun x(offset: Any): Float = (offset as Offset).x
    @JvmStatic fun y(offset: Any): Float = (offset as Offset).y
    @JvmStatic fun isZero(offset: Any): Boolean = offset as Offset == Offset.Zero
    @JvmStatic fun width(size: Any): Int = (size as IntSize).width
    @JvmStatic fun height(size: Any): Int = (size as IntSize).height
}
