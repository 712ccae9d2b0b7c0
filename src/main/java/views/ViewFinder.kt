package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx ViewBindings.findChildViewById with the id first, as the list adapters call it. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
