package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.adapter2.TransactionEditionAdapter
import app.binding.TransactionDetailBinding
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel

class AlvinorSettingTransactionDetailActivity : BaseActivity() {
    val binding: TransactionDetailBinding by lazy {
        TransactionDetailBinding.inflate(layoutInflater)
    }
    val viewModel: AlvinorSettingTransactionDetailViewModel by viewModels()
    /**
     * Item clicks are ignored here; only adapter.hasChanged is read, by the invoice button.
     */
    val adapter = TransactionEditionAdapter({ _, _ ->
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.recyclerview.adapter = adapter
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }

        binding.buttonInvoice.setOnSafeClickListener {
            // An outstanding balance blocks the invoice with a long toast. Otherwise the
            // not-available toast appears only when hasChanged is empty.
            if (!viewModel.outstanding) {
                if (adapter.hasChanged.isEmpty()) {
                    Toast.makeText(this, "invoice belum tersedia", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Maaf, ada tunggakan pada transaksi ini", Toast.LENGTH_LONG)
                    .show()
            }
        }

        viewModel.listLiveData.observe(this){
            when (it) {
                Result.Error -> {}
                Result.Loading -> {}
                Result.Saved -> {

                }
                is Result.Success<*> -> {

                    // The id goes under "transaction_id", the key
                    // AlvinorSettingTransactionInVoiceActivity reads.
                    startActivity(Intent(this,AlvinorSettingTransactionInVoiceActivity::class.java
                            ).apply {
                            putExtras(Bundle().apply {
                                putInt("transaction_id",viewModel.idTransaction)
                            })
                    })

                }
            }
        }

        if (intent.extras == null) {
            finish()
            Toast.makeText(this, "Maaf, Ada kendala", Toast.LENGTH_SHORT).show()
        }

        // finish() does not end onCreate, so this line still runs; with no extras the id is 0.
        val idTrans = intent.extras?.getInt("transaction") ?: 0

        viewModel.load(idTrans)
    }

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }
}
