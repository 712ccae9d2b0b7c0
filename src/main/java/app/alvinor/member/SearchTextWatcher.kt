/*
 * Watches the option field and, when its text exactly equals an option's text, sends that option's
 * value to the view model as ChangeOption and replaces the screen's balloon. The options come from
 * the resource captured at construction, so later option lists are not seen.
 */
package app.alvinor.member

import android.text.Editable
import android.text.TextWatcher
import app.ui.base2.BaseActivity
import app.util2.Resource
import com.bravemex.android.revamp.entity.alvinor.MembersOptionValue
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent

// kind 0 serves the blocked member list, any other kind the member list.
class SearchTextWatcher(
    private val resource: Resource<*>,
    private val activity: BaseActivity,
    private val kind: Int
) : TextWatcher {
    /**
     * Nothing happens here for either kind.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    /**
     * Nothing happens here for either kind.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    /**
     * Kind 0 requires a AlvinorSettingBlockedMemberListActivity, any other kind a
     * AlvinorSettingMemberListActivity; a different activity throws ClassCastException once an
     * option matches.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                // The match is exact and takes the first hit; a null editable becomes the text
                // "null".
                val memberPermissions = (resource.data as List<MembersOptionValue>?)
                    ?.firstOrNull { option -> option.text == editable.toString() }
                if (memberPermissions != null) {
                    with(activity as AlvinorSettingBlockedMemberListActivity) {
                        viewModel.onEvent(
                            AlvinorSettingMemberListEvent.ChangeOption(
                                memberPermissions.value
                            )
                        )
                        // Each matching change replaces the balloon with a new one from
                        // createOptionsBalloon.
                        balloon = createOptionsBalloon()
                    }
                }
            }
            else -> {
                // The matching works as in kind 0, including null data giving no match.
                val memberPermissions = (resource.data as List<MembersOptionValue>?)
                    ?.firstOrNull { option -> option.text == editable.toString() }
                if (memberPermissions != null) {
                    with(activity as AlvinorSettingMemberListActivity) {
                        viewModel.onEvent(
                            AlvinorSettingMemberListEvent.ChangeOption(
                                memberPermissions.value
                            )
                        )
                        // This kind builds its balloon with buildBalloon instead.
                        balloon = buildBalloon()
                    }
                }
            }
        }
    }
}
