package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.adapter2.AlvinorSubmissionAdapter
import app.binding.AlvinorSettingStatusBinding
import app.download.BackNavigationClickListener
import app.ui.base.BaseActivity
import app.ui.binding.ScreenFactory
import app.util2.ResourceStatus
import com.bravemex.android.revamp.model.AlvinorAccountResponse
import com.bravemex.android.revamp.viewmodel.AlvinorAccountViewModel

/**
 * The status of the member's requests to join a library: each library that has not answered yet
 * and how many days the request has waited, or a note that there is none. Opened from the member
 * status screen.
 */
class AlvinorSettingStatusMemberActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: AlvinorSettingStatusBinding by lazy(ScreenFactory(this, 1) as () -> AlvinorSettingStatusBinding)

    val viewModel: AlvinorAccountViewModel by viewModels()

    val submissionAdapter = AlvinorSubmissionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 25))
        binding.list.adapter = submissionAdapter
        viewModel.getAlvinorAccount.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    submissionAdapter.data = (resource.data as AlvinorAccountResponse?)?.submission.orEmpty()
                    submissionAdapter.notifyDataSetChanged()
                    binding.textNoData.isVisible = submissionAdapter.data.isEmpty()
                }
                ResourceStatus.ERROR -> binding.textNoData.isVisible = submissionAdapter.data.isEmpty()
                else -> Unit
            }
        }
        viewModel.getAlvinorAccount()
    }

    companion object {
        const val STABLE_FLAG = 0
    }
}
