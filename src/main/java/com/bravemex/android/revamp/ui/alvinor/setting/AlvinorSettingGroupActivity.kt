package com.bravemex.android.revamp.ui.alvinor.setting

import adapter.PerpusGroupActionListener
import app.adapter2.AlvinorGroupAdapter
import adapter.PerpusGroupDragListener
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import base.BaseActivity
import binding.PerpusSettingGroupBinding
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel
import kotlinx.coroutines.launch
import snackbar.SnackbarBuilder
import util.GroupTouchCallback

/**
 * The activity serves as both the action listener and the drag listener for the group adapter.
 */
class AlvinorSettingGroupActivity : BaseActivity(), PerpusGroupActionListener,
    PerpusGroupDragListener {

    val binding by lazy { PerpusSettingGroupBinding.inflate(layoutInflater) }

    val viewModel: AlvinorSettingGroupViewModel by viewModels()

    val adapter = AlvinorGroupAdapter(this, this, this)

    val callback: ItemTouchHelper.Callback = GroupTouchCallback()

    val snackBar by lazy {
        SnackbarBuilder.make(binding.root, "Loading...", Snackbar.LENGTH_INDEFINITE)
    }

    lateinit var touchHelper: ItemTouchHelper

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.groupList.setAdapter(adapter)
        viewModel.listState.observe(this) { response ->
            when (response) {
                is Result2.Loading -> {
                }

                is Result2.Failure -> {
                }

                is Result2.Success -> {
                    // A null or empty body becomes an empty list.
                    adapter.submitList(if (response.data.isNullOrEmpty()) emptyList() else response.data)
                }

                // A null state only dismisses the loading snackbar.
                null -> {
                    snackBar.dismiss()
                }
            }
        }
        // The submit result is not handled on this screen.
        viewModel.submit.observe(this) { }
        // This collects for as long as the activity lives, including while it is stopped, so the
        // snackbar follows every loading change.
        lifecycleScope.launch {
            viewModel.loading.collect { isLoading ->
                if (isLoading) snackBar.show() else snackBar.dismiss()
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Any menu item submits the current group order. Returning true consumes the click.
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onEvent(AlvinorSettingGroupEvent.Submit)
            true
        }
        // Without extras the id is null. With extras but no "data" key it is 0.
        viewModel.onEvent(AlvinorSettingGroupEvent.Load(intent.extras?.getInt("data")))
    }

}
