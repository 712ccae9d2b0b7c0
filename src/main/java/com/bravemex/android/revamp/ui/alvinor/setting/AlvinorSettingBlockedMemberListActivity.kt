/*
 * Shows a member list with a select-all check box, pull-to-refresh, a search field and an action
 * button, and drives all of it through events sent to AlvinorSettingMemberListViewModel. onCreate
 * wires each view to the view model, or to a helper listener object built from this activity and a
 * case number. It then observes the view model's LiveData, so selection, list and option results
 * come back to the screen. Loading starts only when the launching intent has extras, whose "data"
 * int goes out in an Init event. Each toolbar menu click builds a fresh options balloon and keeps
 * it in balloon.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.MemberAdapter
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ui.base2.BaseActivity
import app.binding.AlvinorSettingMemberListBinding
import com.google.android.material.divider.MaterialDivider
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel
import com.skydoves.balloon.Balloon
import app.pdf.ClickDispatcher
import app.alvinor.listener.GroupSelectionAction
import app.alvinor.member.AlvinorSettingClickListener
import app.alvinor.member.BlockedMemberListObserver
import app.alvinor.member.FunctionObserverAdapter
import app.alvinor.member.MemberListActionHandler
import app.core3.AppUtils
import app.resources.DataUtils
import app.util2.setOnSafeClickListener

class AlvinorSettingBlockedMemberListActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so the layout exists
     * before any listener is attached to its views.
     */
    val binding by lazy { AlvinorSettingMemberListBinding.inflate(layoutInflater) }

    /**
     * Built during construction. Both helper objects get this activity and a case number, so the
     * adapter's callbacks are routed back into this screen.
     */
    val adapter = MemberAdapter(
        GroupSelectionAction(this, 1),
        BlockedMemberListObserver(this, 5),
    )

    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the activity starts. When a screen started through it returns, the list is reloaded whatever
     * the result code was.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onEvent(AlvinorSettingMemberListEvent.Load)
    }

    /**
     * Holds the balloon from the most recent menu click and is null before the first click; the
     * "Edit Group" item dismisses it through this field.
     */
    var balloon: Balloon? = null

    /**
     * Scoped to this activity, so the same view model and its LiveData survive configuration
     * changes.
     */
    val viewModel: AlvinorSettingMemberListViewModel by viewModels()

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerviewMember.adapter = adapter
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.checkAll.setOnClickListener(AlvinorSettingClickListener(this, 1))
        binding.refresh.setOnRefreshListener(MemberListActionHandler(this, 0))
        binding.buttonAction.setOnSafeClickListener {
            viewModel.onEvent(AlvinorSettingMemberListEvent.BlockMember)
        }
        // Every menu click goes to the search handler, then builds a new balloon and sets the
        // action view's click to show it. Returning false leaves the menu event unconsumed.
        binding.toolbar.setOnMenuItemClickListener {
            MemberListActionHandler(this, 0).onMenuItemClick(it)
            balloon = createOptionsBalloon()
            balloon?.let { safetyBalloon ->
                it.actionView?.setOnSafeClickListener {
                    safetyBalloon.showAlignRight(this)
                }
            }
            false
        }
        // Only IME_ACTION_UNSPECIFIED actions trigger a search. Both branches send the field's
        // text as the query, so an empty field sends "" rather than skipping the search. Returning
        // false lets the editor's default handling still run.
        binding.inputSearch.editText?.setOnEditorActionListener { textView, actionId, _ ->
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                if (textView.text.toString().isNotEmpty())
                    viewModel.onEvent(AlvinorSettingMemberListEvent.Search(textView.text.toString()))
                else {
                    viewModel.onEvent(AlvinorSettingMemberListEvent.Search(""))
                }
            }
            false
        }
        // Keeps the check box in step with the view model's select-all state, not only with the
        // user's own taps on it.
        viewModel.isAllSelectedLiveData.observe(this) { isAllSelected ->
            binding.checkAll.isChecked = isAllSelected
        }
        viewModel.onGetAlvinorMembersLiveData.observe(this, FunctionObserverAdapter(BlockedMemberListObserver(this, 1)))
        viewModel.onMemberOptionLiveData.observe(this, FunctionObserverAdapter(BlockedMemberListObserver(this, 2)))
        // Any value from a group change reloads the list, just as a returning screen does.
        viewModel.doChangeGroupLiveData.observe(this) {
            viewModel.onEvent(AlvinorSettingMemberListEvent.Load)
        }
        // getInt returns 0 when "data" is missing, so Init then receives 0.
        intent.extras?.let { extras ->
            val libraryId = extras.getInt("data")
            viewModel.onEvent(AlvinorSettingMemberListEvent.Init(libraryId))
        }
    }

    /**
     * Every call creates new views: three text items separated by one-dp dividers in a vertical
     * layout, shown in a balloon 150 wide with its arrow at 0.6 of its width.
     */
    fun createOptionsBalloon(): Balloon = Balloon.Builder(this).apply {

        val balloonLayout = LinearLayout(this@AlvinorSettingBlockedMemberListActivity).apply {
            orientation = LinearLayout.VERTICAL
            val padding = AppUtils.dpToPx(5f)
            setPadding(padding, padding, padding, padding)

            // "Edit Group"
            addView(TextView(context).apply {
                val pad = AppUtils.dpToPx(8f)
                setPadding(pad, pad, pad, pad)
                setTextColor(
                    DataUtils.getColor(
                        R.color.icon_color, binding.root
                    )
                )
                text = context.getString(R.string.edit_group)
                setOnSafeClickListener {
                    // Reads the balloon field, so it closes the balloon stored by the latest menu
                    // click.
                    balloon?.dismiss()
                }
            })

            // Divider
            addView(MaterialDivider(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(1f)
                )
            })

            // "Suspend"
            addView(TextView(context).apply {
                val pad = AppUtils.dpToPx(8f)
                setPadding(pad, pad, pad, pad)
                setTextColor(
                    DataUtils.getColor(
                        R.color.icon_color, binding.root
                    )
                )
                text = context.getString(R.string.suspend)
                // this@apply resolves to the innermost apply, which is the "Suspend" TextView, not
                // the surrounding LinearLayout.
                setOnSafeClickListener(ClickDispatcher(9, this@apply, this@AlvinorSettingBlockedMemberListActivity))
            })

            // Divider
            addView(MaterialDivider(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(1f)
                )
            })

            // "Delete"
            addView(TextView(context).apply {
                val pad = AppUtils.dpToPx(8f)
                setPadding(pad, pad, pad, pad)
                // Uses the activity's getString, while the other items use the view's context;
                // both read the same string resources.
                text = getString(R.string.delete)
                setTextColor(
                    DataUtils.getColor(
                        R.color.icon_color, binding.root
                    )
                )
                setOnSafeClickListener(BlockedMemberListObserver(this@AlvinorSettingBlockedMemberListActivity, 4))
            })
        }

        setLayout(balloonLayout)
        // Any click inside the balloon also dismisses it, in addition to each item's own handling.
        setDismissWhenClicked(true)
        setArrowElevation(AppUtils.dpToPx(4f))
        setBackgroundColorResource(R.color.card_grey_background)
        setWidth(150)
        // 0.6f puts the arrow 60 percent of the way along the balloon's edge.
        setArrowPosition(0.6f)

    }.build()

}
