/*
 * Sends voucher requests through VoucherService, each passed through RxUtils.prepare and then
 * toResultResource. Redeeming also reads the stored white label from shared preferences. Those
 * preferences are opened through the injected Context only when PrefsHelper holds none yet.
 */
package app.data.remote

import android.content.Context
import app.prefs.PrefsHelper
import app.util2.Resource
import io.reactivex.Single
import javax.inject.Inject
import rx.RxUtils
import app.voucher.model.VoucherService

class VoucherRepository @Inject constructor(
    val voucherService: VoucherService,
    val context: Context
) : RxUtils(0) {
    fun redeemVoucher(voucher: String): Single<Resource<*>> {
        // The slot is filled lazily, so later calls reuse the same preferences object instead of
        // reopening it.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // getString returns null when no label is stored, and that null passes the check below and
        // is sent as null.
        val whiteLabel = preferences.getString("white_label", null)
        // The default label is sent as no label at all
        val label = if (whiteLabel != "exampleapp") whiteLabel else null
        return RxUtils.toResultResource(RxUtils.prepare(voucherService.redeemVoucher(voucher, label)))
    }

    /** Whether a code is known (a library's invite code among them), without redeeming it. */
    fun checkVoucherCode(code: String): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(voucherService.checkVoucherCode(code)))

    fun getVoucherYearbookList(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(voucherService.getVoucherYearbookList()))

    fun getUsedVouchers(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(voucherService.getUsedVouchers()))
}
