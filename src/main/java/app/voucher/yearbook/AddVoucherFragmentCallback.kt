/*
 * Runs one of six UI actions for AddVoucherFragment, chosen by the kind fixed at construction.
 * Kind 0 handles a tapped yearbook voucher, kinds 1 and 3 render the results of submitting and
 * claiming a voucher, kind 2 adds the yearbook items to the screen, kind 4 starts the scanner or
 * the camera permission request, and any other kind submits the typed code. The single invoke
 * receives an untyped value and casts it to what its kind expects, so each instance must only be
 * fed by a matching source. All state it touches lives on the fragment: its binding views, view
 * model and two activity result launchers.
 */
package app.voucher.yearbook

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.VoucherYearbookItemBinding
import app.callbacks.ActionRunnable
import app.core3.AppUtils
import androidx.core.content.ContextCompat
import app.download.DialogActionListener
import app.newspaper.listener.DismissDialogListener
import app.pdf.ClickDispatcher
import app.text.DataUtils
import app.intent.IoUtils
import app.util2.ResourceStatus
import app.util2.Resource
import app.util2.setOnSafeClickListener
import app.voucher.model.VoucherClaimedResponse
import app.voucher.model.VoucherResponse
import app.core.PermissionUtils
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.R
import com.bravemex.android.newspaper.fragment.VoucherClaimFullScreenFragment
import com.bravemex.android.revamp.entity.VoucherYearbook
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity

class AddVoucherFragmentCallback internal constructor(
    private val kind: Int,
    private val fragment: AddVoucherFragment,
) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (this.kind) {
            // Yearbook voucher item clicked
            0 -> {
                val yearbook = value as VoucherYearbook

                // A claimed yearbook only shows its formatted claimed message in a dialog that
                // just dismisses. An unclaimed one opens VoucherYearbookDetailActivity with the
                // yearbook passed as the parcelable "data" extra.
                if (yearbook.claimed) {
                    AppUtils.showConfirmDialog(
                        fragment.requireContext(), "Telah digunakan", DataUtils.formatMessage(yearbook.claimedMessage),
                        fragment.getString(R.string.okay), DismissDialogListener(9)
                    )
                } else {
                    fragment.requireActivity()
                        .startActivity(
                            Intent(
                                fragment.requireActivity(),
                                VoucherYearbookDetailActivity::class.java
                            ).putExtras(
                            Bundle().apply {
                                putParcelable("data", yearbook)
                            }))
                }
            }
            // Result of submitting a voucher code
            1 -> {
                val resource = value as Resource<VoucherResponse?>
                // The loader is visible only while the submission is LOADING, and every other
                // status hides it, so SUCCESS and ERROR never leave it showing.
                fragment.binding.lottieLoader.visibility =
                    if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                if (resource.status == ResourceStatus.SUCCESS) {
                    val data = resource.data
                    // A library voucher goes to JoinAlvinorInputActivity with its voucher data and
                    // code as extras and skips the delayed action below.
                    if (data != null && data.isLibrary) {
                        AppUtils.startActivityWithFade(
                            fragment.requireActivity(),
                            Intent(
                                fragment.requireActivity(),
                                JoinAlvinorInputActivity::class.java
                            ).putExtra(
                                "data", data.dataVoucher
                            ).putExtra("code", data.code)
                        )
                    } else {
                        // resource.data is read again here, so a SUCCESS with a null body fails
                        // both checks and does nothing beyond hiding the loader.
                        val response = resource.data
                        if (response != null) {
                            // The response is handed to ActionRunnable and posted on the root view
                            // with a 1000 ms delay, so it runs later on the UI thread rather than
                            // inside this call.
                            fragment.binding.root.postDelayed(
                                ActionRunnable(1, fragment, response), 1000
                            )
                        }
                    }
                } else if (resource.status == ResourceStatus.ERROR) {
                    // An error shows the formatted message in an untitled dialog with an okay
                    // button, and LOADING reaches neither branch.
                    AppUtils.showConfirmDialog(
                        fragment.requireContext(), null,
                        DataUtils.formatMessage(resource.message), fragment.getString(R.string.okay),
                        DismissDialogListener(12)
                    )
                }
            }
            // Yearbook voucher list loaded
            2 -> {
                val resource = value as Resource<List<VoucherYearbook>?>
                // Label and divider start hidden, so loading,
                // failed and empty results all leave them hidden.
                fragment.binding.textLabelVoucher.visibility = View.GONE
                fragment.binding.dividerVoucherYearbook.visibility = View.GONE
                // Branches on the enum position of status, not on named constants: ordinal 0 fills
                // the container, 1 shows the message, 2 and 3 do nothing, and any other ordinal
                // throws NoWhenBranchMatchedException.
                when (resource.status.ordinal) {
                    0 -> {
                        val data = resource.data
                        if (data != null && data.isNotEmpty()) {
                            fragment.binding.textLabelVoucher.visibility = View.VISIBLE
                            fragment.binding.dividerVoucherYearbook.visibility = View.VISIBLE
                            // The list view is only ever made visible here and is not reset above,
                            // so on other results it keeps whatever visibility it already had.
                            fragment.binding.listVoucherYearbook.visibility = View.VISIBLE
                            // Nothing removes earlier children here, so each delivered non-empty
                            // list adds its items after any already in yearbookContainer.
                            val yearbooks = resource.data
                            if (yearbooks != null) {
                                // Each item goes into yearbookContainer, which a new view starts empty.
                                for (voucherYearbook in yearbooks) {
                                    val itemBinding = VoucherYearbookItemBinding.inflate(
                                        fragment.getLayoutInflater()
                                    )
                                    // Each detail button gets its own ClickDispatcher that holds
                                    // that item, so a tap refers to the yearbook the row was built
                                    // for.
                                    val buttonDetail = itemBinding.buttonDetail
                                    buttonDetail.setOnSafeClickListener(
                                        ClickDispatcher(
                                            17, voucherYearbook, fragment
                                        )
                                    )
                                    itemBinding.textName.text = voucherYearbook.title
                                    // The item was inflated without a parent, so its root layout
                                    // attributes are dropped and the container's default layout
                                    // params apply when it is added.
                                    fragment.binding.yearbookContainer.addView(
                                        itemBinding.root
                                    )
                                }
                            }
                        }
                    }
                    1 -> {
                        // The duration 0 is Snackbar.LENGTH_LONG.
                        Snackbar.make(
                            fragment.binding.root,
                            resource.message, 0
                        ).show()
                    }
                    2, 3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Result of claiming a voucher
            3 -> {
                val resource = value as Resource<VoucherClaimedResponse?>
                // Uses the same loader rule as kind 1, written with the raw values of View.VISIBLE
                // (0) and View.GONE (8).
                fragment.binding.lottieLoader.visibility =
                    if (resource.status == ResourceStatus.LOADING) 0 else 8
                if (resource.status == ResourceStatus.SUCCESS) {
                    val data = resource.data
                    if (data != null) {
                        // Fullscreen responses open the fullscreen screen with the whole response.
                        // Others show a dialog whose button runs the download action, and a null
                        // body passes an empty message.
                        if (data.isFullscreen) {
                            AppUtils.startActivityWithFade(
                                fragment.requireActivity(),
                                IoUtils.newTaskIntent(
                                    Intent(
                                        fragment.requireActivity(),
                                        VoucherClaimFullScreenFragment::class.java
                                    )
                                ).putExtra(
                                    "data", data
                                )
                            )
                        } else {
                            AppUtils.showConfirmDialog(
                                fragment.requireContext(),
                                data.title,
                                DataUtils.formatMessage(data.body),
                                fragment.getString(R.string.download_now),
                                DialogActionListener(fragment, 16)
                            )
                        }
                    }
                } else if (resource.status == ResourceStatus.ERROR) {
                    // A claim error shows the formatted message in an untitled dialog, while a
                    // successful claim with a null body shows nothing at all.
                    AppUtils.showConfirmDialog(
                        fragment.requireContext(), null,
                        DataUtils.formatMessage(resource.message), fragment.getString(R.string.okay),
                        DismissDialogListener(10)
                    )
                }
            }
            // Scan button: open the scanner or ask for the camera permission
            4 -> {
                // The value 0 is PackageManager.PERMISSION_GRANTED, so with the camera permission
                // granted the barcode scanner is launched through scanLauncher.
                if ((ContextCompat.checkSelfPermission(
                        fragment.requireContext(), "android.permission.CAMERA"
                    ) == 0)
                ) {
                    fragment.scanLauncher.launch(
                        Intent(
                            fragment.activity,
                            VoucherScanBarcodeActivity::class.java
                        )
                    )
                } else if (fragment.activity != null) {
                    // When the permission is missing and the fragment is still attached, the
                    // request is launched only when no rationale is due. When PermissionUtils says
                    // a rationale should be shown, nothing happens.
                    val permissions = arrayOf("android.permission.CAMERA")
                    if (!PermissionUtils.shouldShowRationale(
                            "android.permission.CAMERA",
                            fragment.requireActivity()
                        )
                    ) {
                        fragment.permissionLauncher.launch(permissions)
                    }
                }
            }
            // Submit button: send the typed voucher code
            else -> {
                // Any kind above 4 submits the current text of voucherInput as it stands, with no
                // trimming or empty check here.
                fragment.viewModel.submitVoucher(
                    fragment.binding.voucherInput.text.toString()
                )
            }
        }
        return Unit
    }
}
