/*
 * Wires the approval screen. The agree and reject buttons, the member-type radio group and five
 * observed view model values each go to a numbered case of
 * AlvinorSettingConfirmationApprovalMemberCallback or RadioGroupCheckListener. The group options
 * adapter reports through GroupSelectionAction. Data is set up only when the intent holds both an
 * approval member and a library tab; initData then gets the member and the tab's libraryId.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.OptionGroupAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ui.base2.BaseActivity
import app.binding.ConfirmationApprovalMemberBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel
import app.alvinor.listener.GroupSelectionAction
import app.alvinor.member.AlvinorSettingConfirmationApprovalMemberCallback
import app.alvinor.member.FunctionObserverAdapter
import app.alvinor.member.RadioGroupCheckListener
import app.pdf.AlvinorBindingFactory
import app.pdf.BundleExtractors
import app.pdf.extractTabData
import app.util2.setOnSafeClickListener

/**
 * Lets the administrator agree to a join request (as an administrator, or as a member of the
 * chosen groups) or reject it. On success it returns RESULT_OK.
 */
class AlvinorSettingConfirmationApprovalMemberActivity : BaseActivity() {

    val binding by lazy(AlvinorBindingFactory<ConfirmationApprovalMemberBinding>(this, 19))

    val viewModel: AlvinorSettingConfirmationApprovalMemberViewModel by viewModels()

    /**
     * The adapter gets this activity through GroupSelectionAction case 2, so the selected groups
     * are handled by this screen.
     */
    val adapter = OptionGroupAdapter(GroupSelectionAction(this, 2))

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.list.setAdapter(adapter)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.buttonAgree.setOnSafeClickListener(AlvinorSettingConfirmationApprovalMemberCallback(this, 2))
        binding.buttonReject.setOnSafeClickListener(AlvinorSettingConfirmationApprovalMemberCallback(this, 3))
        binding.groupMemberType.setOnCheckedChangeListener(RadioGroupCheckListener(this, 0))
        // FunctionObserverAdapter lets a case-numbered callback object act as a LiveData observer,
        // the same pattern the other four observers below use.
        viewModel.isAdmin.observe(this, FunctionObserverAdapter(AlvinorSettingConfirmationApprovalMemberCallback(this, 4)))
        viewModel.enableButtonAgree.observe(this, FunctionObserverAdapter(AlvinorSettingConfirmationApprovalMemberCallback(this, 5)))
        viewModel.state.observe(this, FunctionObserverAdapter(AlvinorSettingConfirmationApprovalMemberCallback(this, 6)))
        viewModel.agree.observe(this, FunctionObserverAdapter(AlvinorSettingConfirmationApprovalMemberCallback(this, 0)))
        viewModel.reject.observe(this, FunctionObserverAdapter(AlvinorSettingConfirmationApprovalMemberCallback(this, 1)))
        intent.extras?.let { extras ->
            val approvalMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtractors.getApprovalMember(extras) as ApprovalMember?
            } else {
                extras.getParcelable<ApprovalMember>("member_approval")
            }
            val profileData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.extractTabData()
            } else {
                extras.getParcelable<PerpustakaanTab>("data")
            }
            // If either value is missing, initData is not called and the screen gets no data.
            if (approvalMember != null && profileData != null) {
                viewModel.initData(approvalMember, profileData.libraryId)
            }
        }
    }
}
