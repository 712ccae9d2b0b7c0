package ui.alvinor.queue

import android.content.DialogInterface
import app.adapter2.OnMainButton
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent

/**
 * Confirm button of the loan queue's dialogs: kind 1 returns the borrowed row's copy, kind 0 leaves
 * the queue for the row.
 */
class DetailView(
    val activity: AlvinorLoanQueueActivity,
    val event: OnMainButton,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.viewModel.onEvent(
            if (kind == 1) PerpustakaanLoanQueueEvent.CancelBorrow(event.data)
            else PerpustakaanLoanQueueEvent.CancelQueue(event.data)
        )
    }
}
