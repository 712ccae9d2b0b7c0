package app.common

/** Sizes for a cover's placeholder, taken from the image size the server gives (0 when unknown). */
object RxUtils {
    @JvmStatic
    fun widthPx(imageWidth: Double): Int = imageWidth.toInt()

    @JvmStatic
    fun heightPx(imageHeight: Double): Int = imageHeight.toInt()

    /** A cover's load size: its width, 200 when unknown. */
    @JvmStatic
    fun scaleWidth(imageWidth: Int): Int = if (imageWidth > 0) imageWidth else 200

    /** A cover's load size: its height, 350 when unknown. */
    @JvmStatic
    fun scaleHeight(imageHeight: Int): Int = if (imageHeight > 0) imageHeight else 350
}
