/*
 * Holds process-wide reader settings as mutable static fields in a companion object. The URLs come
 * from defaults in resources, and the reader.api.url system property can replace them. fetchConfig
 * sends an ApiTask to BASE_API_URL + "/config" and passes the result to ConfigUpdateListener.
 * update applies a server JSON object to the fields and writes each value through PrefUtil, and
 * loadConfig reads those stored values back into the fields. setConfig applies a PrimeConfig
 * instead, writing the white label, library flag and user info through PrefsHelper.
 */
package com.bravemex.util

import android.util.Log
import app.core.Utils2
import app.core3.ConfigUpdateListener
import app.core3.PrefUtil
import app.core3.ReadyListener
import app.prefs.PrefsHelper
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.model.CartItem
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import java.util.Locale
import org.json.JSONObject

@Deprecated("")
class MyConfig {
    private val TAG = "MyConfig"

    companion object {
        @JvmField
        var locale = Locale("id", "ID")
        // The setting reader.api.url (e.g. https://127.0.0.1:8443/) takes the place of R.string.domain.
        private val apiUrl: String? = System.getProperty("reader.api.url")?.removeSuffix("/")
        /**
         * Evaluated when the companion is first touched, so MyApplication.holder.instance must
         * already exist by then.
         */
        @JvmField
        var BASE_API_URL = apiUrl ?: MyApplication.holder.instance.resources
            .getString(R.string.domain)
        @JvmField
        var PAYMENT_URL = MyApplication.holder.instance.resources
            .getString(R.string.payment_domain).let { url ->
                if (apiUrl == null) url
                else url.replaceFirst(MyApplication.holder.instance.resources.getString(R.string.domain), apiUrl)
            }
        @JvmField
        var LOGO_LOADING_URL = ""
        @JvmField
        var LOGO_LOADING_WIDTH = ""
        @JvmField
        var LOGO_LOADING_HEIGHT = ""
        @JvmField
        var zine_enable = false
        @JvmField
        var book_enable = false
        @JvmField
        var newspaper_enable = false
        /**
         * This default of 6 is also what loadConfig falls back to when no count is stored.
         */
        @JvmField
        var home_latest_count = 6
        @JvmField
        var is_login_as_guest = false
        @JvmField
        var screen_secure = true
        @JvmField
        var isMaintenance = false
        private var whiteLabel = ""

        @JvmStatic
        fun fetchConfig(listener: ReadyListener) {
            // MyMember.getMemberId() decides whether the member-specific URL form is used.
            fetchConfig(MyMember.getMemberId(), listener)
        }

        @JvmStatic
        fun fetchConfigOnBackground() {
            // The empty listener means the caller gets no callback; only the side effects of
            // ConfigUpdateListener remain.
            fetchConfig(ReadyListener {})
        }

        @JvmStatic
        fun fetchConfig(memberId: Long, listener: ReadyListener) {
            // For member 42 this builds BASE_API_URL + "/config/42?whitelabel_id=bravemex". When
            // memberId is 0 or less, no member segment or query is added.
            var url = Utils2.appendTwoToBuilder(
                StringBuilder(),
                BASE_API_URL,
                "/config"
            )
            if (memberId > 0) {
                url = Utils2.concatStrings(
                    url + "/" + memberId,
                    "?whitelabel_id=bravemex"
                )
            }
            ApiTask(
                ConfigUpdateListener(listener),
                "fetch_config_task"
            ).execute(url)
        }

        @JvmStatic
        fun loadConfig() {
            // In every string read here, "" marks an absent stored value. For the URLs, that keeps
            // whatever the field already holds.
            val base_api_url = PrefUtil.b("base_api_url", "")
            BASE_API_URL = if (base_api_url == "") {
                BASE_API_URL
            } else {
                base_api_url
            }
            val payment_url = PrefUtil.b("payment_url", "")
            PAYMENT_URL = if (payment_url == "") {
                PAYMENT_URL
            } else {
                payment_url
            }
            // update stores the flags as "1" or "0", so any other stored value, including none,
            // reads as false here.
            if (PrefUtil.b("zine_enable", "") == "1") {
                zine_enable = true
            } else {
                zine_enable = false
            }
            if (PrefUtil.b("book_enable", "") == "1") {
                book_enable = true
            } else {
                book_enable = false
            }
            if (PrefUtil.b("newspaper_enable", "") == "1") {
                newspaper_enable = true
            } else {
                newspaper_enable = false
            }
            val latest_count = PrefUtil.b("home_latest_count", "")
            home_latest_count = if (latest_count == "") {
                6
            } else {
                // The stored count must be an integer string, because toInt throws
                // NumberFormatException for anything else.
                latest_count.toInt()
            }
            LOGO_LOADING_URL = PrefUtil.b("logo_loading_url", "")
            LOGO_LOADING_WIDTH = PrefUtil.b("logo_loading_width", "")
            LOGO_LOADING_HEIGHT = PrefUtil.b("logo_loading_height", "")
            if (PrefUtil.b("is_login_as_guest", "") == "1") {
                is_login_as_guest = true
            } else {
                is_login_as_guest = false
            }
            if (PrefUtil.b("screen_secure", "") == "1") {
                screen_secure = true
            } else {
                screen_secure = false
            }
            whiteLabel = PrefUtil.b("white_label", "")
            // Stored cart items are parsed and passed to MyPayment.add one by one. An empty string
            // or an empty parsed list adds nothing.
            val cart = PrefUtil.b("cart", "")
            if (cart != "") {
                val ja = MyJson.getJSONArray(cart)
                val list = CartItem.parseCartItemJson(ja)
                if (list != null && list.size > 0) {
                    for (item in list) {
                        MyPayment.add(item)
                    }
                }
            }
        }

        @JvmStatic
        fun update(content: String) {
            val json = MyJson.getJSONObject(content)
            if (json != null) {
                update(json)
            }
        }

        @JvmStatic
        fun update(json: JSONObject) {
            Log.d("config-response", json.toString())
            // The server defaults are zine and book on, newspaper off.
            zine_enable = MyJson.getBoolean(json, "zine_enable", true)
            book_enable = MyJson.getBoolean(json, "book_enable", true)
            newspaper_enable = MyJson.getBoolean(json, "newspaper_enable", false)
            // At least one section is kept on: if the server turns all three off, zine and book
            // are forced back on.
            if (zine_enable == false && book_enable == false && newspaper_enable == false) {
                zine_enable = true
                book_enable = true
            }
            val zine_enable_string: String
            val book_enable_string: String
            val newspaper_enable_string: String
            zine_enable_string = if (zine_enable == true) {
                "1"
            } else {
                "0"
            }
            book_enable_string = if (book_enable == true) {
                "1"
            } else {
                "0"
            }
            newspaper_enable_string = if (newspaper_enable == true) {
                "1"
            } else {
                "0"
            }
            PrefUtil.d("zine_enable", zine_enable_string)
            PrefUtil.d("book_enable", book_enable_string)
            PrefUtil.d("newspaper_enable", newspaper_enable_string)
            // An empty string from MyJson.getString leaves the field and its stored value
            // unchanged. The same holds for every URL, count and logo value that follows.
            val base_api_url = MyJson.getString(json, KEY_BASE_API_URL)
            if (!(base_api_url == "")) {
                BASE_API_URL = base_api_url
                PrefUtil.d("base_api_url", base_api_url)
            }
            val payment_url = MyJson.getString(json, KEY_PAYMENT_URL)
            if (!(payment_url == "")) {
                PAYMENT_URL = payment_url
                PrefUtil.d("payment_url", payment_url)
            }
            val latest_count = MyJson.getString(json, KEY_HOME_LATEST_COUNT)
            if (!(latest_count == "")) {
                // A non-integer count from the server throws here, before any of the following
                // fields are applied.
                home_latest_count = latest_count.toInt()
                PrefUtil.d(
                    "home_latest_count",
                    home_latest_count.toString()
                )
            }
            val loading = MyJson.getString(json, KEY_LOGO_LOADING_URL)
            if (!(loading == "")) {
                LOGO_LOADING_URL = loading
                PrefUtil.d("logo_loading_url", loading)
            }
            val loadingWidth = MyJson.getString(json, KEY_LOGO_LOADING_WIDTH)
            if (!(loadingWidth == "")) {
                LOGO_LOADING_WIDTH = loadingWidth
                PrefUtil.d("logo_loading_width", loadingWidth)
            }
            val loadingHeight = MyJson.getString(json, KEY_LOGO_LOADING_HEIGHT)
            if (!(loadingHeight == "")) {
                LOGO_LOADING_HEIGHT = loadingHeight
                PrefUtil.d("logo_loading_height", loadingHeight)
            }
            // The raw cart string is stored for loadConfig, and the parsed items are added to
            // MyPayment now.
            if (json.has("cart")) {
                val cart_string = MyJson.getString(json, "cart")
                if (!(cart_string == "")) {
                    PrefUtil.d("cart", cart_string)
                }
                val ja = MyJson.getJSONArray(json, "cart")
                val list = CartItem.parseCartItemJson(ja)
                if (list != null && list.size > 0) {
                    for (item in list) {
                        MyPayment.add(item)
                    }
                }
            }
            // Only the value 1 enables screen_secure. The integer is stored as its decimal string
            // either way, which matches the "1" test in loadConfig.
            val screen_secure_int = MyJson.getInt(json, "screen_secure")
            if (screen_secure_int == 1) {
                screen_secure = true
                PrefUtil.d("screen_secure", screen_secure_int.toString() + "")
            } else {
                screen_secure = false
                PrefUtil.d("screen_secure", screen_secure_int.toString() + "")
            }
            // The white label is stored even when the key yields "", which overwrites any earlier
            // value.
            PrefUtil.d(
                "white_label",
                MyJson.getString(json, KEY_WHITELABEL_ID)
            )
            // The four member values are stored as ints in the PrefsHelper preferences, not
            // through PrefUtil, so loadConfig does not restore them.
            val `object` =
                MyJson.getJSONObject(json, "member")
            val autoDl = MyJson.getInt(`object`, "autodl")
            val autoDelNs = MyJson.getInt(`object`, "autodel_ns")
            val autoDelZine = MyJson.getInt(`object`, "autodel_zine")
            val autoDelBook = MyJson.getInt(`object`, "autodel_book")
            val mPrefs = MyApplication.holder.instance.applicationContext
            PrefsHelper.getSharedPrefs(mPrefs).edit()
                .putInt("tag_config_auto_download", autoDl).apply()
            val agc = MyApplication.holder.instance.applicationContext
            PrefsHelper.getSharedPrefs(agc).edit()
                .putInt("tag_config_auto_delete_newspaper", autoDelNs).apply()
            val zne = MyApplication.holder.instance.applicationContext
            PrefsHelper.getSharedPrefs(zne).edit()
                .putInt("tag_config_auto_delete_zine", autoDelZine).apply()
            val bbc = MyApplication.holder.instance.applicationContext
            PrefsHelper.getSharedPrefs(bbc).edit()
                .putInt("tag_config_auto_delete_book", autoDelBook).apply()
            // is_library defaults to false when the key is absent.
            PrefsHelper.setIsLibrary(
                MyApplication.holder.instance.applicationContext,
                MyJson.getBoolean(json, "is_library", false)
            )
        }

        @JvmStatic
        fun restart() {
            isMaintenance = false
        }

        @JvmStatic
        fun setConfig(primeConfig: PrimeConfig?) {
            if (primeConfig != null && MyApplication.holder.instance.applicationContext != null) {
                // The guest flag is simply the inverse of the config's logged-in state.
                is_login_as_guest = !primeConfig.isLoggedIn

                PrefsHelper.setWhiteLabel(
                    MyApplication.holder.instance.applicationContext,
                    primeConfig.whitelabelId
                )
                PrefsHelper.setIsLibrary(MyApplication.holder.instance.applicationContext, true)
                // Both branches set is_library to true, but only this one forces screen_secure on
                // and stores user_info.
                screen_secure = true
                val applicationContext = MyApplication.holder.instance.applicationContext
                val userInfo = primeConfig.userInfo
                PrefsHelper.getSharedPrefs(applicationContext).edit()
                    .putString("user_info", userInfo).apply()
            } else {
                // Without a PrimeConfig the white label falls back to "bravemex", and is_library is
                // still set.
                PrefsHelper.setWhiteLabel(
                    MyApplication.holder.instance.applicationContext,
                    "bravemex"
                )
                PrefsHelper.setIsLibrary(MyApplication.holder.instance.applicationContext, true)
            }
        }

        private val KEY_BASE_API_URL = "base_api_url"
        private val KEY_PAYMENT_URL = "payment_url"
        private val KEY_HOME_LATEST_COUNT = "home_latest_count"
        private val KEY_LOGO_LOADING_URL = "logo_loading_url"
        private val KEY_LOGO_LOADING_HEIGHT = "logo_loading_height"
        private val KEY_LOGO_LOADING_WIDTH = "logo_loading_width"
        private val KEY_WHITELABEL_ID = "whitelabel_id"
    }
}
