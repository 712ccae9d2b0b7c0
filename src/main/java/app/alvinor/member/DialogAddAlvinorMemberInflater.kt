/*
 * Inflates dialog_add_alvinor_member, checks that its required views exist, and wraps the root and
 * both buttons in a DialogAddAlvinorMemberBinding. A missing view fails at once with a
 * NullPointerException naming its resource, so a layout change that drops or renames an ID shows
 * up at inflation.
 */
package app.alvinor.member

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.bravemex.android.R
import app.binding.DialogButtonsBinding as DialogAddAlvinorMemberBinding

/**
 * Builds DialogAddAlvinorMemberBinding by hand, with the same contract as a generated
 * inflate(inflater, parent, attach).
 */
object DialogAddAlvinorMemberInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAddAlvinorMemberBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogAddAlvinorMemberBinding {
        // The layout is inflated with attach false and added to the parent afterwards, so the
        // returned root is always the inflated layout itself. If attachToParent is true and parent
        // is null, the addView call throws.
        val root = inflater.inflate(R.layout.dialog_add_alvinor_member, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        val buttonCancel = root.findViewById<MaterialButton>(R.id.button_cancel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.button_cancel)))
        val buttonCheck = root.findViewById<MaterialButton>(R.id.button_check)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.button_check)))
        // The content view is required by the layout but not kept in the binding
        root.findViewById<LinearLayout>(R.id.content)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(
                R.id.content)))
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return DialogAddAlvinorMemberBinding(
            root as ConstraintLayout,
            buttonCancel,
            buttonCheck
        )
    }
}
