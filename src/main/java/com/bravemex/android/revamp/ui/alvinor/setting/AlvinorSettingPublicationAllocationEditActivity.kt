package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.adapter2.OptionGroupAdapter
import app.binding.PublicationAllocationEditBinding
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel

class AlvinorSettingPublicationAllocationEditActivity : BaseActivity() {

    val binding: PublicationAllocationEditBinding by lazy {
        PublicationAllocationEditBinding.inflate(layoutInflater)
    }
    val viewModel: AlvinorSettingPublicationAllocationEditViewModel by viewModels()

    /**
     * Position -1 from OptionGroupAdapter means the option was removed; any other value is the
     * index passed to addPublication.
     */
    val adapter = OptionGroupAdapter { opt,pos ->
        if (pos == -1){
            viewModel.removePublication(opt)
        }else{
            viewModel.addPublication(pos,opt)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topAppBar.setNavigationOnClickListener { finish() }

        // backPress
        onBackPressedDispatcher.addCallback {
            val out = Intent().apply {
                putExtra("changed", viewModel.hasChanged)
                putExtra("deleted", viewModel.deleted)
            }
            setResult(Activity.RESULT_OK, out)
            finish()
        }

        binding.listOption.adapter = adapter

        // item.first is the changed flag and item.second the allocation; the screen finishes on
        // the first value emitted.
        viewModel.loadDetailLiveData.observe(this) {item->
            val out = Intent().apply {
                putExtra("changed", item.first)
                putExtra("deleted", viewModel.deleted)
                putExtra("allocation", item.second)
            }
            setResult(Activity.RESULT_OK,out)
            finish()
        }

        if (intent.extras != null) {
            val extras = intent.extras
            // API 33 and later use the type-safe getParcelable; older levels use the generic form.
            // Both paths require "data" to be present, because Init takes a non-null allocation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val data = extras!!.getParcelable("data", AlvinorAllocation::class.java)
                // getInt returns 0 when "library_id" is absent.
                val libraryId = extras.getInt("library_id")
                viewModel.onEvent(
                     AlvinorSettingPublicationAllocationEditEvent.Init(data!!,libraryId)
                )
            }else{
                val data = extras!!.getParcelable<AlvinorAllocation>("data")
                val libraryId = extras.getInt("library_id")
                viewModel.onEvent(
                    AlvinorSettingPublicationAllocationEditEvent.Init(data!!,libraryId)
                )
            }
        }

    }


    companion object {
        const val defaultResult = Activity.RESULT_CANCELED
    }
}
