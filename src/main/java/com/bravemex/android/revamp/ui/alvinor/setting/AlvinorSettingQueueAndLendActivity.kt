/*
 * Shows the queue and lend limits for one id, read from the intent's "data" extra and loaded into
 * the view model. The view model's responseLiveData feeds the screen's observer. Two buttons open
 * the same bottom sheet with that id. Each first posts a fragment result under "data" whose "show"
 * flag is false for queue and true for borrow, and the sheet also tells the two modes apart by its
 * tag. The sheet gets this view model through activityViewModels, so both hold the same instance.
 * A card opens an information dialog.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.binding.SettingQueueAndLendBinding
import app.pdf.AlvinorBindingFactory
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import app.alvinor.member.QueueAndLendHandler
import app.alvinor.member.QueueAndLendObserver
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueLendViewModel

class AlvinorSettingQueueAndLendActivity : BaseActivity() {

    val binding: SettingQueueAndLendBinding by lazy(AlvinorBindingFactory<SettingQueueAndLendBinding>(this, 27))
    val viewModel: AlvinorSettingQueueLendViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // intent
        val bundle = intent.extras
        // Nothing is loaded without extras, and getInt gives 0 if "data" is missing.
        if (bundle != null) {
            viewModel.load(bundle.getInt("data"))
        }


        binding.buttonSettingQueue.setOnSafeClickListener {
            // When no listener is registered yet, the fragment manager keeps the latest result for
            // a key until one is set. A listener for "data" added later therefore sees this
            // show=false.
            supportFragmentManager.setFragmentResult("data",Bundle().apply {
                putBoolean("show",false)
            })
            // A new sheet is made on each tap. Its empty tag makes the sheet's showBorrow false,
            // so it opens in queue mode.
            AlvinorSettingUpdateQueueAndLendBottomActivity().apply {
                arguments = Bundle().apply {
                    putInt("data", bundle!!.getInt("data"))
                }
            }.show(supportFragmentManager, "")

        }

        binding.buttonSettingBorrow.setOnSafeClickListener {
            // Posting show=true replaces any result still stored under "data" from a queue tap.
            supportFragmentManager.setFragmentResult("data",Bundle().apply {
                putBoolean("show",true)
            })
            AlvinorSettingUpdateQueueAndLendBottomActivity().apply {
                arguments = Bundle().apply {
                    putInt("data", bundle!!.getInt("data"))
                }
            }.show(supportFragmentManager, "show_borrow")
        }

        // The current limits are shown by the screen's settings observer.
        viewModel.responseLiveData.observe(this, QueueAndLendObserver(QueueAndLendHandler(this, 2)))

        // Opens a fixed explanatory dialog whose only button dismisses it.
        binding.cardQueueSetting.setOnSafeClickListener {
            AlertDialog.Builder(context)
                .setTitle("Informasi")
                .setMessage(
                    "Pengaturan antrian dan pinjam publikasi dapat mengatur saat publikasi diantrikan dan saat setelah dapat dipinjam Jika ada perubahan masa pinjam dan antrian pangaturannya akan berlaku untuk antrian-antrian tiap anggota berikutnya\n" +
                            "Pengaturan antrian dan pinjam publikasi dapat mengatur saat publikasi diantrikan dan saat setelah dapat dipinjam Jika ada perubahan masa pinjam dan antrian pangaturannya akan berlaku untuk antrian-antrian tiap anggota berikutnya Pada saat melakukan perubahan antrian atau masa pinjam, antrian atau masa pinjam lama akan mengikuti pengaturan perubahan antrian baru"
                )
                .setPositiveButton(context.getString(R.string.ok)) { dialog, position ->
                    dialog.dismiss()

                }
                .show()
        }
    }

    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }
}
