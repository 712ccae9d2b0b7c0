/*
 * One callback class whose type picks one of four behaviours for the settings list screen: opening
 * the right screen for a tapped membership, filling the account header and both lists from a
 * loaded account, logging out, or starting a member submission. Values arrive untyped and are cast
 * per type, so each type must be wired to a source that delivers the matching value, or the cast
 * throws. For type 1, both adapters get whole new lists and are then refreshed with
 * notifyDataSetChanged.
 */
package app.alvinor.member

import android.content.Intent
import android.view.View
import app.access.AccessChecker
import app.callbacks.AppScope
import app.core3.AppUtils
import app.util2.Resource
import coil.load
import com.bravemex.android.revamp.model.AlvinorAccountResponse
import com.bravemex.android.revamp.model.AlvinorMemberShip
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberActivity
import com.bravemex.android.revamp.ui.setting.voucher.VoucherActivity
import com.bravemex.util.MyMember

class AlvinorListObserver(
    val activity: AlvinorSettingListActivity,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Unchecked cast: a null or non-membership value throws here before any screen
                // opens.
                value as AlvinorMemberShip
                // A demo library or one the member administers opens the settings screen, which
                // also gets the library as its tab under "data"; any other opens member settings.
                // Both screens get the membership under "data_membership".
                if (value.isDemo == 1 || value.isAdmin == 1){
                    val intent = Intent(activity, AlvinorSettingActivity::class.java).apply {
                        putExtra("data_membership", value)
                        putExtra("data", PerpustakaanTab(value.libraryId, value.libraryName, value.isAdmin))
                    }
                    AppUtils.startActivityWithFade(activity, intent)
                }
                else {
                    val intent = Intent(activity, AlvinorMemberSettingActivity::class.java).apply {
                        putExtra("data_membership", value)
                    }
                    AppUtils.startActivityWithFade(activity, intent)
                }
            }
            1 -> {
                val resource = value as Resource<*>
                // Branches on the ordinal of the resource status, so reordering that enum's
                // constants would change which branch runs; ordinals 2 and 3 leave the screen
                // untouched.
                when (resource.status.ordinal) {
                    0 -> {
                        val data = resource.data as AlvinorAccountResponse?
                        if (data != null) {
                            // Coil loads the photo asynchronously, so the email and name below are
                            // shown before the image appears.
                            activity.binding.smenuUserImage.load(data.photo)
                            activity.binding.smenuUserEmail.text = data.email
                            activity.binding.smenuUserTitle.text = data.fullName

                            activity.membershipAdapter.data = (data.membership)
                            // The holder is hidden for an empty result and shown again for a
                            // non-empty one.
                            activity.binding.submissionHolder.visibility = if (data.submission.isEmpty()) View.GONE else View.VISIBLE
                            activity.submissionAdapter.data = (data.submission)

                            activity.membershipAdapter.notifyDataSetChanged()
                            activity.submissionAdapter.notifyDataSetChanged()
                        }
                    }
                    // Ordinal 1 fills the header and both lists from the dummy account but leaves
                    // the submission holder's visibility as the last ordinal-0 result set it.
                    1 -> {
                        // Fall back to the dummy account
                        activity.binding.smenuUserImage.load(AlvinorAccountResponse.createDummyAlvinorAccount().photo)
                        activity.binding.smenuUserEmail.text = AlvinorAccountResponse.createDummyAlvinorAccount().email
                        activity.binding.smenuUserTitle.text = AlvinorAccountResponse.createDummyAlvinorAccount().fullName

                        activity.membershipAdapter.data = (AlvinorAccountResponse.createDummyAlvinorAccount().membership)
                        activity.submissionAdapter.data = (AlvinorAccountResponse.createDummyAlvinorAccount().submission)

                        activity.membershipAdapter.notifyDataSetChanged()
                        activity.submissionAdapter.notifyDataSetChanged()
                    }
                    2, 3 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Type 2 ignores the value and starts logout with an AppScope tied to this activity.
            2 -> MyMember.logout(AppScope(activity, 11))
            else -> if (AccessChecker.needsVoucher(activity)) {
                val intent = Intent(activity, VoucherActivity::class.java).apply {
                    putExtra("alvinor", true)
                }
                AppUtils.startActivityWithFade(activity, intent)
            } else AppUtils.startActivityWithFade(activity, Intent(activity, AlvinorSettingSubmitMemberActivity::class.java))
        }
    }
}
