/*
 * Loads the invoice for the "transaction_id" extra and closes at once when there are no extras.
 * Each loadLivedata state is handled by a callback built on this activity. invoiceFile, when set,
 * is deleted in onDestroy, so the file does not outlive the screen.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.TransactionInvoiceBinding
import app.pdf.AlvinorBindingFactory
import app.callbacks.AppScope
import app.callbacks2.MultiCaseCallback
import app.ui.base2.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel
import java.io.File

class AlvinorSettingTransactionInVoiceActivity : BaseActivity(){
    val binding: TransactionInvoiceBinding by lazy(AlvinorBindingFactory<TransactionInvoiceBinding>(this, 29))
    val viewModel: AlvinorSettingTransactionInvoiceViewmodel by viewModels()
    /**
     * Null until set elsewhere. A null value makes onDestroy skip the delete.
     */
    var invoiceFile:File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The download item copies the saved invoice PDF to Downloads.
        binding.toolbar.setOnMenuItemClickListener(AppScope(this, 13))

        // A loaded invoice is laid out and saved as a PDF, then shown.
        viewModel.loadLivedata.observe(this) { state -> MultiCaseCallback(this, 6)(state) }

        if (intent.extras != null){
            val extras = intent.extras
            // getInt yields 0 if "transaction_id" is missing.
            viewModel.load(extras!!.getInt("transaction_id"))
        }else{
            finish()
        }
    }

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }

    override fun onDestroy() {
        super.onDestroy()
        // File.delete returns false rather than throwing when the file is already gone, and that
        // result is ignored here.
        invoiceFile?.delete()
    }
}
