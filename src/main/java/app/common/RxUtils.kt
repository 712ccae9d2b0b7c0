package app.common

/** Sizes for a cover's placeholder, taken from the image size the server gives (0 when unknown). */
object RxUtils {
    @JvmStatic
    fun widthPx(imageWidth: Double): Int = imageWidth.toInt()

    @JvmStatic
    fun heightPx(imageHeight: Double): Int = imageHeight.toInt()
}
