/*
 * Builds a DialogDescOnlyBinding by inflating the dialog_desc_only layout, optionally adding it to
 * a parent, and then looking up its required child views. The lookups go in a fixed order, and the
 * first missing view stops the build with a NullPointerException naming that view's resource. The
 * header is checked but not stored in the binding.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DialogDescOnlyBinding
import androidx.viewbinding.ViewBindings
import com.bravemex.android.R

object DialogDescOnlyInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogDescOnlyBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogDescOnlyBinding {
        // Inflating with attachToRoot false returns the layout root itself while still taking
        // layout parameters from parent, so the root can be added by hand below.
        val root: View = inflater.inflate(R.layout.dialog_desc_only, parent, false)
        if (attachToParent) {
            // Attaching requires a non-null parent. A null parent with attachToParent true throws
            // NullPointerException.
            parent!!.addView(root)
        }
        val header: LinearLayout? = ViewBindings.findChildViewById<View>(root, R.id.header) as LinearLayout?
        if (header != null) {
            val poLogoImage: ImageView? = ViewBindings.findChildViewById<View>(root, R.id.po_logo_image) as ImageView?
            if (poLogoImage != null) {
                val poLogoText: TextView? = ViewBindings.findChildViewById<View>(root, R.id.po_logo_text) as TextView?
                if (poLogoText != null) {
                    val textViewDescription: TextView? = ViewBindings.findChildViewById<View>(root, R.id.text_view_description) as TextView?
                    if (textViewDescription != null) {
                        // The cast requires the layout's root to be a ConstraintLayout and
                        // otherwise throws ClassCastException.
                        return app.binding.DialogDescOnlyBinding(root as ConstraintLayout, poLogoImage, poLogoText, textViewDescription)
                    } else {
                        val missingId: Int = R.id.text_view_description
                        // getResourceName gives the full package:type/entry name, so the message
                        // identifies exactly which view is missing.
                        throw NullPointerException(("Missing required view with ID: ").plus(root.getResources().getResourceName(missingId)))
                    }
                } else {
                    val missingId2: Int = R.id.po_logo_text
                    throw NullPointerException(("Missing required view with ID: ").plus(root.getResources().getResourceName(missingId2)))
                }
            } else {
                val missingId3: Int = R.id.po_logo_image
                throw NullPointerException(("Missing required view with ID: ").plus(root.getResources().getResourceName(missingId3)))
            }
        } else {
            val missingId4: Int = R.id.`header`
            throw NullPointerException(("Missing required view with ID: ").plus(root.getResources().getResourceName(missingId4)))
        }
    }
}
