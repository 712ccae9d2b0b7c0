/*
 * Reads and writes app settings through one SharedPreferences file that is opened lazily and
 * cached for the process. Flags are kept as the strings "0" and "1" or as booleans, a position as
 * a string number, and a config object as JSON.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bravemex.android.revamp.model.PrimeConfig

object PrefsHelper {
    /** Set on first use by the library onboarding (LibraryOnboardingListener, WelbeTecActions). */
    @JvmField var sharedPreferences: SharedPreferences? = null

    /**
     * Cache filled by getSharedPrefs, which every accessor here goes through.
     */
    @JvmStatic
    var preferences: SharedPreferences? = null
    @JvmStatic
    fun getFlyMenuPosY(context: Context): Float {
        try {
            // The value is stored as text and parsed as an integer, so "120" gives 120f, while
            // "12.5", a missing number or a non-string entry throws and yields 0f.
            return getSharedPrefs(context).getString("fly_menu_pos_y", "0")?.toInt()?.toFloat()!!
        } catch (e: Exception) {
            return 0f
        }
    }
    @JvmStatic
    fun isNewspaperSubscribed(context: Context): Boolean{
        // Only the exact string "1" counts as subscribed, and a missing key reads as "0".
        return getSharedPrefs(context).getString("newspaper_subscribe", "0") == "1"
    }
    @JvmStatic
    fun getNewspaperTabPosition(context: Context): Int{
        return getSharedPrefs(context).getInt("tag_newspaper_tab_position", 0)
    }

    @JvmStatic
    fun getPrimeConfig(context: Context): PrimeConfig? {
        // A missing or blank entry gives null. Malformed JSON is not caught, so a Gson exception
        // propagates from here.
        val primeConfigData = getSharedPrefs(context).getString("tag_prime_config", null)
        if (primeConfigData != null && !primeConfigData.isBlank()) {
            val gson = Gson()
            return gson.fromJson(primeConfigData, PrimeConfig::class.java)
        }
        return null
    }

    /** Returns the stored white label, or null when it is the default one. */
    @JvmStatic
    fun getWhiteLabel(context: Context): String? {
        val label = getSharedPrefs(context).getString("white_label", null)
        // A missing key is already null, so both absence and the default label make
        // isDefaultWhiteLabel true.
        return if (label != "bravemex") {
            label
        } else {
            null
        }
    }

    @JvmStatic
    fun isZineSubscribed(context: Context): Boolean{
        return getSharedPrefs(context).getString("zine_subscribe", "0") == "1"
    }


    @JvmStatic
    fun getSharedPrefs(context: Context): SharedPreferences {
        // Only the first caller's context opens the file, and later calls reuse the cached
        // instance whatever context they pass.
        if (preferences == null) {
            preferences =
                context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        return preferences!!
    }

    @JvmStatic
    fun isDefaultWhiteLabel(context: Context): Boolean {
        return getWhiteLabel(context) == null
    }

    @JvmStatic
    fun setIsLibrary(context: Context, isLibrary: Boolean) {
        // apply() updates memory immediately and writes to disk in the background.
        getSharedPrefs(context).edit().putBoolean("is_library", isLibrary).apply()
    }

    @JvmStatic
    fun setWhiteLabel(context: Context, whiteLabel: String) {
        getSharedPrefs(context).edit().putString("white_label", whiteLabel).apply()
    }

    fun setDoneWelcomeScreen(context: Context) {
        getSharedPrefs(context).edit().putBoolean("tag_done_welcome_screen", true).apply()
    }
}
