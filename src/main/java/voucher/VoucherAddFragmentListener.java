package voucher;

/**
 * What a host of VoucherAddFragment must be: the fragment refuses (in onAttach) any activity that
 * does not declare it.
 */
public interface VoucherAddFragmentListener {
}
