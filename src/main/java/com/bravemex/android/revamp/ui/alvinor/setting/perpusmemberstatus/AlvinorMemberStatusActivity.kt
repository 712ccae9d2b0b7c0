package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.AlvinorMemberStatusBinding
import app.ui.base.BaseActivity
import app.ui.binding.AlvinorMemberStatusHandler
import app.ui.binding.DelegatingObserver
import app.ui.binding.ScreenFactory
import app.util2.setOnSafeClickListener

/**
 * The member status of the white-label app for a member who is not in a library yet: a greeting,
 * the member's name and e-mail, and ways home, to ask for membership, to see that request, or to
 * log out. Opened when a library item is tapped without library membership.
 */
class AlvinorMemberStatusActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: AlvinorMemberStatusBinding by lazy(ScreenFactory(this, 0) as () -> AlvinorMemberStatusBinding)

    val viewModel: AlvinorMemberStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.memberStatus.observe(this, DelegatingObserver(AlvinorMemberStatusHandler(this, 0)))
        binding.homeButton.setOnSafeClickListener(AlvinorMemberStatusHandler(this, 1))
        binding.buttonAjukanKeanggotaan.setOnSafeClickListener(AlvinorMemberStatusHandler(this, 2))
        binding.buttonStatusPengajuan.setOnSafeClickListener(AlvinorMemberStatusHandler(this, 3))
        binding.buttonLogout.setOnSafeClickListener(AlvinorMemberStatusHandler(this, 4))
        viewModel.loadStatus()
    }

    companion object {
        const val STABLE_FLAG = 0
    }
}
