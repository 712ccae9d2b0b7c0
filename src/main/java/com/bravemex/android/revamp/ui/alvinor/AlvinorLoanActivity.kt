/*
 * Lists the borrow entries for the collection detail passed in the intent extras. onCreate
 * inflates the lazy binding, prepares an indefinite snackbar and attaches the adapter and back
 * navigation. It also observes the borrow list and the lend response through
 * AlvinorLoanEventHandler callbacks. onResume reads the detail and sends LoadBorrow, so the list
 * is requested again each time the activity returns to the foreground.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.adapter2.BorrowAdapter
import app.binding.AlvinorLoanBinding
import app.download.BackNavigationClickListener
import app.download.AlvinorLoanEventHandler
import app.download.ResultLiveDataObserver
import app.pdf.BundleExtractors
import app.pdf.AlvinorBindingFactory
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel
import com.google.android.material.snackbar.Snackbar

class AlvinorLoanActivity : BaseActivity() {
    val borrowAdapter : BorrowAdapter = BorrowAdapter(false, AlvinorLoanEventHandler(this, 0))
    val binding : AlvinorLoanBinding by lazy(AlvinorBindingFactory(this, 6))
    val viewModel : PerpustakaanLoanViewModel by viewModels()
    /**
     * Created in onCreate, so touching it earlier throws; LENGTH_INDEFINITE keeps it on screen
     * until it is dismissed.
     */
    lateinit var snackbar: Snackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        snackbar = Snackbar.make(binding.root, "Sedang di proses", Snackbar.LENGTH_INDEFINITE)
        binding.recyclerView.adapter= borrowAdapter
        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 3));


        viewModel.perpustakaanBorrow.observe(this,
                ResultLiveDataObserver(AlvinorLoanEventHandler(this, 1)))

        viewModel.responseLend.observe(this,
            ResultLiveDataObserver(AlvinorLoanEventHandler(this, 2))
        )
    }

    override fun onResume() {
        super.onResume()
        // If there are no extras, or no detail in them, nothing is requested and the list stays as
        // it was.
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val detail = BundleExtractors.getPerpustakaanCollectionDetail(it) as PerpustakaanCollectionDetail?
                if (detail != null) {
                    viewModel.onEvent(PerpustakaanLoanEvent.LoadBorrow(detail))
                }
            } else {
                val detail = it.getParcelable<PerpustakaanCollectionDetail>("data")
                if (detail != null) {
                    viewModel.onEvent(PerpustakaanLoanEvent.LoadBorrow(detail))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
