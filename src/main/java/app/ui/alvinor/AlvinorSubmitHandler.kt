/*
 * One callback serves the member-submit screen in several roles, chosen by mode. Mode 0 checks the
 * typed voucher code, and mode 1 goes back. Mode 2 fills in the member's name, email and logo from
 * a prime-member status. Any other mode handles the voucher-check result: it manages a loading
 * dialog, shows an error toast, or opens the join screen with the voucher data. Mode 2 and the
 * final branch cast the value to Resource and throw on anything else.
 */
package app.ui.alvinor

import android.content.Intent
import android.widget.Toast
import app.core3.AppUtils
import app.util2.LoadingDialogHolder
import app.util2.Resource
import app.util2.ResourceStatus
import app.voucher.model.VoucherResponse
import coil.load
import com.bravemex.android.revamp.model.PrimeMemberStatus
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberActivity
import com.bravemex.android.revamp.utils.LoadingUtils.LoadingDialogFragment

class AlvinorSubmitHandler(
    private val activity: AlvinorSettingSubmitMemberActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                // If the field has no EditText, the code sent is the string "null".
                val code = activity.binding.textInputCode.editText?.text.toString()
                // The check is subscribed with voucherResult and kept in the view model's
                // composite disposable.
                viewModel.compositeDisposable.add(
                    with(viewModel) { voucherRepository.checkVoucherCode(code).subscribeUsing(voucherResult) })
            }
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // A null status shows "Halo null" and empty fields rather than crashing.
                        activity.binding.textName.text = "Halo ${(resource.data as PrimeMemberStatus?)?.fullname}"
                        activity.binding.textEmail.text = (resource.data as PrimeMemberStatus?)?.email
                        activity.binding.imageLogoAlvinor.load((resource.data as PrimeMemberStatus?)?.imageUrl)
                    }
                    ResourceStatus.LOADING -> {

                    }
                    ResourceStatus.ERROR -> {

                    }
                    else -> {}
                }
            }
            else -> {
                val resource = value as Resource<*>
                // Any dialog from an earlier LOADING is dismissed before each status is handled,
                // so every LOADING starts from no dialog.
                LoadingDialogHolder.dialog?.dismissAllowingStateLoss()
                LoadingDialogHolder.dialog = null
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        activity.currentFocus?.let { AppUtils.hideKeyboard(activity, it) }
                        val intent = Intent(activity, JoinAlvinorInputActivity::class.java)
                        intent.putExtra("data", (resource.data as VoucherResponse?)?.dataVoucher)
                        intent.putExtra("code", (resource.data as VoucherResponse?)?.code)
                        intent.putExtra("isLibrary", true)
                        AppUtils.startActivityWithFade(activity, intent)
                    }
                    ResourceStatus.LOADING -> {
                        // A dialog is shown only when the fragment manager has not saved state,
                        // since showing one after that throws, and only when none is already
                        // added.
                        if (!(activity.supportFragmentManager.isStateSaved) &&
                            ((LoadingDialogHolder.dialog == null) || !(LoadingDialogHolder.dialog?.isAdded!!))) {
                            LoadingDialogHolder.dialog = LoadingDialogFragment()
                            LoadingDialogHolder.dialog?.show(activity.supportFragmentManager, "Loader")
                        }
                    }
                    // An error keeps the user on this screen and only shows the message.
                    ResourceStatus.ERROR -> Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                    else -> {}
                }
            }
        }
    }
}
