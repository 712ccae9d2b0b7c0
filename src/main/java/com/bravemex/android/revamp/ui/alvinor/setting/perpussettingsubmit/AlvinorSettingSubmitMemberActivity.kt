package com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.AlvinorSettingSubmitBinding
import app.ui.alvinor.AlvinorSubmitHandler
import app.ui.base.BaseActivity
import app.ui.binding.ScreenFactory
import app.util2.setOnSafeClickListener

/**
 * Asking to join a library: the member's name and e-mail, and a field for the library's code. A
 * code the server knows leads to the join form; opened from the member status screen.
 */
class AlvinorSettingSubmitMemberActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: AlvinorSettingSubmitBinding by lazy(ScreenFactory(this, 2) as () -> AlvinorSettingSubmitBinding)

    val viewModel: AlvinorSettingSubmitMemberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.memberStatus.observe(this) { AlvinorSubmitHandler(this, 2).invoke(it) }
        viewModel.voucherResult.observe(this) { AlvinorSubmitHandler(this, 3).invoke(it) }
        binding.btnClaim.setOnSafeClickListener(AlvinorSubmitHandler(this, 0))
        binding.buttonCancel.setOnSafeClickListener(AlvinorSubmitHandler(this, 1))
        viewModel.loadStatus()
    }

    companion object {
        const val STABLE_FLAG = 0
    }
}
