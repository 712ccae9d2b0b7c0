/*
 * Shows a user's borrowed items and their queued requests in two lists, each with its own
 * BorrowAdapter, and routes all list clicks and view-model updates to LoanQueueEventHandler
 * instances told apart by an integer argument. onCreate sets the layout, wires back navigation,
 * attaches the adapters and subscribes to eight LiveData streams of
 * PerpustakaanLoanQueueViewModel. Only after those observers are attached does it read a
 * PerpustakaanTab from the launching intent and send Init to the view model. The snackbar field is
 * built here and is left for the handlers.
 */
package com.bravemex.android.revamp.ui.alvinor.queue

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.adapter2.BorrowAdapter
import app.binding.ActivityAlvinorLoanQueueBinding
import app.download.BackNavigationClickListener
import app.pdf.extractTabData
import com.google.android.material.snackbar.Snackbar
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent.Init
import ui.alvinor.queue.FunctionalObserver
import ui.alvinor.queue.LoanQueueEventHandler

class AlvinorLoanQueueActivity : BaseActivity() {
    val binding: ActivityAlvinorLoanQueueBinding by lazy {
        ActivityAlvinorLoanQueueBinding.inflate(layoutInflater)
    }

    val viewModel: PerpustakaanLoanQueueViewModel by viewModels()
    /**
     * The two adapters differ only in the handler's integer, 0 here and 1 for the queue list, and
     * in setBorrow(true), which only this list gets.
     */
    val borrowedAdapter = BorrowAdapter(
        true,
        LoanQueueEventHandler(this, 0)
    ).apply {
        setBorrow(true)
    }
    val queueAdapter = BorrowAdapter(
        true,
        LoanQueueEventHandler(this, 1)
    )

    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snackbarLoading: Snackbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Built but not shown here; LENGTH_INDEFINITE keeps it on screen until something dismisses
        // it.
        snackbarLoading = Snackbar.make(
            binding.root, "Sedang Membatalkan pinjaman...", Snackbar.LENGTH_INDEFINITE
        )

        binding.toolbar.apply {
            setNavigationOnClickListener(BackNavigationClickListener(this@AlvinorLoanQueueActivity, 8))
        }

        binding.run {
            listBorrowed.apply {
                adapter = borrowedAdapter
            }
            listQueue.apply {
                adapter = queueAdapter
            }
        }

        // Each observer is tied to this activity's lifecycle, so it gets values only while the
        // activity is started and is removed when the activity is destroyed.
        viewModel.run {
            cancelBorrow.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 2)
            ))
            cancelQueue.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 3)
            ))

            updateBorrowStateWishlist.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 4)
            ))
            updateQueueStateWishlist.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 5)
            ))
            perpustakaanLoanQueueList.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 6)
            ))
            perpustakaanBorrowedList.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 7)
            ))
            perpustakaanLoanBorrowAndQueueList.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 8)
            ))
            alvinorFooter.observe(this@AlvinorLoanQueueActivity, FunctionalObserver(
                LoanQueueEventHandler(this@AlvinorLoanQueueActivity, 9)
            ))
        }

        // From Android 13 (TIRAMISU) the tab is read through extractTabData; older versions use
        // the untyped getParcelable on the "data" key. With no extras or no tab, Init is never
        // sent, and a value of another type under "data" throws ClassCastException at the cast.
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extractTabData()?.let { data ->
                    viewModel.onEvent(Init(data))
                }
            } else {
                (it.getParcelable("data") as PerpustakaanTab?)?.let { data ->
                    viewModel.onEvent(Init(data))
                }
            }
        }
    }


    companion object {
        const val DEFAULT_TAB = 0
    }
}
