package app.utils

/**
 * Cover dimensions as whole pixels: the API sends them as decimals, e.g. 150.0 x 200.0.
 */
object RxUtils {
    @JvmStatic
    fun scaleWidth(width: Double): Int = width.toInt()

    @JvmStatic
    fun scaleHeight(height: Double): Int = height.toInt()

    /** Library covers come as whole numbers already. */
    @JvmStatic
    fun scaleWidth(width: Int): Int = width

    @JvmStatic
    fun scaleHeight(height: Int): Int = height
}
