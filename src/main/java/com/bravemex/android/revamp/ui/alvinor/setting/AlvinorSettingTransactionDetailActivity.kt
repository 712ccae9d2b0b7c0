/*
 * Shows the details of one transaction. Its id is read from the "transaction" extra and passed to
 * the view model's load. listLiveData then reaches the list adapter through an observer built
 * around a detail handler. The adapter compares items with a diff callback, and the invoice button
 * is handled by a second handler instance.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.adapter2.TransactionEditionAdapter
import app.binding.TransactionDetailBinding
import app.pdf.AlvinorBindingFactory
import app.pdf.ItemDiffCallback
import app.alvinor.member.TransactionDetailHandler
import app.alvinor.member.TransactionDetailObserver
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.viewmodel.AlvinorSettingTransactionDetailViewModel

class AlvinorSettingTransactionDetailActivity : BaseActivity() {
    val binding: TransactionDetailBinding by lazy(AlvinorBindingFactory<TransactionDetailBinding>(this, 28))
    val viewModel: AlvinorSettingTransactionDetailViewModel by viewModels()
    /**
     * Created with the activity and attached to the list before any data is observed.
     */
    val adapter = TransactionEditionAdapter(ItemDiffCallback(9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.list.adapter = adapter
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The invoice opens for the loaded transaction (its id under "transaction_id").
        binding.buttonInvoice.setOnSafeClickListener(TransactionDetailHandler(this, 0))

        // Observed with the activity as owner, so it stops when the activity is destroyed.
        viewModel.listLiveData.observe(this, TransactionDetailObserver(TransactionDetailHandler(this, 1)))

        if (intent.extras == null) {
            finish()
            Toast.makeText(this, "Maaf, Ada kendala", Toast.LENGTH_SHORT).show()
        }

        // Falls back to 0 when extras are missing, and getInt also returns 0 when the key is
        // absent.
        val idTrans = intent.extras?.getInt("transaction") ?: 0

        viewModel.load(idTrans)
    }

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }
}
