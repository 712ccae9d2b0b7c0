/*
 * Shows a history list for one PerpustakaanTab. onCreate builds the layout through a lazily
 * created binding and sends two view model LiveData streams to HistoryStateObserver instances,
 * numbered 0 and 1, that get this activity. It also wires spinner selection and toolbar back
 * navigation. Last, it reads the tab from the launching intent and sends Init with that tab, then
 * Load, to the view model.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.adapter2.HistoryAdapter
import app.binding.HistoryBinding
import app.download.BackNavigationClickListener
import app.pdf.BundleExtractors
import app.pdf.ItemDiffCallback
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.HistoryFilterSelectionListener
import app.alvinor.member.HistoryStateObserver
import app.alvinor.member.ObserverDelegateAdapter
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryViewModel

class AlvinorSettingHistoryActivity : BaseActivity() {

    /**
     * The binding is built on the first read of binding, which onCreate triggers through
     * setContentView. The getter's cast throws ClassCastException if the factory yields another
     * type.
     */
    private val bindingLazy = lazy(AlvinorBindingFactory<HistoryBinding>(this, 20))
    val binding: HistoryBinding
        get() = bindingLazy.value as HistoryBinding
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and keeps its loaded state across them.
     */
    val viewModel: AlvinorSettingHistoryViewModel by viewModels()

    val adapter = HistoryAdapter(ItemDiffCallback(7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.alvinorHistoryOptionLiveData.observe(this,
            ObserverDelegateAdapter(HistoryStateObserver(this, 0)))

        viewModel.alvinorHistoryLiveData.observe(this,
            ObserverDelegateAdapter(HistoryStateObserver(this, 1)))

        binding.spinner.onItemSelectedListener = HistoryFilterSelectionListener(this)

        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 17))

        // With no intent extras, neither Init nor Load is sent, so the view model gets no tab and
        // nothing is loaded.
        intent?.let {
            it.extras?.let {
                // On API 33 (TIRAMISU) and above, the tab comes from BundleExtractors; below that,
                // it comes from the "data" key. In both branches, !! throws if the value is
                // missing, and the cast throws if it is not a PerpustakaanTab.
                val tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtractors.getPerpustakaanTab(it)!! as PerpustakaanTab
                } else {
                    it.getParcelable<Parcelable>("data")!! as PerpustakaanTab
                }

                // Init hands over the tab before Load is sent, in that order.
                viewModel.onEvent(
                    AlvinorSettingHistoryEvent.Init(
                        tab
                    )
                )
                viewModel.onEvent(
                    AlvinorSettingHistoryEvent.Load()
                )
            }
        }
    }
}
