/*
 * Feeds AlvinorSettingCollectionActivity. Mode 0 takes a Resource holding a list of
 * PerpustakaanTransactionItem and shows it, and any other mode takes one clicked item and opens
 * its transaction detail screen with a fade.
 */
package app.alvinor.member

import android.content.Intent
import app.core3.AppUtils
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTransactionItem
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionDetailActivity

/**
 * A lambda to invoke a function `(p1: Any?) -> Unit` (having 1 value parameter).
 */
class AlvinorSettingCollectionCallback(
    val activity: AlvinorSettingCollectionActivity,
    val mode: Int
) : Function1 <Any?, Unit>
{
    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                val response = value as Resource<*>
                when(response.status) {
                    Status.SUCCESS -> {
                        // A null list becomes an empty one, so a success without data clears the
                        // rows; error and loading leave the list and header unchanged.
                        activity.adapter.submitList(
                            (response.data as List<PerpustakaanTransactionItem>?) ?: emptyList()
                        )
                        activity.binding.header.text = "Pembelian"
                    }
                    Status.ERROR -> {

                    }
                    Status.LOADING -> {

                    }
                    else -> {

                    }
                }
            }
            else -> {
                // Unchecked cast: any value other than a PerpustakaanTransactionItem throws
                // ClassCastException here.
                val item = value as PerpustakaanTransactionItem
                val intent = Intent(
                    activity,
                    AlvinorSettingTransactionDetailActivity::class.java
                ).apply {
                    // Only the item's id is passed, under the key transaction.
                    putExtra("transaction", item.id)
                }
                AppUtils.startActivityWithFade(
                    activity = activity,
                    intent = intent
                )
            }
        }
    }
}
