// Placeholder until P1 brings app/util2/NetworkUtils.kt
package app.util2

object NetworkUtils {

    fun getNetworkStatus(): Int = TODO("placeholder")
}
