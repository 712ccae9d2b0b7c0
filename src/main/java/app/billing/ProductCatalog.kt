package app.billing

/**
 * The Play in-app products the app sells. None are declared in this build, so the product query
 * asks for none.
 */
object ProductCatalog {
    private val inAppProducts = emptyList<String>()

    fun getAllInAppProducts(): List<String> = inAppProducts
}
