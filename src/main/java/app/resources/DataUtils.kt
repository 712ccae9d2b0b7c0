package app.resources

import android.view.View
import androidx.core.content.ContextCompat

/** Resource look-ups for views. */
object DataUtils {
    /** The colour [id] as the view's context resolves it. */
    @JvmStatic
    fun getColor(id: Int, view: View): Int = ContextCompat.getColor(view.context, id)
}
