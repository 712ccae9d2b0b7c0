/*
 * Runs one of two actions on the voucher in the Resource snapshot it was built with: copying the
 * voucher code to the clipboard, or sending the template message through an ACTION_SEND intent.
 * The snapshot never changes, so newer state needs a new handler; AddMemberObserver builds new
 * ones on each successful load.
 */
package app.alvinor.member

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.ui.HtmlUtils
import app.util2.Resource
import com.bravemex.android.revamp.entity.alvinor.AddMemberResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity

/** Copy (kind 0) and share (other kinds) of the member voucher shown in [AlvinorAddMemberActivity]. */
class AddMemberActionHandler(
    private val activity: AlvinorAddMemberActivity,
    private val state: Resource<AddMemberResponse>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                val data = state.data
                // A missing response or a null code copies an empty string rather than failing.
                val text = data?.voucherCode ?: ""
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("nsp", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Code telah disalin", Toast.LENGTH_SHORT).show()
            }
            else -> {
                value as View
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The template is HTML. It is parsed and flattened to plain text so the shared
                    // message has no markup, and a null template sends an empty message.
                    putExtra(Intent.EXTRA_TEXT, HtmlUtils.fromHtml(state.data?.templateMsg ?: "").toString())
                    type = "text/plain"
                }
                activity.startActivity(intent)
            }
        }
    }
}
