/*
 * When run, clears the error on one of NewPasswordActivity's inputs: target 0 picks the password
 * field, and any other value picks the confirm field.
 */
package auth.events

import com.bravemex.android.auth.NewPasswordActivity

class ClearErrorRunnable(private val activity: NewPasswordActivity, private val target: Int) : Runnable {

    override fun run() = when (target) {
        0 -> activity.passwordInput!!.let { it.error = null }
        else -> activity.confirmInput!!.let { it.error = null }
    }

}
