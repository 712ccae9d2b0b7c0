/*
 * Shows publication allocations for one id taken from the intent. The activity passes itself to
 * the adapter as its AllocationClickListener. It observes the view model's list and header
 * LiveData through PublicationObserverAdapter and listens to the adapter's load states. Activity
 * results are routed to CallbackDispatcher number 12.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import app.adapter2.AllocationClickListener
import app.adapter2.AlvinorAllocationAdapter
import app.binding.PublicationAllocationBinding
import app.callbacks.AppScope as CallbackDispatcher
import app.download.BackNavigationClickListener
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.PublicationAllocationObserver
import app.alvinor.member.PublicationObserverAdapter
import app.alvinor.member.AlvinorSettingSearchEditorListener
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel

class AlvinorSettingPublicationAllocationActivity: BaseActivity(), AllocationClickListener {

    private val bindingLazy = lazy(AlvinorBindingFactory<PublicationAllocationBinding>(this, 25))
    val binding: PublicationAllocationBinding
        get() = bindingLazy.value as PublicationAllocationBinding

    val viewModel: AlvinorSettingPublicationAllocationViewModel by viewModels()

    /**
     * The adapter is built with this activity during construction, before onCreate runs.
     */
    val adapter = AlvinorAllocationAdapter(this)

    /**
     * Registered as a field so that registration happens before the activity starts, as
     * registerForActivityResult requires. CallbackDispatcher is app.callbacks.AppScope imported
     * under an alias.
     */
    val launcher = registerForActivityResult(
        StartActivityForResult(), CallbackDispatcher(this, 12)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root)

        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 20))
        binding.recyclerviewHistory.adapter = adapter

        // List values go to PublicationAllocationObserver 0, and adapter load-state changes to
        // number 1.
        viewModel.listLiveData.observe(this, PublicationObserverAdapter
            (PublicationAllocationObserver(this, 0)))
        adapter.addLoadStateListener(PublicationAllocationObserver(this, 1))

        binding.inputSearch.editText?.setOnEditorActionListener(AlvinorSettingSearchEditorListener(this, 2))
        // Header values are handled by PublicationAllocationObserver 2.
        viewModel.headerLiveData.observe(this, PublicationObserverAdapter
            (PublicationAllocationObserver(this, 2)))

        // Init is sent only when extras exist. getInt gives 0 when "data" is absent.
        intent.extras?.let {
            viewModel.onEvent(
                AlvinorSettingPublicationAllocationEvent.Init(
                    it.getInt("data")
                )
            )
        }
    }


}
