package app.core3

import android.content.SharedPreferences
import app.prefs.PrefsHelper
import com.bravemex.android.MyApplication

/**
 * The app's preferences file ("com.bravemex", shared with PrefsHelper) through static calls.
 * b/getPref read a string, d/saveString write one.
 */
object PrefUtil {
    @JvmStatic
    fun getPreferences(): SharedPreferences =
        PrefsHelper.getSharedPrefs(MyApplication.instance.applicationContext)

    @JvmStatic
    fun getEditor(): SharedPreferences.Editor = getPreferences().edit()

    @JvmStatic
    fun getString(key: String, defValue: String): String = getPreferences().getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        getEditor().putString(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        getEditor().remove(key).apply()
    }

    @JvmStatic
    fun b(key: String, defValue: String): String = getString(key, defValue)

    @JvmStatic
    fun getPref(key: String, defValue: String): String = getString(key, defValue)

    @JvmStatic
    fun d(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun saveString(key: String, value: String?) = putString(key, value)

    /** An analytics event with no parameters (e.g. an empty subscription list). */
    @JvmStatic
    fun logEvent(name: String) = app.analytics.AnalyticsHelper.create(MyApplication.instance).analytics.logEvent(name, null)
}
