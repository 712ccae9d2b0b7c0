/*
 * Shows and edits one member's details. onCreate attaches the option adapter and a back-press
 * callback whose initial enabled state comes from viewModel.hasChanged. It also observes
 * onMemberDetailLiveData and wires the radio buttons, the date picker and the action buttons. Most
 * handlers are MemberDetailCallback or MemberDetailClickListener instances, each built with this
 * activity and a distinct number. Last, it sends Init with the "data" int and an optional
 * AlvinorMember from the intent.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.adapter2.OptionGroupAdapter
import app.binding.MemberDetailBinding
import app.pdf.BundleExtractors
import app.pdf.AlvinorBindingFactory
import app.alvinor.listener.DatePositiveListener
import app.alvinor.listener.GroupSelectionAction
import app.alvinor.member.MemberDetailCallback
import app.alvinor.member.MemberDetailClickListener
import app.alvinor.member.MemberDetailObserver
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailEvent
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailViewModel

class AlvinorSettingMemberDetailActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }


    private val bindingLazy = lazy(AlvinorBindingFactory<MemberDetailBinding>(this, 22))
    val binding: MemberDetailBinding
        get() = bindingLazy.value as MemberDetailBinding
    val viewModel: AlvinorMemberDetailViewModel by viewModels()

    /**
     * GroupSelectionAction number 3 receives the adapter's option selections.
     */
    val adapter: OptionGroupAdapter = OptionGroupAdapter(
        GroupSelectionAction(this, 3)
    )

    // Date picker that only allows dates from today onwards
    val datePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()))
                .build()
        )
        .setTitleText("Pilih Tanggal")
        .build()

    /**
     * Instead of closing the screen here, this override sends Load to the view model.
     */
    override fun onBackAction() {
        viewModel.onEvent(AlvinorMemberDetailEvent.Load)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.list.adapter = adapter

        // The enabled flag is a Boolean read once at registration. If hasChanged is true then,
        // back presses go to MemberDetailCallback 0 until the callback's enabled state is changed;
        // otherwise they pass on to the default handling.
        onBackPressedDispatcher.addCallback(
            this,
            viewModel.hasChanged,
            MemberDetailCallback(this, 0)
        )

        // MemberDetailCallback 2 receives each member detail value through MemberDetailObserver.
        viewModel.onMemberDetailLiveData.observe(this,
            MemberDetailObserver(
                MemberDetailCallback(this, 2)
            )
        )

        binding.radioNoLimit.setOnSafeClickListener(
            MemberDetailCallback(this, 3)
        )

        binding.radioLimited.setOnSafeClickListener(
            MemberDetailCallback(this, 4)
        )

        // The single picker instance built at field init is reused, so this listener stays
        // attached for the activity's lifetime. A confirmed date is passed to MemberDetailCallback
        // 5.
        datePicker.addOnPositiveButtonClickListener(
            DatePositiveListener(MemberDetailCallback(this, 5), 2)
        )

        // These buttons use plain setOnClickListener, while the radios and the edit button use
        // setOnSafeClickListener.
        binding.buttonBlockMember.setOnClickListener(MemberDetailClickListener(this, 0))
        binding.buttonDeleteMember.setOnClickListener(MemberDetailClickListener(this, 1))

        binding.buttonChangeToCommonMember.setOnClickListener(MemberDetailClickListener(this, 2))

        binding.toolbar.setNavigationOnClickListener(MemberDetailClickListener(this, 3))

        binding.buttonEditProfile.setOnSafeClickListener(
            MemberDetailCallback(this, 1)
        )

        // getInt returns 0 when "data" is absent. The member may be null in both branches, since
        // neither uses !!, so Init must accept a missing member.
        intent.extras?.let {
            // On API 33 and above, the member comes from BundleExtractors; older versions read the
            // "member" key with getParcelable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.onEvent(
                    AlvinorMemberDetailEvent.Init(
                        it.getInt("data"),
                        BundleExtractors.getAlvinorMember(it) as AlvinorMember?
                    )
                )
            } else {
                viewModel.onEvent(
                    AlvinorMemberDetailEvent.Init(
                        it.getInt("data"),
                        it.getParcelable<AlvinorMember>(
                            "member"
                        )
                    )
                )
            }
        }

    }
}
