package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.OptionGroupAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import base.BaseActivity
import app.binding.ConfirmationApprovalMemberBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel
import common.extractApprovalMember
import common.extractTabData
import util.setOnSafeClickListener

/**
 * Lets the user agree, reject or mark a member approval for review. On success it returns
 * RESULT_OK with "data" set to true.
 */
class AlvinorSettingConfirmationApprovalMemberActivity : BaseActivity() {

    val binding by lazy { ConfirmationApprovalMemberBinding.inflate(layoutInflater) }

    val viewModel: AlvinorSettingConfirmationApprovalMemberViewModel by viewModels()

    val adapter = OptionGroupAdapter(object : AlvinorGroupListener {
        override fun onItemClick(group: Group) {
            viewModel.onEventSelect(group)
        }

    })

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.groupList.setAdapter(adapter)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.buttonAgree.setOnSafeClickListener {
            viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.Agree)
        }
        binding.buttonReject.setOnSafeClickListener {
            viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.Reject)
        }
        // Radio ids map to state codes 0 agree, 1 reject and 2 review. This must stay in step with
        // the ApprovalState mapping in the state observer below.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioAgree -> {
                    viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.ChangeState(0))
                }

                R.id.radioReject -> {
                    viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.ChangeState(1))
                }

                R.id.radioReview -> {
                    viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.ChangeState(2))
                }
            }
        }
        // Only admins see the reject button.
        viewModel.isAdmin.observe(this) { isAdmin ->
            binding.buttonReject.isVisible = isAdmin
        }
        viewModel.enableButtonAgree.observe(this) { enabled ->
            binding.buttonAgree.isEnabled = enabled == true
        }
        // RadioGroup.check with the id already checked does not fire the change listener again.
        // That stops this observer and the listener above from looping.
        viewModel.state.observe(this) { state ->
            when (state) {
                ApprovalState.AGREE -> {
                    binding.radioGroup.check(R.id.radioAgree)
                }

                ApprovalState.REJECT -> {
                    binding.radioGroup.check(R.id.radioReject)
                }

                ApprovalState.REVIEW -> {
                    binding.radioGroup.check(R.id.radioReview)
                }
            }
        }
        viewModel.agree.observe(this) { result ->
            when (result) {
                is Result2.Failure -> {

                }

                Result2.Loading -> {

                }

                is Result2.Success -> {
                    // Agree and reject return the same payload, so the calling screen cannot tell
                    // them apart from this result alone.
                    val resultIntent = Intent()
                    resultIntent.putExtra("data", true)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
        viewModel.reject.observe(this) { result ->
            when (result) {
                is Result2.Failure -> {

                }

                Result2.Loading -> {

                }

                is Result2.Success -> {
                    val resultIntent = Intent()
                    resultIntent.putExtra("data", true)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
        // The view model is initialised only when both the approval and the tab data are present.
        // Otherwise the screen loads nothing. API 33 and above read them through the extract
        // helpers, and older versions use getParcelable.
        intent.extras?.let { extras ->
            val approvalMember = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.extractApprovalMember()
            } else {
                extras.getParcelable<ApprovalMember>("member_approval")
            }
            val profileData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.extractTabData()
            } else {
                extras.getParcelable<PerpustakaanTab>("data")
            }
            if (approvalMember != null && profileData != null) {
                viewModel.initData(approvalMember, profileData.libraryId)
            }
        }
    }
}
