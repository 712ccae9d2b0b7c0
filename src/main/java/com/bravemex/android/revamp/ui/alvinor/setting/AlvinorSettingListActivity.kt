/*
 * Shows the account settings screen with a membership list and a submission list. It hides the
 * logout and account sections when PrefsHelper reports the default white label. onCreate attaches
 * an observer to the view model's getAlvinorAccount LiveData before calling getAlvinorAccount(),
 * so the result is observed as soon as it is posted. Clicks are handled by AlvinorListObserver
 * instances, each built with this activity and its own number.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.adapter2.LibraryMembershipAdapter
import app.adapter2.AlvinorSubmissionAdapter
import app.binding.SettingListBinding
import app.download.BackNavigationClickListener
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.ListObserverAdapter
import app.alvinor.member.AlvinorListObserver
import app.prefs.PrefsHelper
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.viewmodel.AlvinorAccountViewModel

class AlvinorSettingListActivity : BaseActivity() {
    private val bindingLazy = lazy(AlvinorBindingFactory<SettingListBinding>(this, 21))
    val binding: SettingListBinding
        get() = bindingLazy.value as SettingListBinding
    val viewModel: AlvinorAccountViewModel by viewModels()

    /**
     * The membership adapter gets AlvinorListObserver number 0; numbers 1 to 3 are used below for
     * the account data, logout button and add button.
     */
    val membershipAdapter = LibraryMembershipAdapter(
        AlvinorListObserver(this, 0)
    )
    val submissionAdapter = AlvinorSubmissionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 18))

        // Both adapters are created with the activity, so attaching them here only links the
        // existing instances to their lists.
        binding.membershipList.adapter = membershipAdapter
        binding.submissionList.adapter = submissionAdapter

        // Both views are hidden when isDefaultWhiteLabel returns true and shown otherwise.
        binding.logoutHolder.isVisible = !PrefsHelper.isDefaultWhiteLabel(this)
        binding.account.isVisible = !PrefsHelper.isDefaultWhiteLabel(this)

        // The observer is registered before the request below, so the posted account reaches it
        // while the activity is active.
        viewModel.getAlvinorAccount.observe(this,
            ListObserverAdapter(AlvinorListObserver(this, 1))
        )
        viewModel.getAlvinorAccount()

        binding.buttonLogout.setOnSafeClickListener(
            AlvinorListObserver(this, 2)
        )

        binding.logoutHolder.isVisible = !PrefsHelper.isDefaultWhiteLabel(this)

        binding.buttonAdd.setOnSafeClickListener(
            AlvinorListObserver(this, 3)
        )

    }
}
