/*
 * Bundles three LeftMenuFragment callbacks into one function object, with kind choosing among
 * them. Kind 0 handles a scan-button click and ignores t. Kind 1 handles a voucher-check Resource,
 * and any other kind handles a voucher-claim Resource. As a Function1<Any?, Unit>, it can be
 * wrapped in FunctionObserver to observe LiveData. Results show up on the fragment's activity as a
 * new activity, a bottom sheet or a confirm dialog.
 */
package app.ui.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.bravemex.android.R
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.common.LeftMenuFragment
import com.bravemex.android.newspaper.fragment.VoucherClaimFullScreenFragment
import com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity
import com.bravemex.util.MyMember
import androidx.core.content.ContextCompat as ContextColorUtils
import app.core.PermissionUtils
import app.core3.AppUtils
import app.util.DataUtils
import app.util.IoUtils
import app.util2.Resource
import app.util2.ResourceStatus
import app.voucher.model.VoucherClaimedResponse
import app.voucher.model.VoucherResponse
import app.download.DialogActionListener
import app.download.DismissDialogListener

class LeftMenuAction(
    private val fragment: LeftMenuFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (kind) {
            // Scan button click
            0 -> {
                // Same gating as BaseActivity.openScanActivity, but the scanner starts through the
                // fragment's scanResultLauncher, so the result returns to the fragment. The login
                // redirect starts at once, with no drawer deferral.
                if (!MyMember.isLoggedIn()) {
                    AppUtils.startActivityWithFade(
                        fragment.requireActivity(),
                        Intent(fragment.requireActivity(), NewLoginActivity::class.java)
                    )
                } else {
                    val hasCameraPermission = ContextColorUtils.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    )
                    if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        fragment.scanResultLauncher.launch(
                            Intent(fragment.requireActivity(), VoucherScanBarcodeActivity::class.java)
                        )
                    } else {
                        // The permission is requested only when no rationale is due; otherwise
                        // nothing happens. Code 2 is the one
                        // BaseActivity.onRequestPermissionsResult checks.
                        if (!PermissionUtils.shouldShowRationale(
                                Manifest.permission.CAMERA,
                                fragment.requireActivity()
                            )
                        ) {
                            PermissionUtils.requestPermissions(
                                fragment.requireActivity(),
                                arrayOf(Manifest.permission.CAMERA),
                                2
                            )
                        }
                    }
                }
            }
            // Voucher check result
            1 -> {
                // Unchecked cast: at runtime only the Resource type is verified, so t must be a
                // Resource carrying a VoucherResponse.
                val resources = t as Resource<VoucherResponse>
                if (resources.status == ResourceStatus.SUCCESS) {
                    // A library voucher opens JoinAlvinorInputActivity with its dataVoucher and
                    // code as extras. Any other voucher passes the whole response as the "data"
                    // parcelable to a confirmation bottom sheet. SUCCESS with null data shows
                    // nothing, and so does a status other than SUCCESS or ERROR.
                    if (resources.data != null && resources.data.isLibrary) {
                        AppUtils.startActivityWithFade(
                            fragment.requireActivity(),
                            Intent(
                                fragment.requireActivity(), JoinAlvinorInputActivity::class.java
                            ).apply {
                                putExtra("data", resources.data.dataVoucher)
                                putExtra("code", resources.data.code)
                            }
                        )
                    } else if (resources.data != null) {
                        VoucherConfirmBottomSheetFragment().apply {
                            arguments = Bundle().apply { putParcelable("data", resources.data) }
                        }.show(fragment.requireActivity().supportFragmentManager, "Voucher")
                    }
                } else if (resources.status == ResourceStatus.ERROR) {
                    // The error text is the response body when there is one, otherwise the
                    // Resource message. Either is passed through DataUtils.sanitize first.
                    val body = resources.data?.body
                    AppUtils.showConfirmDialog(
                        fragment.context,
                        null,
                        if (body != null) DataUtils.sanitize(body)
                        else DataUtils.sanitize(resources.message),
                        fragment.getString(R.string.okay),
                        DismissDialogListener(25)
                    )
                }
            }
            // Voucher claim result
            else -> {
                // Same unchecked cast rule as kind 1, with VoucherClaimedResponse as the payload.
                val resources = t as Resource<VoucherClaimedResponse>
                if (resources.status == ResourceStatus.SUCCESS) {
                    if (resources.data != null) {
                        // A fullscreen claim opens a new screen with the response as "data", with
                        // flags added by IoUtils.applyFlags. Otherwise a dialog shows the claim
                        // title and body, and its download-now button goes to
                        // DialogActionListener.
                        if (resources.data.isFullscreen) {
                            AppUtils.startActivityWithFade(
                                fragment.requireActivity(),
                                IoUtils.applyFlags(
                                    Intent(
                                        fragment.requireActivity(),
                                        VoucherClaimFullScreenFragment::class.java
                                    )
                                ).apply { putExtra("data", resources.data) }
                            )
                        } else {
                            AppUtils.showConfirmDialogCancelable(
                                fragment.context,
                                resources.data.title,
                                resources.data.body,
                                fragment.getString(R.string.download_now),
                                DialogActionListener(fragment, 12),
                                false
                            )
                        }
                    }
                } else if (resources.status == ResourceStatus.ERROR) {
                    // Picks the message the same way as the voucher-check error, but uses the
                    // cancelable-dialog helper and its own dismiss listener.
                    val body = resources.data?.body
                    AppUtils.showConfirmDialogCancelable(
                        fragment.context,
                        null,
                        if (body != null) DataUtils.sanitize(body)
                        else DataUtils.sanitize(resources.message),
                        fragment.getString(R.string.okay),
                        DismissDialogListener(26),
                        false
                    )
                }
            }
        }
    }
}
