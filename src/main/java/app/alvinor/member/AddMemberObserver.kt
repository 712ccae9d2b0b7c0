/*
 * Runs one of three callbacks of the add-member screen, chosen by kind. Kind 0 sends the NonActive
 * event to the view model. Kind 1 opens a two-button confirmation dialog. Other kinds render a
 * Resource of the add-member response. Only a SUCCESS status changes the screen; other statuses
 * leave it as it was.
 */
package app.alvinor.member

import android.content.Context
import android.content.res.ColorStateList
import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import app.core3.AppUtils
import app.download.DialogActionListener
import app.download.DismissDialogListener
import app.ui.HtmlUtils
import app.util2.Resource
import app.util2.ResourceStatus
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AddMemberResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberEvent

/** Callbacks of [AlvinorAddMemberActivity]; [kind] selects which one runs. */
class AddMemberObserver(
    private val activity: AlvinorAddMemberActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                activity.viewModel.onEvent(AlvinorSettingAddMemberEvent.NonActive)
            }
            1 -> {
                value as View
                val context: Context = activity
                // The positive button gets a DialogActionListener and the negative one a
                // DismissDialogListener. This callback itself changes no state.
                AppUtils.showTwoButtonDialog(context, context.getString(R.string.title_refresh_code_add_member_dialog),
                    context.getString(R.string.description_refresh_code_add_member_alvinor_dialog),
                    context.getString(R.string.re_create), DialogActionListener(
                        context,
                        6
                    ),
                    context.getString(R.string.cancel), DismissDialogListener(13))
            }
            else -> {
                // Type erasure means the cast checks only that the value is a Resource. A wrong
                // payload type fails later, when data fields are read.
                val it = value as Resource<AddMemberResponse>
                // The delayed transition must start before the visibility changes below, so the
                // framework animates the views that are shown or hidden on the next layout pass.
                TransitionManager.beginDelayedTransition(activity.binding.root)
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = it.data
                        // The four active-only sections follow one rule: visible only when data
                        // exists and isActive is true. A null payload hides them just as an
                        // inactive one does.
                        activity.binding.cardTemplate.setVisibility(
                            if (data != null && data.isActive) View.VISIBLE else View.GONE)
                        activity.binding.codeHolder.setVisibility(
                            if (data != null && data.isActive) View.VISIBLE else View.GONE)
                        activity.binding.descriptionHolder.setVisibility(
                            if (data != null && data.isActive) View.VISIBLE else View.GONE)
                        activity.binding.footer.setVisibility(
                            if (data != null && data.isActive) View.VISIBLE else View.GONE)
                        // The empty layout is hidden and the scroll view shown on every success,
                        // even when data is null.
                        activity.binding.layoutEmpty.setVisibility(View.GONE)
                        activity.binding.scrollView.setVisibility(View.VISIBLE)
                        activity.binding.toolbar.setTitle(if (data != null) data.header else null)
                        activity.binding.textVoucherCode.setText(if (data != null) data.voucherCode else null)
                        // HTML fields are parsed to styled text. A null field becomes an empty
                        // string first, so the view is cleared rather than keeping an old value.
                        activity.binding.textTemplate.setText(HtmlUtils.fromHtml((if (data != null) data.templateMsg else null) ?: ""))
                        activity.binding.textMiddleDescription.setText(HtmlUtils.fromHtml((if (data != null) data.middleDescription else null) ?: ""))
                        activity.binding.textBeforeTemplate.setText(HtmlUtils.fromHtml((if (data != null) data.beforeTemplate else null) ?: ""))
                        activity.binding.textTemplateVoucherCode.setText(if (data != null) data.voucherCode else null)
                        activity.binding.footer.setText(HtmlUtils.fromHtml((if (data != null) data.tips else null) ?: ""))
                        activity.binding.textTopDescription.setText(HtmlUtils.fromHtml((if (data != null) data.topDescription else null) ?: ""))
                        // Colours follow the active flag. Example: isActive false gives a grey
                        // voucher code, a green button with the aktifkan label and red status
                        // text. isActive true gives the icon colour, a red button with the
                        // nonaktifkan label and green status text.
                        activity.binding.textVoucherCode.setTextColor(activity.resources.getColor(if (data != null && data.isActive) R.color.icon_color else R.color.grey_transparent_80, null))
                        activity.binding.buttonActivation.backgroundTintList = ColorStateList.valueOf(activity.resources.getColor(if (data != null && data.isActive) R.color.my_red_dark else R.color.my_green, null))
                        activity.binding.textStatus.setTextColor(ContextCompat.getColor(activity, if (data == null || !data.isActive) R.color.my_red_dark else R.color.my_green))
                        activity.binding.buttonActivation.setText(if (data != null && data.isActive) activity.getString(R.string.nonaktifkan) else activity.getString(R.string.aktifkan))
                        activity.binding.textStatus.setText(if (data != null) data.statusText else null)
                        // The old listener is cleared before the safe listener is set. The new
                        // handlers capture this state, so copy and share act on the latest voucher
                        // code and template.
                        activity.binding.buttonCopy.setOnClickListener(null)
                        activity.binding.buttonCopy.setOnSafeClickListener(AddMemberActionHandler(activity, it, 0))
                        activity.binding.buttonShare.setOnClickListener(null)
                        activity.binding.buttonShare.setOnSafeClickListener(AddMemberActionHandler(activity, it, 1))
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
