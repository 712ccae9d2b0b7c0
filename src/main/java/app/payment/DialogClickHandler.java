/*
 * Handles a dialog button press for a PaymentBrowser according to mode. Mode 0 finishes the
 * browser outright, while any other mode calls finishIfDone and leaves the decision to the
 * browser. The button index passed to onClick is not used.
 */
package app.payment;

import android.content.DialogInterface;

import com.bravemex.android.payment.PaymentBrowser;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final PaymentBrowser browser;
    public final int mode;


    public DialogClickHandler(PaymentBrowser paymentBrowser, int type) {
        this.mode = type;
        this.browser = paymentBrowser;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaymentBrowser paymentBrowser = this.browser;
        switch (mode) {
            case 0:
                int paymentBrowserCode = PaymentBrowser.defaultResult;
                paymentBrowser.finish();
                break;
            default:
                int paymentBrowserCode1 = PaymentBrowser.defaultResult;
                paymentBrowser.finishIfDone();
                break;
        }
    }
}
