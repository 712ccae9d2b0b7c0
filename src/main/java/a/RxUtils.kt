package a

/**
 * Placeholder sizes for a cover about to load: the cover's own dimension, or null when it is
 * unknown (0 or less), so the placeholder falls back to its default size.
 */
object RxUtils {
    @JvmStatic
    fun placeholderWidth(width: Int): Int? = width.takeIf { it > 0 }

    @JvmStatic
    fun placeholderHeight(height: Int): Int? = height.takeIf { it > 0 }
}
