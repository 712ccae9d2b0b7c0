package payment

import com.bravemex.android.revamp.ui.payment.PaymentDialogFragment
import com.bravemex.model.CartItem
import com.bravemex.ui.SubScribeView

/**
 * The offer rows of PaymentDialogFragment: the row has already put the chosen item in the cart,
 * so a click in any section (kind 0 subscription, 1 eceran, 2 bundle) closes the dialog.
 */
class PaymentEventListener(
    private val fragment: PaymentDialogFragment,
    private val kind: Int,
) : SubScribeView.ClickedEvent {

    override fun onClicked(cartItem: CartItem?) {
        fragment.dismiss()
    }
}
