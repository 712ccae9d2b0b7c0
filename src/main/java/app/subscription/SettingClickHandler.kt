/*
 * Turns a ResultCallback result into a call on one of the adapter's two lambdas. The result is
 * cast to SubscribeSetting, so a null or other-typed value throws instead of reaching either
 * lambda.
 */
package app.subscription

import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import welbetec.listener.ResultCallback

// kind 0 forwards to onClicked, any other kind to onActionCLicked
class SettingClickHandler(
    private val kind: Int,
    private val adapter: SubscriptionSettingAdapter
) : ResultCallback {
    override fun onResult(data: Any?) {
        when (kind) {
            0 -> {
                val item = data as SubscribeSetting
                adapter.onClicked.invoke(item)
            }

            else -> {
                val item = data as SubscribeSetting
                adapter.onActionCLicked.invoke(item)
            }
        }
    }
}
