/*
 * Rewrites each outgoing request with identity headers before passing it on: user agent, login
 * token, device name, a terminal-prefixed serial, IP address, a '#'-joined device description,
 * JSON content type and a fixed version. Every value is read again on each request, so a login or
 * logout takes effect on the next call without rebuilding the client.
 */
package api

import android.os.Build
import app.core.Utils2
import app.core3.AppUtils
import com.bravemex.util.MyMember
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // The terminal code prefixes the serial: "1" by default, "2" when AppUtils.isTablet is
        // true.
        var varterminal = "1"
        if (AppUtils.isTablet) varterminal = "2"

        val varserial =
            Utils2.concatStrings(varterminal, AppUtils.deviceSerial)

        var vartoken: String = MyMember.getToken()
        // A token is sent only for a logged-in member; otherwise User-Token still goes out, but
        // with an empty value.
        if (!MyMember.isLoggedIn()) {
            vartoken = ""
        }
        val device = AppUtils.deviceName
        val ua = AppUtils.getUserAgent()
        requestBuilder.addHeader("User-Agent", ua)
        requestBuilder.addHeader("User-Token", vartoken)
        requestBuilder.addHeader("User-Device", device)
        requestBuilder.addHeader("User-Serial", varserial)
        val android = AppUtils.getIpAddress()
        requestBuilder.addHeader("User-IP", android)
        val varandroid: String
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val product = Build.PRODUCT
        val serial = Build.SERIAL
        val brand = Build.BRAND
        val device2 = Build.DEVICE
        val mainboard = Build.HARDWARE
        val varfingerprint = Build.FINGERPRINT
        // The order is fixed: manufacturer, model, product, serial, brand, device, hardware,
        // fingerprint, so eight Build fields give a value like M#X#P#S#B#D#H#F.
        val stringBuilder =
            StringBuilder().append(manufacturer).append("#").append(model).append("#")
                .append(product).append("#")
        stringBuilder.append(serial).append("#").append(brand).append("#")
            .append(device2).append("#")
        varandroid = stringBuilder.append(mainboard).append("#").append(varfingerprint)
            .toString()
        requestBuilder.addHeader("User-Android", varandroid)
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8")
        requestBuilder.addHeader("version", "122")
        // addHeader appends, so a same-named header already on the request stays alongside the new
        // one; the method and body are carried over unchanged.
        requestBuilder.method(request.method, request.body)
        return chain.proceed(requestBuilder.build())
    }


}
