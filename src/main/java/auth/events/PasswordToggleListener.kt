/*
 * Lets a tap on the password field's trailing icon switch its text between masked and visible, and
 * toggles the keyboard.
 */
package auth.events

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.core3.AppUtils
import com.bravemex.android.auth.NewPasswordActivity

class PasswordToggleListener(private val activity: NewPasswordActivity) : View.OnTouchListener {

    /**
     * True while the text is masked, so the next toggle reveals it.
     */
    var passMode = true

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // touch landed on the trailing (right) drawable of the password field
            if (event.rawX >= activity.passwordInput!!.right - activity.passwordInput!!.compoundDrawables[2].bounds.width()) {
                // On an unfocused field, the first tap only gives it focus and leaves the masking
                // as it is.
                if (v.isFocused) {
                    if (passMode) (v as EditText).transformationMethod = HideReturnsTransformationMethod.getInstance()
                    else (v as EditText).transformationMethod = PasswordTransformationMethod.getInstance()
                    passMode = !passMode
                } else v.requestFocus()

                AppUtils.toggleKeyboard(activity)
                // Returning true consumes taps on the icon; other touches return false, so the
                // EditText still handles them.
                return true
            }
        }
        return false
    }

}
