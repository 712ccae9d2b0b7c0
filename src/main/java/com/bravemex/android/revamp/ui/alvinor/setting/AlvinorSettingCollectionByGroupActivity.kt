/*
 * Shows the copies allocated to one allocation group in a list whose grid column count is set at
 * start. Tablets take the count from a resource, while phones use the saved
 * "tag_grid_span_perpustakaan" value, which defaults to 2. The group and an "id" int from the
 * intent reach the view model in an Init event. Adapter clicks, back presses and load results each
 * go to AlvinorSettingCollectionByGroupCallback as cases 0, 1 and 2.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.content.Context
import app.adapter2.AllocationCopyAdapter
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseActivity
import app.download.BackNavigationClickListener
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.AlvinorSettingCollectionByGroupCallback
import app.binding.CollectionByGroupBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupViewModel
import common.extractAllocationGroup
import app.core3.AppUtils
import app.prefs.PrefsHelper

class AlvinorSettingCollectionByGroupActivity : BaseActivity() {

    val binding by lazy(AlvinorBindingFactory<CollectionByGroupBinding>(this, 18))

    val viewModel: AlvinorSettingCollectionByGroupViewModel by viewModels()

    val adapter = AllocationCopyAdapter { collection ->
        AlvinorSettingCollectionByGroupCallback(this, 0)(collection)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val layoutManager = binding.list.getLayoutManager()
        // The span count changes only for a grid manager; any other manager is left as it is.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount = if (AppUtils.isTablet) {
                resources.getInteger(R.integer.column_count_edisi)
            } else {
                // Shared preferences are opened once and kept in PrefsHelper.
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val prefs = PrefsHelper.preferences!!
                prefs.getInt("tag_grid_span_perpustakaan", 2)
            }
        }
        // Sets the same manager instance back on the list after its span count has been changed.
        binding.list.setLayoutManager(layoutManager)
        binding.list.setAdapter(adapter)
        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 14))
        // System back, and the toolbar's navigation button through it, finish with result 240
        // when a collection was taken back from the group.
        onBackPressedDispatcher.addCallback {
            AlvinorSettingCollectionByGroupCallback(this@AlvinorSettingCollectionByGroupActivity, 1)(null)
        }
        viewModel.loadCollectionLiveData.observe(this) { result -> AlvinorSettingCollectionByGroupCallback(this, 2)(result) }
        intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.onEvent(
                    AlvinorSettingCollectionByGroupEvent.Init(
                        extras.extractAllocationGroup()!!, extras.getInt("id")
                    )
                )
            } else {
                viewModel.onEvent(
                    AlvinorSettingCollectionByGroupEvent.Init(
                        extras.getParcelable<AllocationGroup>("data")!!, extras.getInt("id")
                    )
                )
            }

        }
    }
}
