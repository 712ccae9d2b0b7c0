/*
 * One TextWatcher is shared by several screens, and mode selects both the target's type and the
 * reaction. After a change it forwards the text to a view model or toggles a button. Mode 0
 * instead forces the voucher code field to upper case while the user types. A target whose type
 * does not match the mode throws on the cast.
 */
package app.ui.alvinor

import android.text.Editable
import android.text.TextWatcher
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherSearchActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberActivity
import com.bravemex.android.revamp.ui.setting.venture.VentureAddFriendBottomSheetFragment
import com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment
import com.bravemex.android.revamp.viewmodel.VerifyEmailEvent
import com.bravemex.android.setting.voucher.VoucherAddFragment
import app.text.DataUtils

class MultiScreenTextWatcher(private val target: Any, private val mode: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {}
            1 -> (target as VerifyEmailActivity).viewModel.onEvent(VerifyEmailEvent.CheckCodeInput(s.toString()))
            2 -> (target as VentureAddFriendBottomSheetFragment).binding.buttonAdd.isEnabled = DataUtils.isValidInput(s.toString())
            3 -> (target as AddVoucherFragment).binding.buttonSubmit.isEnabled = s.toString().isNotEmpty()
            4 -> {
                // Search runs only on four or more characters. For example, "abc" does nothing and
                // "abcd" searches.
                if ((s?.length ?: 0) > 3) (target as BookPublisherSearchActivity).viewModel.search(s.toString())
            }
            5 -> {
                val fragment = target as VoucherAddFragment
                // This reads the fragment's field rather than s, so the button follows what the
                // field holds.
                fragment.addButton.isEnabled = fragment.codeEditText.text.isNotEmpty()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val newString = s.toString().uppercase()
                // The text is rewritten only when upper-casing changes it. The nested
                // onTextChanged from setText then finds nothing to change, which stops endless
                // recursion, and the cursor is moved back to the end.
                if (newString != s.toString()) {
                    (target as AlvinorSettingSubmitMemberActivity).binding.textInputCode.editText?.setText(newString)
                    (target as AlvinorSettingSubmitMemberActivity).binding.textInputCode.editText?.setSelection(newString.length)
                }
            }
            1, 2, 3, 4, 5 -> {}
        }
    }
}
