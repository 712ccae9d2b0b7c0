/*
 * Saves the spinner position the user picks into shared preferences, under a key chosen by type.
 * For the auto-delete types, the listener then calls the activity's auto-delete save. For type 2,
 * it also posts the position to the server through the presenter's config API.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.AdapterView
import app.config.ConfigSaveAutoDownloadRequest
import app.prefs.PrefsHelper
import com.bravemex.android.revamp.ui.library.setting.AutoDownloadSettingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Stores the option picked in one of the auto-delete or auto-download spinners.
 */
class AutoDownloadSelectedListener(
    val activity: AutoDownloadSettingActivity,
    val type: Int
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Types 0, 1 and 2 map to newspaper delete, zine delete and download. Any other value is
        // treated as book delete.
        when (type) {
            // Auto-delete of newspapers
            0 -> {
                // This stores the spinner index, not a number of days or items. apply updates the
                // in-memory values at once and writes to disk in the background.
                getPreferences(activity)!!
                    .edit().putInt(
                        "tag_config_auto_delete_newspaper",
                        position
                    ).apply()
                activity.saveAutoDeleteSettings()
            }

            // Auto-delete of zines
            1 -> {
                getPreferences(activity)!!.edit()
                    .putInt("tag_config_auto_delete_zine", position)
                    .apply()
                activity.saveAutoDeleteSettings()
            }

            // Auto-download, also sent to the server
            2 -> {
                getPreferences(activity)!!.edit()
                    .putInt("tag_config_auto_download", position)
                    .apply()
                // The cast throws if the activity's presenter is of another type.
                val presenter = activity.presenter as AutoDownloadPresenter
                // The request runs on the io scheduler and its result arrives on the main thread.
                // Observer kind 0 adds the subscription to the presenter's disposables.
                presenter.configApi.postConfigAutoDownload(ConfigSaveAutoDownloadRequest(position))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PresenterSingleObserver(presenter, 0))
            }

            // Auto-delete of books
            else -> {
                getPreferences(activity)!!
                    .edit().putInt(
                        "tag_config_auto_delete_book",
                        position
                    ).apply()
                activity.saveAutoDeleteSettings()
            }
        }
    }

    /**
     * If nothing is selected, the stored preference is left as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    // Opens the shared preferences on first use
    private fun getPreferences(context: Context): SharedPreferences? {
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        return PrefsHelper.preferences
    }
}
