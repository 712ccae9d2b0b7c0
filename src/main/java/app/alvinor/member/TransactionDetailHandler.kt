/*
 * Handles the transaction detail screen's invoice click and transaction updates through one
 * invoke, chosen by kind. The observer branch hides the initial loading view on success or error.
 * On success it also fills the toolbar, text fields and list adapter from the response. The click
 * branch reads the latest value of the view model's listLiveData to find the transaction id for
 * the invoice screen, so it relies on that data having loaded.
 */
package app.alvinor.member

import android.content.Intent
import android.view.View
import app.core3.AppUtils
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEditionResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity

/**
 * Callbacks of the transaction detail screen; [kind] selects the callback:
 * 0 invoice click, any other value the transaction observer.
 */
class TransactionDetailHandler(
    val activity: AlvinorSettingTransactionDetailActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val it = value as View
                Intent(
                    activity,
                    AlvinorSettingTransactionInVoiceActivity::class.java
                ).let {
                    // The id comes from the last Resource held by listLiveData, whatever its
                    // status. With no value, no data or a null id, the extra is 0.
                    it.putExtra(
                        "transaction_id", (activity.viewModel.listLiveData.value as Resource<*>?)?.data?.let {
                            (it as AlvinorSettingTransactionEditionResponse?)?.id
                        } ?: 0
                    )
                    AppUtils.startActivityWithFade(activity, it)
                }
                Unit
            }

            else -> {
                val it = value as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        activity.binding.loadingInit.visibility = View.GONE
                        // Each field casts it.data separately. A null payload sets every text to
                        // null and passes a null list to the adapter.
                        activity.binding.toolbar.title = (it.data as AlvinorSettingTransactionEditionResponse?)?.header
                        activity.binding.titleTransaction.text = (it.data as AlvinorSettingTransactionEditionResponse?)?.dateTxt
                        activity.binding.body1Transaction.text = (it.data as AlvinorSettingTransactionEditionResponse?)?.info
                        activity.binding.body2Transaction.text = (it.data as AlvinorSettingTransactionEditionResponse?)?.totalPrice
                        activity.adapter.submitList((it.data as AlvinorSettingTransactionEditionResponse?)?.collections)
                    }

                    Status.ERROR -> {
                        // On error only the loading view goes away, and the fields keep their
                        // previous text.
                        activity.binding.loadingInit.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                Unit
            }
        }
}
