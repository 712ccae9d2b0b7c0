/*
 * Shows library groups in a list that can be reordered by dragging through an ItemTouchHelper. The
 * activity itself serves as the adapter's group action listener and drag listener. List state
 * arrives through MultiCaseCallback case 5, and a coroutine in lifecycleScope runs
 * AlvinorGroupStateCollector. Loading starts with a Load event carrying the intent's "data" int.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.AlvinorGroupActionListener as PerpusGroupActionListener
import app.adapter2.AlvinorGroupAdapter
import app.adapter2.DragListener as PerpusGroupDragListener
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.base2.BaseActivity
import app.binding.PerpusSettingGroupBinding
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel
import kotlinx.coroutines.launch
import app.alvinor.member.AlvinorGroupStateCollector
import app.callbacks.AppScope
import app.callbacks2.MultiCaseCallback
import app.alvinor.member.ObserverDelegateAdapter
import util.GroupTouchCallback

class AlvinorSettingGroupActivity : BaseActivity(), PerpusGroupActionListener,
    PerpusGroupDragListener {

    val binding by lazy { PerpusSettingGroupBinding.inflate(layoutInflater) }

    val viewModel: AlvinorSettingGroupViewModel by viewModels()

    /**
     * This activity is passed three times; it implements both listener interfaces named in the
     * class header.
     */
    val adapter = AlvinorGroupAdapter(this, this, this)

    val callback: ItemTouchHelper.Callback = GroupTouchCallback()

    val snackBar by lazy {
        Snackbar.make(binding.root, "Loading...", Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var touchHelper: ItemTouchHelper

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.groupList.setAdapter(adapter)
        touchHelper = ItemTouchHelper(callback)
        // Attaching binds the touch callback's drag and swipe handling to this list.
        touchHelper.attachToRecyclerView(binding.groupList)
        viewModel.listState.observe(this, ObserverDelegateAdapter { MultiCaseCallback(this, 5)(it) })
        // The submit result is not handled on this screen.
        viewModel.submit.observe(this) { }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = AlvinorGroupStateCollector(this))
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The add item opens the sheet for a new group.
        binding.toolbar.setOnMenuItemClickListener(AppScope(this, 10))
        // Load receives null when the intent has no extras, and 0 when extras exist without
        // "data".
        viewModel.onEvent(AlvinorSettingGroupEvent.Load(intent.extras?.getInt("data")))
    }

}
