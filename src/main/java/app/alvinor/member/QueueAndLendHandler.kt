/*
 * Serves three callbacks of the queue and lend settings screen through one invoke, chosen by kind.
 * The two click branches open the same bottom sheet and differ only in fragment tag. Both pass it
 * the integer stored under data in the activity's launching intent. The observer branch shows the
 * main holder and fills six labels from the settings response on success, and hides the holder on
 * error.
 */
package app.alvinor.member

import android.view.View
import androidx.core.os.bundleOf
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingQueueBorrowLendingResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingQueueAndLendActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingUpdateQueueAndLendBottomActivity

/**
 * Callbacks of the queue and lend settings screen; [kind] selects the callback:
 * 0 queue click, 1 borrow click, any other value the settings observer.
 */
class QueueAndLendHandler(
    val activity: AlvinorSettingQueueAndLendActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val it = value as View
                // The launching intent's data int is forwarded under the same key. With no extras
                // it falls back to 0, and Bundle.getInt also returns 0 for a missing key.
                AlvinorSettingUpdateQueueAndLendBottomActivity().let { queueAndLendBottomSheetFragment ->
                    queueAndLendBottomSheetFragment.arguments = bundleOf("data" to (activity.intent.extras?.getInt("data")
                        ?: 0))
                    queueAndLendBottomSheetFragment.show(activity.supportFragmentManager,
                        "show queue")
                }
                Unit
            }

            1 -> {
                val it = value as View
                // The tag show_borrow, against show queue in the queue branch, is the only thing
                // that tells the two sheets apart in the fragment manager.
                AlvinorSettingUpdateQueueAndLendBottomActivity().let { queueAndLendBottomSheetFragment ->
                    queueAndLendBottomSheetFragment.arguments = bundleOf("data" to (activity.intent.extras?.getInt("data")
                        ?: 0))
                    queueAndLendBottomSheetFragment.show(activity.supportFragmentManager,
                        "show_borrow")
                }
                Unit
            }

            else -> {
                val it = value as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        activity.binding.holderMain.visibility = View.VISIBLE
                        // A null payload still shows the holder and sets every label below to
                        // null, which leaves them empty.
                        val data = it.data as AlvinorSettingQueueBorrowLendingResponse?
                        activity.binding.textQueueDescription.text = data?.queueDescription
                        activity.binding.textQueueValue.text = data?.currentQueueSetting
                        activity.binding.textQueueTitle.text = data?.queueTitle
                        activity.binding.textBorrowTitle.text = data?.borrowTitle
                        activity.binding.textLoanTimeDescription.text = data?.borrowDescription
                        activity.binding.textLoanTimeValue.text = data?.currentBorrowSetting
                    }

                    Status.ERROR -> {
                        // Hiding the holder on error leaves no settings visible. LOADING keeps
                        // whatever was shown before.
                        activity.binding.holderMain.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                Unit
            }
        }
}
