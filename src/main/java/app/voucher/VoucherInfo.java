/*
 * Mutable voucher record holding an enabled flag and title, code and detail text.
 */
package app.voucher;

public final class VoucherInfo {
    public boolean enabled;
    public String title;
    public String code;
    public String detail;
}
