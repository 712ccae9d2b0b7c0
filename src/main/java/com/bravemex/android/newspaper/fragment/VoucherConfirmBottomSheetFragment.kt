/*
 * Bottom sheet that asks the user to confirm a voucher described by the "data" argument.
 * onCreateView binds the four required views or throws, naming the first one missing;
 * onViewCreated fills in the title and body and attaches the use and cancel listeners; and onStart
 * adjusts the sheet's behaviour once the dialog has placed the view in its container. The view
 * model comes from the host activity's store, so the sheet shares the activity's VoucherViewModel
 * instance.
 */
package com.bravemex.android.newspaper.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.binding.VoucherConfirmBinding
import app.core3.AppUtils
import app.listener.VoucherDialogClickListener
import app.text.DataUtils
import app.util2.setOnSafeClickListener
import androidx.viewbinding.ViewBindings
import app.voucher.model.VoucherResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.VoucherViewModel

/**
 * Bottom Sheet untuk konfirmasi penggunaan voucher.
 * Menampilkan judul dan isi; menyediakan tombol batal dan pakai voucher.
 */
class VoucherConfirmBottomSheetFragment : BottomSheetDialogFragment() {
    private var _binding: VoucherConfirmBinding? = null

    val binding: VoucherConfirmBinding get() = _binding!!

    /**
     * Created on the first read of viewModel from the activity's store, factory and creation
     * extras, so it must not be read before the fragment is attached.
     */
    private val viewModelLazy: Lazy<VoucherViewModel> = ViewModelLazy(
        VoucherViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    val viewModel: VoucherViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.voucher_confirm_fragment, container, false)
        // Lookups run in the order cancel, use, body and title; missingId always holds the id
        // being checked, so a failure reports that view's resource name.
        var missingId = R.id.button_cancel
        val buttonCancel = ViewBindings.findChildViewById<View>(view, R.id.button_cancel) as Button?
        if (buttonCancel != null) {
            missingId = R.id.button_use_voucher
            val buttonUseVoucher = ViewBindings.findChildViewById<View>(view, R.id.button_use_voucher) as Button?
            if (buttonUseVoucher != null) {
                missingId = R.id.text_body
                val textBody = ViewBindings.findChildViewById<View>(view, R.id.text_body) as TextView?
                if (textBody != null) {
                    missingId = R.id.text_title
                    val textTitle = ViewBindings.findChildViewById<View>(view, R.id.text_title) as TextView?
                    if (textTitle != null) {
                        _binding = VoucherConfirmBinding(
                            view as LinearLayout, buttonCancel, buttonUseVoucher, textBody, textTitle
                        )

                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // The binding is dropped here, after which any read of binding throws.
        _binding = null

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The root view's parent is the dialog's sheet container, and BottomSheetBehavior.from
        // throws if that parent carries no such behaviour; the state is set again on every start,
        // and on tablets the width is capped at 600dp converted to pixels.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = 3
        if (AppUtils.isTablet) {
            bottomSheetBehavior.maxWidth = AppUtils.dpToPx(600f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.getParcelable<VoucherResponse>("data")
        // Without data the layout's own text stays and neither button gets a listener.
        if (data != null) {
            binding.textTitle.setText(data.title)
            binding.textBody.setText(data.body?.let { DataUtils.formatRich(it) })

            // A null or empty title or body hides its view; for example, a title of "" sets the
            // title to GONE.
            val showTitle = !data.title.isNullOrEmpty()
            binding.textTitle.visibility = if (showTitle) View.VISIBLE else View.GONE

            val showBody = !data.body.isNullOrEmpty()
            binding.textBody.visibility = if (showBody) View.VISIBLE else View.GONE

            // Both buttons share VoucherDialogClickListener on this fragment, told apart by the
            // second argument: 0 for the use button and 1 for cancel.
            binding.buttonUseVoucher.setOnSafeClickListener(VoucherDialogClickListener(this, 0))
            binding.buttonCancel.setOnSafeClickListener(VoucherDialogClickListener(this, 1))
        }
    }
}
