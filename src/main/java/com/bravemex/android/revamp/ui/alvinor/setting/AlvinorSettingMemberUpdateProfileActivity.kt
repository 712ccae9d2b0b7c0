/*
 * Edits a member's profile. While the activity is at least STARTED, UpdateProfileStateCollector
 * collects UI state. onUpdateProfile results go to UpdateProfileObserver 0, back presses to number
 * 1 and the save button to number 2. The member to edit is taken from the intent and sent to the
 * view model with InitMember.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.MemberUpdateProfileBinding
import app.download.BackNavigationClickListener
import app.pdf.BundleExtractors
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.UpdateProfileObserver
import app.alvinor.member.UpdateProfileObserverAdapter
import app.alvinor.member.UpdateProfileStateCollector
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail
import com.bravemex.android.revamp.viewmodel.AlvinorMemberUpdateProfileEvent
import com.bravemex.android.revamp.viewmodel.AlvinorMemberUpdateProfileViewModel
import kotlinx.coroutines.launch

class AlvinorSettingMemberUpdateProfileActivity : BaseActivity() {
    private val bindingLazy = lazy(AlvinorBindingFactory<MemberUpdateProfileBinding>(this, 24))
    val binding: MemberUpdateProfileBinding
        get() = bindingLazy.value as MemberUpdateProfileBinding
    val viewModel: AlvinorMemberUpdateProfileViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // repeatOnLifecycle runs the collection each time the activity reaches STARTED and cancels
        // it when the activity drops below STARTED. lifecycleScope cancels the whole launch when
        // the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                UpdateProfileStateCollector(this@AlvinorSettingMemberUpdateProfileActivity).collectUiState()
            }
        }

        viewModel.onUpdateProfile.observe(this,
            UpdateProfileObserverAdapter(
                UpdateProfileObserver(this, 0)
            ))

        binding.toolbar.setNavigationOnClickListener(
            BackNavigationClickListener(this, 19)
        )

        // enabled defaults to true, so back presses are handled by UpdateProfileObserver 1 instead
        // of the default finish, unless that callback disables itself.
        onBackPressedDispatcher.addCallback(this,
            onBackPressed = UpdateProfileObserver(this, 1))


        binding.buttonSave.setOnSafeClickListener(
            UpdateProfileObserver(this, 2)
        )

        // Without extras, no InitMember is sent. With extras but no "member" value, !! throws, and
        // a value of another type makes the cast throw.
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                viewModel.onEvent(
                    AlvinorMemberUpdateProfileEvent.InitMember(
                        BundleExtractors.getAlvinorMemberDetail(it)!! as AlvinorMemberDetail)
                )
            } else {
                viewModel.onEvent(
                    AlvinorMemberUpdateProfileEvent.InitMember(
                        it.getParcelable<Parcelable>(
                            "member")!! as AlvinorMemberDetail
                    )
                )
            }
        }
    }


}
