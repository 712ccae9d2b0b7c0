/*
 * Handles values pushed to an AlvinorLoanActivity, choosing the branch by the constructor's kind.
 * Kind 0 turns a LoanUiEvent into a Lend event on the view model. Kind 1 fills the toolbar,
 * starter card, borrow list and demo card from a loaded PerpustakaanCollectionBorrow. Any other
 * kind follows the state of a lend request: it shows a snackbar while loading, then either closes
 * the screen or opens the loan queue with the tab the activity was started with.
 */
package app.download

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.adapter2.LoanUiEvent
import app.adapter2.OnMainButton
import app.adapter2.OnWishlist
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.alvinor.AlvinorLoanActivity
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanEvent
import app.core3.AppUtils
import app.pdf.BundleExtractors

class AlvinorLoanEventHandler(
    val activity: AlvinorLoanActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val event = it as LoanUiEvent
                val defaultCode = AlvinorLoanActivity.DEFAULT_CODE
                // Only OnMainButton sends a request; OnWishlist is ignored, and any other
                // LoanUiEvent type throws.
                when (event) {
                    is OnMainButton -> activity.viewModel.onEvent(PerpustakaanLoanEvent.Lend(event.data))
                    is OnWishlist -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val resource = it as Resource<*>
                val defaultCode = AlvinorLoanActivity.DEFAULT_CODE
                // Loading, error and idle states change nothing here, so the screen keeps whatever
                // it last showed.
                if (resource.status == ResourceStatus.SUCCESS) {
                    activity.binding.toolbar.title =
                        (resource.data as PerpustakaanCollectionBorrow?)?.header
                    // When isStarter is not true, this branch leaves the starter card's visibility
                    // as it was.
                    if ((resource.data as PerpustakaanCollectionBorrow?)?.isStarter == true) {
                        activity.binding.cardStarter.visibility = View.VISIBLE
                        activity.binding.tvStarterTitle.text =
                            (resource.data as PerpustakaanCollectionBorrow).starterInfo?.title
                        activity.binding.tvStarterDuration.text =
                            (resource.data as PerpustakaanCollectionBorrow).starterInfo?.duration
                        activity.binding.tvStarterDescription.text =
                            (resource.data as PerpustakaanCollectionBorrow).starterInfo?.description
                    }
                    // The adapter always receives a one-element list holding the whole result.
                    // Null data throws at this non-null cast.
                    val list = listOf(resource.data as PerpustakaanCollectionBorrow)
                    activity.borrowAdapter.submitList(list)
                    activity.binding.cardTemplateDemo.visibility = if ((resource.data as PerpustakaanCollectionBorrow?)?.isDemo == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            else -> {
                val resource = it as Resource<*>
                val defaultCode = AlvinorLoanActivity.DEFAULT_CODE
                // Dismissing first means every new status starts from a hidden snackbar, so only
                // LOADING leaves it on screen.
                activity.snackbar.dismiss()
                when (resource.status) {
                    ResourceStatus.LOADING -> activity.snackbar.show()
                    ResourceStatus.SUCCESS -> {
                        Toast.makeText(activity, resource.message, Toast.LENGTH_LONG).show()
                        // When lendable is true, the screen closes through the back dispatcher.
                        // When it is false, or the data is null, the queue screen opens with a
                        // fade instead.
                        if ((resource.data as PerpustakaanCollectionBorrow?)?.lendable == true) {
                            activity.onBackPressedDispatcher.onBackPressed()
                        } else {
                            val intent = Intent(activity, AlvinorLoanQueueActivity::class.java)
                            val bundle = Bundle()
                            // From API 33 the typed lookup is used. Older releases fall back to
                            // the deprecated getParcelableExtra with key "alvinor".
                            val extra: PerpustakaanTab? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                BundleExtractors.getAlvinorTabExtra(activity.intent) as PerpustakaanTab?
                            } else {
                                @Suppress("DEPRECATION")
                                activity.intent.getParcelableExtra("alvinor")
                            }
                            // The tab is stored under key "data" even when it is null, so the
                            // queue screen's extras always contain that key.
                            bundle.putParcelable("data", extra)
                            intent.putExtras(bundle)
                            AppUtils.startActivityWithFade(activity, intent)
                        }
                    }

                    // An error only shows the message, and the screen stays open.
                    ResourceStatus.ERROR -> Toast.makeText(activity, resource.message, Toast.LENGTH_LONG).show()
                    ResourceStatus.IDLE -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
