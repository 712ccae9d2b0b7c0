/*
 * Handles three callbacks of the profile edit screen, chosen by kind. Kind 0 reacts to a save
 * status, kind 1 to a back press, and other kinds to the save click. The click reads three input
 * fields and sends them as one Save event to the view model. The back press checks the view
 * model's hasChanged flag to decide whether a result is set before finishing.
 */
package app.alvinor.member

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.core3.AppUtils
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity
import com.bravemex.android.revamp.viewmodel.AlvinorMemberUpdateProfileEvent

/** Callbacks of [AlvinorSettingMemberUpdateProfileActivity]; [kind] selects which one runs. */
class UpdateProfileObserver(
    private val activity: AlvinorSettingMemberUpdateProfileActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val status = value as Resource<*>
                // The keyboard is hidden on every status, loading included, before the toast and
                // spinner update.
                AppUtils.hideKeyboard(activity, activity.binding.root)
                // A toast shows for every non-loading status, errors included. An empty message
                // falls back to a fixed success or failure text.
                if (status.status != ResourceStatus.LOADING) {
                    val msg = status.message
                    // status.message is used as a non-null value. Example: a SUCCESS with an empty
                    // message shows the fixed success text, while an error with text shows that
                    // text.
                    Toast.makeText(activity, if (msg.length == 0) (if (status.status == ResourceStatus.SUCCESS) "Edit profile berhasil" else "Edit profile gagal") else msg, Toast.LENGTH_SHORT).show()
                }
                // The spinner shows only while the status is LOADING and hides for every other
                // status.
                activity.binding.saveLoading.setVisibility(if (status.status != ResourceStatus.LOADING) View.GONE else View.VISIBLE)
            }
            1 -> {
                value as OnBackPressedCallback
                // Back finishes with RESULT_OK when something changed. Otherwise it finishes
                // without setting a result.
                if (activity.viewModel.hasChanged) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            else -> {
                value as View
                // The values go into Save in the order editName, editNip, editGeneration, as
                // typed, with no trimming or checks here.
                val nomerPuskesmas = activity.binding.editName.editText?.text.toString()
                val tempatLahir = activity.binding.editNip.editText?.text.toString()
                val tanggalLahir = activity.binding.editGeneration.editText?.text.toString()
                activity.viewModel.onEvent(
                    AlvinorMemberUpdateProfileEvent.Save(
                        nomerPuskesmas,
                        tempatLahir,
                        tanggalLahir
                    )
                )
            }
        }
    }
}
