/*
 * A single callback class whose behaviour is fixed by the type given at construction, so each role
 * is a separate instance tied to the same activity. For the status role it reads a Resource and
 * ends the session when the resource reports an invalid session while a member is logged in. On
 * success it copies the member's name, email, image and description into the activity's binding.
 * The click roles check that their argument is a View and open a screen with a fade transition,
 * and every type above 3 logs out.
 */
package app.ui.binding

import android.content.Intent
import android.view.View
import app.callbacks.AppScope
import coil.Coil
import coil.request.ImageRequest
import com.bravemex.android.revamp.model.PrimeMemberStatus
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorSettingStatusMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberActivity
import com.bravemex.util.MyMember
import app.core3.AppUtils
import app.util2.Resource
import app.util2.ResourceStatus

// Type 0 observes the member status; types 1-4 handle button clicks.
class AlvinorMemberStatusHandler(
    val activity: AlvinorMemberStatusActivity,
    val type: Int
) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if anything other than a Resource reaches
                // type 0, and after it value is smart-cast so its status and data can be read.
                value as Resource<*>

                // This check runs before the status switch, so it acts on every status, including
                // loading and error.
                if (!value.isValidSession && MyMember.isLoggedIn()) {
                    activity.onSessionTerminated(null)
                }

                when (value.status) {
                    ResourceStatus.SUCCESS -> {
                        with(activity.binding) {
                            textViewGreeting.text = "Hello ${(value.data as PrimeMemberStatus?)?.fullname}"
                            textViewUserNameBottom.text = (value.data as PrimeMemberStatus?)?.fullname
                            textViewUserEmailBottom.text = (value.data as PrimeMemberStatus?)?.email
                            with(imageViewAppLogo) {
                                // Coil loads the image asynchronously and sets it on this view
                                // when it finishes, so the description below is set without
                                // waiting for it.
                                Coil.imageLoader(context).enqueue(
                                    ImageRequest
                                        .Builder(context)
                                        .data((value.data as PrimeMemberStatus?)?.imageUrl)
                                        .target(this)
                                        .build()
                                )
                            }
                            // A missing description falls back to an empty string, so fromHtml
                            // always receives a non-null value.
                            textViewInfoMessage.text =
                                AppUtils.fromHtml((value.data as PrimeMemberStatus?)?.description ?: "")
                        }
                    }
                    // Loading, error and any other status leave the views as they are.
                    ResourceStatus.LOADING -> {

                    }
                    ResourceStatus.ERROR -> {

                    }
                    else -> {

                    }
                }
            }
            1 -> {
                value as View
                AppUtils.startActivityWithFade(
                    activity,
                    Intent(activity, AlvinorActivity::class.java)
                )
            }
            2 -> {
                value as View
                AppUtils.startActivityWithFade(
                    activity,
                    Intent(activity, AlvinorSettingSubmitMemberActivity::class.java)
                )
            }
            3 -> {
                value as View
                AppUtils.startActivityWithFade(
                    activity,
                    Intent(activity, AlvinorSettingStatusMemberActivity::class.java)
                )
            }
            else -> {
                // This branch also catches any type outside 0 to 3.
                value as View
                MyMember.logout(AppScope(activity, 14))
            }
        }
    }
}
