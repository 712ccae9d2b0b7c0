/*
 * Click handler for the add-member dialog: type 0 starts the add-member screen with a fade, and
 * any other type dismisses the dialog.
 */
package app.alvinor.member

import android.content.Intent
import android.view.View
import app.core3.AppUtils
import com.bravemex.android.revamp.ui.alvinor.setting.AddAlvinorMemberDialogFragment
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity

class AddMemberDialogClickListener(
    val fragment: AddAlvinorMemberDialogFragment,
    val type: Int
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        when (type) {
            // requireContext and requireActivity throw if the fragment is no longer attached when
            // the click arrives.
            0 -> AppUtils.startActivityWithFadeSafe(fragment.requireContext(), Intent(fragment.requireActivity(), AlvinorAddMemberActivity::class.java))
            else -> fragment.dismiss()
        }
    }
}
