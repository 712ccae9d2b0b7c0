package app.listener

import android.view.View
import com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment

/** Click handler for the voucher confirmation sheet: index 0 agrees to the voucher before dismissing, any other index only dismisses. */
class VoucherDialogClickListener( val _this: VoucherConfirmBottomSheetFragment,
                                  val from: Int) :  (View) -> Unit {
  override fun invoke(view: View) {
    return when (from) {
      // Agreement is requested before the sheet is dismissed. Other indexes only dismiss.
      0 -> {
        _this.viewModel.agreeVoucher()
        _this.dismiss()
        Unit
      }
      else -> {
        _this.dismiss()
        Unit
      }
    }
  }
}
