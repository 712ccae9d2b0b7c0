// Placeholder until P2 brings app/payment/ConfirmClickListener.java
package app.payment;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public ConfirmClickListener(Object target, Object extra, Object data, int kind) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
