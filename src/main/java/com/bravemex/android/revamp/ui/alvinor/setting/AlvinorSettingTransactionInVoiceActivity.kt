package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.TransactionInvoiceBinding
import app.ui.base2.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionInvoiceViewmodel
import java.io.File

class AlvinorSettingTransactionInVoiceActivity : BaseActivity(){
    val binding: TransactionInvoiceBinding by lazy {
        TransactionInvoiceBinding.inflate(layoutInflater)
    }
    val viewModel: AlvinorSettingTransactionInvoiceViewmodel by viewModels()
    /**
     * Holds the file shown in the viewer so onDestroy can delete it; stays null until a Success
     * arrives.
     */
    var invoiceFile:File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }

        binding.topAppBar.setOnMenuItemClickListener {  menu->
            when(menu.itemId){
                R.id.invoice_download -> {
                    viewModel.downloadToLocal(this)

                }
            }
            // Returning true marks every menu click as handled, including items other than
            // invoice_download.
            true
        }

        viewModel.loadLivedata.observe(this){ state->
            when(state){
                Result.Error -> {

                    Toast.makeText(
                        this,
                        "a problem occurred when printing the invoice detail, please contact the administrator", Toast.LENGTH_SHORT
                    ).show()
                }
                Result.Loading -> {

                }
                Result.Saved -> {

                }
                is Result.Success<*> -> {
                    // Success carries either a Triple whose second element is the invoice file or
                    // a bare File. Only the File is used, and other types are ignored.
                    if (state.data is Triple<*,*,*>) {
                        val triple =
                            state.data as Triple<String, File, Boolean>

                            binding.mainViewer.fromFile(
                                context = this,
                                triple.second,
                            )


                            invoiceFile = triple.second

                    } else if (state.data is File) {

                        binding.mainViewer.fromFile(
                            context = this,
                            state.data as File,
                        )

                        invoiceFile = state.data as File
                    }
                }
            }
         }

        if (intent.extras != null){
            val extras = intent.extras
            // getInt gives 0 if "transaction_id" is missing from the extras.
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
        // Deletes the invoice file when the activity is destroyed; nothing happens if no file was
        // loaded.
        invoiceFile?.delete()
    }
}
