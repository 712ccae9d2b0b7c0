/*
 * Lists the members for one id taken from the intent. The list supports search, select-all,
 * pull-to-refresh, group changes and a toolbar menu. A Balloon popup with edit-group, suspend and
 * delete entries is built on request by buildBalloon. Four view model LiveData streams feed
 * MemberListCallback instances through FunctionObserverAdapter. Each callback and listener is
 * built with this activity and a distinct number, and onCreate ends by sending Init with the
 * "data" int.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import app.adapter2.MemberAdapter
import app.binding.AlvinorSettingMemberListBinding
import app.core3.AppUtils
import app.alvinor.listener.GroupSelectionAction
import app.alvinor.member.FunctionObserverAdapter
import app.alvinor.member.MemberListCallback
import app.alvinor.member.MemberListClickListener
import app.alvinor.member.MemberListListener
import app.alvinor.member.AlvinorSettingSearchEditorListener
import app.pdf.ClickDispatcher
import app.pdf.AlvinorBindingFactory
import app.resources.DataUtils
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.google.android.material.divider.MaterialDivider
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel
import com.skydoves.balloon.Balloon

class AlvinorSettingMemberListActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    private val bindingLazy = lazy(AlvinorBindingFactory<AlvinorSettingMemberListBinding>(this, 23))
    val binding: AlvinorSettingMemberListBinding
        get() = bindingLazy.value as AlvinorSettingMemberListBinding
    val viewModel: AlvinorSettingMemberListViewModel by viewModels()

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which this
     * field initializer satisfies. Results go to MemberListListener 1.
     */
    val refreshLauncher = registerForActivityResult(StartActivityForResult(), MemberListListener(this, 1))

    /**
     * The adapter reports group selections to GroupSelectionAction 4 and other item events to
     * MemberListCallback 5.
     */
    val adapter: MemberAdapter = MemberAdapter(
        GroupSelectionAction(this, 4),
        MemberListCallback(this, 5)
    )

    /**
     * Starts as null. buildBalloon returns a new popup on each call and does not store it in this
     * field.
     */
    var balloon: Balloon? = null

    /**
     * Builds fresh views on each call: a vertical LinearLayout of three text entries split by
     * 1dp-high dividers. It reads binding.root for colours, so it should run after onCreate has
     * created the binding.
     */
    fun buildBalloon(): Balloon{
        return Balloon.Builder(this)
            .setLayout(
                LinearLayout(this).apply {
                    orientation = LinearLayout.VERTICAL
                    val h = AppUtils.dpToPx(5f)
                    setPadding(h, h, h, h)

                    // Inside the LinearLayout's apply, this.context is the activity, since the
                    // layout was created with it.
                    addView(TextView(this.context).apply {
                        val v = AppUtils.dpToPx(8f)
                        setPadding(v, v, v, v)

                        setTextColor(DataUtils.getColor(
                            R.color.icon_color, binding.root))
                        text = context.getString(R.string.edit_group)

                        // In this setOnSafeClickListener block,
                        // this@AlvinorSettingMemberListActivity is needed because a bare this
                        // would mean the TextView.
                        setOnSafeClickListener(
                            MemberListCallback(this@AlvinorSettingMemberListActivity, 3)
                        )
                    })

                    addView(MaterialDivider(this.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AppUtils.dpToPx(1f)
                        )
                    })

                    addView(TextView(this.context).apply {
                        val v = AppUtils.dpToPx(8f)
                        setPadding(v, v, v, v)

                        setTextColor(DataUtils.getColor(
                            R.color.icon_color, binding.root))
                        text = context.getString(R.string.suspend)

                        // Here the bare this is the TextView itself, passed to ClickDispatcher
                        // together with the activity and the number 10.
                        setOnSafeClickListener(
                            ClickDispatcher(10, this, this@AlvinorSettingMemberListActivity)
                        )

                    })

                    addView(MaterialDivider(this.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AppUtils.dpToPx(1f)
                        )
                    })

                    addView(TextView(this.context).apply {
                        val v = AppUtils.dpToPx(8f)
                        setPadding(v, v, v, v)

                        // TextView has no getString, so this call resolves to the activity's
                        // getString. It gives the same result as context.getString in the other
                        // entries.
                        text = getString(R.string.delete)
                        setTextColor(DataUtils.getColor(R.color.icon_color, binding.root))

                        setOnSafeClickListener(
                            MemberListCallback(
                                this@AlvinorSettingMemberListActivity, 4
                            )
                        )

                    })
                }
            )
            .setDismissWhenClicked(true)
            .setArrowElevation(
                AppUtils.dpToPx(4f)
            )
            .setBackgroundColorResource(R.color.card_grey_background)
            .setWidth(150)
            .setArrowPosition(0.6f)
            .build()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.recyclerviewMember.adapter = adapter

        binding.toolbar.setNavigationOnClickListener(MemberListClickListener(this, 0))
        binding.checkAll.setOnClickListener(MemberListClickListener(this, 1))
        binding.refresh.setOnRefreshListener(MemberListListener(this, 2))
        binding.buttonAction.setOnSafeClickListener(MemberListCallback(this, 7))
        // Handlers 3 and 0 are combined with ||. If listener 3 returns true, listener 0 is never
        // called. Two new listener instances are made on each menu click.
        binding.toolbar.setOnMenuItemClickListener { item ->
            MemberListListener(this, 3).onMenuItemClick(item) ||
                MemberListListener(this, 0).onMenuItemClick(item)
        }
        // If the input layout has no EditText, the null-safe call leaves search without an action
        // listener.
        binding.inputSearch.editText?.setOnEditorActionListener(AlvinorSettingSearchEditorListener(this, 1))

        viewModel.isAllSelectedLiveData.observe(this, FunctionObserverAdapter(
            MemberListCallback(this, 0)
        ))

        viewModel.onGetAlvinorMembersLiveData.observe(this, FunctionObserverAdapter(
            MemberListCallback(this, 1)
        ))

        viewModel.onMemberOptionLiveData.observe(this, FunctionObserverAdapter(
            MemberListCallback(this, 2)
        ))

        viewModel.doChangeGroupLiveData.observe(this, FunctionObserverAdapter(
            MemberListCallback(this, 6)
        ))

        // With no extras, Init is never sent. getInt yields 0 when "data" is missing.
        intent.extras?.let {
            viewModel.onEvent(
                AlvinorSettingMemberListEvent.Init(it.getInt("data"))
            )
        }
    }
}
