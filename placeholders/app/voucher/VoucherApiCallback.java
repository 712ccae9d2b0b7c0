// Placeholder until P2 brings app/voucher/VoucherApiCallback.java
package app.voucher;

public class VoucherApiCallback {
    public androidx.fragment.app.Fragment fragment;
}
