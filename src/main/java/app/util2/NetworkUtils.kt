/*
 * Reports connectivity through the application's ConnectivityManager. isNetworkAvailable checks
 * whether the active network has a cellular or Wi-Fi transport, and getNetworkStatus maps that
 * result to status 1 or 2 while holding the object's lock.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bravemex.android.MyApplication

object NetworkUtils {

    @JvmStatic
    val NETWORK_STATUS_AVAILABLE = 1

    @JvmStatic
    val NETWORK_STATUS_NOT_AVAILABLE = 2

    @JvmStatic
    fun createCancelState(): Resource<Any?> {
        return Resource(ResourceStatus.CANCEL, null, null)
    }

    fun isNetworkAvailable(): Boolean {
        var result = false
        // If MyApplication.instance is null, the cast of the null result throws.
        val cm = MyApplication.instance?.applicationContext
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allHazardousWifiLike = cm.allNetworks
        // The loop runs at most once, and only when some network exists. With no network or no
        // active network the result stays false; an active network with only other transports,
        // such as Ethernet, also gives false.
        for (networks in allHazardousWifiLike) {
            val activeNetwork = cm.activeNetwork ?: continue
            val capabilities = cm.getNetworkCapabilities(activeNetwork)
            result = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            break
        }
        return result
    }

    @Synchronized
    fun getNetworkStatus(): Int {
        if (isNetworkAvailable())
            return NETWORK_STATUS_AVAILABLE
        return NETWORK_STATUS_NOT_AVAILABLE
    }
}
