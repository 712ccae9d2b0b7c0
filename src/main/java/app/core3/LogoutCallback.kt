/*
 * Handles the server reply to a logout request and reports the outcome to a LoginResultListener.
 * An error reply reports failure and then calls MyMember.forceLogout. A reply whose success field
 * is true clears the PrefUtil preferences, recreates the download tables, closes and drops the
 * cached download database and clears the shared preferences before success is reported.
 */
package app.core3

import app.prefs.PrefsHelper
import com.bravemex.android.MyApplication
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyMember

/**
 * Callback logout.
 */
class LogoutCallback(private val callback: LoginResultListener) : ApiTask.ApiTaskInterface {

    override fun onMyApiError(tag: String, message: String) {
        callback.onResult(false)
        MyMember.forceLogout()
    }

    override fun onMyApiResult(tag: String, raw: String) {
        var success = false
        val result = MyJson.getJSONObject(raw)
        if (result != null) {
            success = MyJson.getBoolean(result, "success", false)
            MyJson.getString(result, "message")
        }
        if (success) {
            val editor = PrefUtil.getEditor()
            if (editor != null) {
                editor.clear()
                editor.apply()
            }

            DownloadUtils.getDb().reCreateTables(DownloadUtils.getDb().getWritableDatabase())

            val database = DownloadUtils.database
            if (database != null) {
                database.close()
                DownloadUtils.database = null
            }

            val context = MyApplication.holder.instance!!.applicationContext
            PrefsHelper.getSharedPrefs(context).edit()
                    .clear()
                    .apply()
            // Runs after the clear, so the flag written here is not wiped.
            PrefsHelper.setDoneWelcomeScreen(context)
        }
        callback.onResult(success)
    }
}
