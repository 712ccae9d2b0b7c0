/*
 * Runs one callback per branch for the loan queue screen. Branches 0 and 1 turn item events into a
 * confirmation dialog or a wishlist event on the view model. Branches 2 and 3 drive the loading
 * snackbar from a resource status, and 4 and 5 patch the wishlist flag in the borrowed or queue
 * adapter. Branches 6 to 8 fill the adapters and their header counts, and any other branch toggles
 * the footer. All state lives on the activity passed in, so each instance reads and writes only
 * that activity's adapters, binding and snackbar.
 */
package ui.alvinor.queue

import android.view.View
import android.widget.Toast
import app.adapter2.LoanUiEvent
import app.adapter2.OnMainButton
import app.adapter2.OnWishlist
import app.core3.AppUtils.showTwoButtonDialog
import app.download.DismissDialogListener
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorFooterInfo
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanBorrowQueue
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanBorrowQueueResponse
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel
import com.google.android.material.snackbar.Snackbar

// Handles the loan queue screen's UI events and results; [branch] selects which one.
class LoanQueueEventHandler(
    val activity: AlvinorLoanQueueActivity,
    val branch: Int,
) : Function1<Any?, Unit> {

    /**
     * The value is cast without checks to the type each branch expects, so, for example, a
     * Resource passed to branch 4 throws ClassCastException; the caller must pair each branch
     * number with the matching payload.
     */
    override fun invoke(value: Any?) {
        val activity = activity
        when (branch) {
            0 -> {
                val event = value as LoanUiEvent
                when (event) {
                    is OnMainButton -> {
                        // Confirming goes to a DetailView built with branch 1 and cancelling to a
                        // DismissDialogListener with 3. The message quotes the title and ends with
                        // the remaining reading time, and the same btnLabel is passed as both the
                        // second and the fourth argument.
                        showTwoButtonDialog(
                            activity,
                            event.data.btnLabel,
                            "Apakah Anda akan mengembalikan publikasi \"" + event.data.title + "\"?\n\n" + "Masih tersedia waktu untuk membaca publikasi ini " + event.data.timeLeft,
                            event.data.btnLabel,
                            DetailView(activity, event, 1),
                            activity.getString(R.string.cancel),
                            DismissDialogListener(3),
                        )
                    }
                    is OnWishlist -> {
                        // Branch 0 sends the Wishlist event with true and branch 1 sends it with
                        // false, so the same item event yields a different second argument
                        // depending on which handler received it.
                        activity.viewModel.onEvent(
                            PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent.Wishlist(
                                event.data,
                                true
                            ),
                        )
                    }
                }
            }
            1 -> {
                val event = value as LoanUiEvent
                when (event) {
                    is OnMainButton -> {
                        // Unlike branch 0, the message asks to cancel the queue entry and has no
                        // time-left part, and the listener branch numbers are swapped: DetailView
                        // gets 0 and DismissDialogListener gets 2.
                        showTwoButtonDialog(
                            activity,
                            event.data.btnLabel,
                            "Apakah Anda akan membatalkan antrean peminjaman publikasi \"" + event.data.title + "\"?",
                            event.data.btnLabel,
                            DetailView(activity, event, 0),
                            activity.getString(R.string.cancel),
                            DismissDialogListener(2),
                        )
                    }
                    is OnWishlist -> {
                        activity.viewModel.onEvent(
                            PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent.Wishlist(
                                event.data,
                                false
                            ),
                        )
                    }
                }
            }
            2 -> {
                val resource = value as Resource<*>
                // Only the status ordinal is read: 0 hides the loading snackbar, 1 hides it and
                // shows the message in a long Snackbar, 2 shows it, and 3 does nothing.
                when (resource.status.ordinal) {
                    0 -> {
                        val snackbar = activity.snackbarLoading
                        snackbar.dismiss()
                    }
                    1 -> {
                        val snackbar = activity.snackbarLoading
                        snackbar.dismiss()
                        // A null message becomes an empty string through orEmpty, so the Snackbar
                        // still appears, just without text.
                        Snackbar.make(activity.binding.getRoot(), resource.message.orEmpty(), Snackbar.LENGTH_LONG).show()
                    }
                    2 -> {
                        val snackbar = activity.snackbarLoading
                        snackbar.show()
                    }
                    3 -> Unit
                }
            }
            3 -> {
                val resource = value as Resource<*>
                // Same status handling as branch 2, line for line.
                when (resource.status.ordinal) {
                    0 -> {
                        val snackbar = activity.snackbarLoading
                        snackbar.dismiss()
                    }
                    1 -> {
                        val snackbar = activity.snackbarLoading
                        snackbar.dismiss()
                        Snackbar.make(activity.binding.getRoot(), resource.message.orEmpty(), Snackbar.LENGTH_LONG).show()
                    }
                    2 -> {
                        val snackbar = activity.snackbarLoading
                        snackbar.show()
                    }
                    3 -> Unit
                }
            }
            4 -> {
                val borrow = value as PerpustakaanCollectionBorrow
                val listAdapter = activity.borrowedAdapter
                val currentList = listAdapter.currentList
                // Every item is copied, but only items whose collectionId matches take the new
                // isWishlist. For example, with items 5, 7 and 9 and a borrow for 7 with
                // isWishlist true, only item 7 changes; duplicates of one collectionId all change
                // together.
                val updatedList = currentList.map { item ->
                    item.copy(
                        isWishlist = if (item.collectionId == borrow.collectionId) borrow.isWishlist else item.isWishlist,
                    )
                }
                // A fresh list is submitted instead of editing currentList in place.
                listAdapter.submitList(updatedList)
            }
            // Same update as branch 4, applied to the queue adapter instead of the borrowed one.
            5 -> {
                val borrow = value as PerpustakaanCollectionBorrow
                val listAdapter = activity.queueAdapter
                val currentList = listAdapter.currentList
                val updatedList = currentList.map { item ->
                    item.copy(
                        isWishlist = if (item.collectionId == borrow.collectionId) borrow.isWishlist else item.isWishlist,
                    )
                }
                listAdapter.submitList(updatedList)
            }
            6 -> {
                val resource = value as Resource<List<PerpustakaanBorrowQueue>>
                when (resource.status.ordinal) {
                    0 -> {
                        val data = resource.data
                        // Null data counts as zero items, so the header drops its count and the
                        // empty view is shown.
                        val size =
                            if (data != null) data.size else 0
                        val listAdapter = activity.queueAdapter
                        val queues = resource.data
                        // The mapped list is submitted, or null when data is null.
                        val collectionList = if (queues != null) {
                            queues.map { it.toAlvinorCollectionBorrow() }
                        } else null
                        listAdapter.submitList(collectionList)
                        // The header is the label, a space, then the count in brackets: 3 items
                        // give the label plus "(3)", while 0 leaves the label with only a trailing
                        // space.
                        activity.binding.e.setText(
                            activity.getString(R.string.antrian) + " " + (if (size > 0) "($size)" else "")
                        )
                        // This view shows only when the queue is empty.
                        activity.binding.i.setVisibility(if (size == 0) View.VISIBLE else View.GONE)
                    }
                    1 -> {
                        // The adapter is not resubmitted here, so the header and empty view are
                        // recomputed from the items already shown; for example, 2 earlier items
                        // keep "(2)".
                        val toast = Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT)
                        toast.show()
                        val listAdapter = activity.queueAdapter
                        activity.binding.e.setText(
                            activity.getString(R.string.antrian) + " " + (if (listAdapter.getItemCount() > 0) "(" + listAdapter.getItemCount() + ")" else "")
                        )
                        activity.binding.i.setVisibility(if (listAdapter.getItemCount() == 0) View.VISIBLE else View.GONE)
                    }
                    2, 3 -> Unit
                }
            }
            7 -> {
                // Mirrors branch 6 for the borrowed list, writing to binding.d and binding.h
                // instead of e and i.
                val resource = value as Resource<List<PerpustakaanBorrowQueue>>
                when (resource.status.ordinal) {
                    0 -> {
                        val data = resource.data
                        val size =
                            if (data != null) data.size else 0
                        val listAdapter = activity.borrowedAdapter
                        val borrows = resource.data
                        val collectionList = if (borrows != null) {
                            borrows.map { it.toAlvinorCollectionBorrow() }
                        } else null
                        listAdapter.submitList(collectionList)
                        activity.binding.d.setText(
                            activity.getString(R.string.peminjaman) + " " + (if (size > 0) "($size)" else "")
                        )
                        activity.binding.h.setVisibility(if (size == 0) View.VISIBLE else View.GONE)
                    }
                    1 -> {
                        val toast = Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT)
                        toast.show()
                        val listAdapter = activity.borrowedAdapter
                        activity.binding.d.setText(
                            activity.getString(R.string.peminjaman) + " " + (if (listAdapter.getItemCount() > 0) "(" + listAdapter.getItemCount() + ")" else "")
                        )
                        activity.binding.h.setVisibility(if (listAdapter.getItemCount() == 0) View.VISIBLE else View.GONE)
                    }
                    2, 3 -> Unit
                }
            }
            8 -> {
                // Fills both lists from one response, and each count falls back to 0 when data or
                // its list is null. For example, 2 borrows and 0 queues give d the label with
                // "(2)" and hide h, while e gets no count and i is shown.
                val resource = value as Resource<PerpustakaanBorrowQueueResponse>
                when (resource.status.ordinal) {
                    0 -> {
                        val borrowCount = resource.data?.borrows?.size ?: 0
                        val queueCount = resource.data?.queues?.size ?: 0
                        activity.borrowedAdapter.submitList(
                            resource.data?.borrows?.map { it.toAlvinorCollectionBorrow() }
                        )
                        activity.queueAdapter.submitList(
                            resource.data?.queues?.map { it.toAlvinorCollectionBorrow() }
                        )
                        activity.binding.d.setText(
                            activity.getString(R.string.peminjaman) + " " + (if (borrowCount > 0) "($borrowCount)" else "")
                        )
                        activity.binding.h.setVisibility(if (borrowCount == 0) View.VISIBLE else View.GONE)
                        activity.binding.e.setText(
                            activity.getString(R.string.antrian) + " " + (if (queueCount > 0) "($queueCount)" else "")
                        )
                        activity.binding.i.setVisibility(if (queueCount == 0) View.VISIBLE else View.GONE)
                    }
                    1 -> {
                        // On status ordinal 1 the message is shown and both headers and empty
                        // views are rebuilt from the adapters' current counts, leaving their
                        // contents untouched.
                        Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                        activity.binding.d.setText(
                            activity.getString(R.string.peminjaman) + " " + (if (activity.borrowedAdapter.getItemCount() > 0) "(" + activity.borrowedAdapter.getItemCount() + ")" else "")
                        )
                        activity.binding.h.setVisibility(if (activity.borrowedAdapter.getItemCount() == 0) View.VISIBLE else View.GONE)
                        activity.binding.e.setText(
                            activity.getString(R.string.antrian) + " " + (if (activity.queueAdapter.getItemCount() > 0) "(" + activity.queueAdapter.getItemCount() + ")" else "")
                        )
                        activity.binding.i.setVisibility(if (activity.queueAdapter.getItemCount() == 0) View.VISIBLE else View.GONE)
                    }
                    // Any other status leaves the screen as it is.
                    2, 3 -> Unit
                }
            }
            else -> {
                // Every branch number outside 0 to 8 lands here and expects footer info. Only
                // SUCCESS shows c and sets b to the caption, which is null when data is null; any
                // other status hides c.
                val resource = value as Resource<AlvinorFooterInfo>
                if (resource.status === ResourceStatus.SUCCESS) {
                    activity.binding.c.setVisibility(View.VISIBLE)
                    activity.binding.b
                        .setText(resource.data?.caption)
                } else {
                    activity.binding.c.setVisibility(View.GONE)
                }
            }
        }
    }
}
