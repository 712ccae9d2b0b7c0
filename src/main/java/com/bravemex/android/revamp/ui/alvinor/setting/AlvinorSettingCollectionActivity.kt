package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.TransactionAdapter
import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import app.binding.SettingCollectionBinding
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionViewModel

class AlvinorSettingCollectionActivity : BaseActivity() {

    val binding by lazy { SettingCollectionBinding.inflate(layoutInflater) }

    val viewModel: AlvinorSettingCollectionViewModel by viewModels()

    val adapter = TransactionAdapter { collection ->
        viewModel.onItemClick(collection)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.collectionList.setAdapter(adapter)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewModel.loadLiveData.observe(this) { result ->
            when (result) {
                is Result2.Failure -> {

                }

                Result2.Loading -> {

                }

                is Result2.Success -> {
                    // A null body is passed on as a null list.
                    adapter.submitList(result.data?.collectionTransaction)
                }
            }
        }
        // The !! throws only when the intent has no extras at all. A missing "data" key yields 0.
        viewModel.onEvent(AlvinorSettingCollectionEvent.Load(intent.extras?.getInt("data")!!))
    }
}
