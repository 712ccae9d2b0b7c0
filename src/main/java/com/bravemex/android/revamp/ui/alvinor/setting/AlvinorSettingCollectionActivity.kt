/*
 * Shows collection transactions for one library. Results from loadLiveData go to
 * AlvinorSettingCollectionCallback case 0 and adapter item events go to case 1. The load is
 * triggered last in onCreate by a Load event carrying the intent's "data" int.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.TransactionAdapter
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base2.BaseActivity
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.AlvinorSettingCollectionCallback
import app.binding.SettingCollectionBinding
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionViewModel

class AlvinorSettingCollectionActivity : BaseActivity() {

    val binding by lazy(AlvinorBindingFactory<SettingCollectionBinding>(this, 17))

    val viewModel: AlvinorSettingCollectionViewModel by viewModels()

    val adapter = TransactionAdapter { collection ->
        AlvinorSettingCollectionCallback(this, 1)(collection)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerviewMember.setAdapter(adapter)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewModel.loadLiveData.observe(this) { result -> AlvinorSettingCollectionCallback(this, 0)(result) }
        // The !! throws when the intent has no extras at all. An extras bundle without "data"
        // gives 0 instead.
        viewModel.onEvent(AlvinorSettingCollectionEvent.Load(intent.extras?.getInt("data")!!))
    }
}
