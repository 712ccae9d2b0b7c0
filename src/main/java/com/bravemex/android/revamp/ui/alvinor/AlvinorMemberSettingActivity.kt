/*
 * Shows a library member's account details. onCreate sends a load event for each of the tab and
 * membership extras that is present, then observes the membership and configuration results
 * through MemberSettingStateHandler. handleSettingResult passes only successful account data to
 * setData. setData fills the toolbar, name line, info fields and the group and activity lists,
 * hiding sections that would be empty or that do not apply to administrators.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.adapter2.MemberHistoryAdapter
import app.binding.AlvinorMemberSettingBinding
import app.download.BackNavigationClickListener
import app.download.ListLiveDataObserver
import app.download.MemberSettingStateHandler
import app.pdf.BundleExtractors
import app.pdf.AlvinorBindingFactory
import app.util2.Resource
import app.util2.ResourceStatus
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.entity.alvinor.AlvinorAccountDetail
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.model.AlvinorMemberShip
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel

class AlvinorMemberSettingActivity : BaseActivity() {
    companion object {

        /**
         * Only SUCCESS changes the screen, while LOADING, ERROR and EMPTY leave it unchanged. The
         * data here resolves to the AlvinorAccountDetail? overload of setData, which ignores null.
         */
        fun AlvinorMemberSettingActivity.handleSettingResult(result: Resource<AlvinorAccountDetail>): Unit { with(result) {
            when(status) {
                ResourceStatus.LOADING -> {

                }
                ResourceStatus.ERROR ->{

                }

                ResourceStatus.EMPTY -> {
                }

                ResourceStatus.SUCCESS -> setData(data)
                else -> {}
            }
        } }



    }

    /**
     * Inflated lazily on first access, which is setContentView in onCreate.
     */
    val binding : AlvinorMemberSettingBinding by lazy(AlvinorBindingFactory<AlvinorMemberSettingBinding>(this, 7))
    val viewModel : PerpustakaanSettingViewModel by viewModels()

    private fun setData(configuration: PerpustakaanConfiguration) {
    }

    val adapter : MemberHistoryAdapter = MemberHistoryAdapter().also {
        it.data = emptyList()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent.extras?.let { bundle ->
            if(bundle.containsKey("data")) {
                // If the data key exists but holds null, !! throws; a value that is not a
                // PerpustakaanTab fails the cast with ClassCastException.
                viewModel.onEvent(PerpustakaanSettingEvent.OnLoadSetting(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleExtractors.getPerpustakaanTab(bundle)!! as PerpustakaanTab
                    } else {
                        bundle.getParcelable<Parcelable>("data")!! as PerpustakaanTab
                    }
                ))
            }

            // The same rules apply to data_membership, which must hold an AlvinorMemberShip.
            if(bundle.containsKey("data_membership")) {
                viewModel.onEvent(PerpustakaanSettingEvent.OnLoadAlvinorMembership(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleExtractors.getAlvinorMemberShip(bundle)!! as AlvinorMemberShip
                    } else {
                        bundle.getParcelable<Parcelable>("data_membership")!! as AlvinorMemberShip
                    }
                ))
            }
        }

        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 4));

        // Observing after the load events are sent still works, because LiveData hands the latest
        // value to an observer once this activity is started, though earlier values may be
        // skipped.
        viewModel.loadPerpuMembership.observe(this,
            ListLiveDataObserver(MemberSettingStateHandler(this,0)))
        viewModel.loadPerpustakaanMemberConfigurationLiveData.observe(this,
            ListLiveDataObserver(MemberSettingStateHandler(this,1)))
    }

    private fun setData(detail: AlvinorAccountDetail?) {
        detail?.let {
            binding.toolbar.title = it.libraryName
            // An admin (isAdmin == 1) gets the suffix (Administrator); anyone else gets a trailing
            // space after the name, since the empty branch still follows the space.
            binding.libraryName.text = "${it.fullname} ${if(it.isAdmin == 1) "(Administrator)" else ""}"
            binding.info1.text = it.identityNo
            binding.info2.text = it.department
            binding.info3.text = "Bergabung ${it.date}"
            binding.groups.isVisible = it.groupList.isNotEmpty()
            // Each group becomes its own dash line followed by a newline, so groups A and B give
            // two lines, - A and - B, with a newline after the last one too.
            binding.textGroups.text = buildString {
                it.groupList.forEach {
                    append("- $it")
                    append('\n')
                }
            }
            // Administrators never see the message option or the activity section; for others the
            // activity section shows only when histories is non-empty.
            binding.optionMessage.isVisible = it.isAdmin != 1
            binding.activity.isVisible = it.histories.isNotEmpty() && it.isAdmin != 1
            binding.textActivity.text = buildString {
                it.histories.forEach {
                    append("- $it")
                    append('\n')
                }
            }
        }
    }
}
