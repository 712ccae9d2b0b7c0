/*
 * Screens built on this class check the network status right after the base setup. When the status
 * equals 2, they start OfflineActivity and finish.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.prefs.PrefsHelper
import app.util2.NetworkUtils
import com.bravemex.android.OfflineActivity

abstract class OfflineRedirectActivity : BaseDrawerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (NetworkUtils.getNetworkStatus() == 2) {
            if (PrefsHelper.preferences == null) {
                // The preferences are created on first use and kept in PrefsHelper, so later
                // checks reuse them.
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            preferences.getBoolean("tag_connection_status", false)

            val intent = Intent(this, OfflineActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NEW_TASK together with CLEAR_TASK replaces the existing task, so back from the
            // offline screen cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }
}
