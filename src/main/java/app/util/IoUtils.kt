/*
 * Starts the library collection screen, passing its extras and using a fade transition.
 */
package app.util

import android.app.Activity
import android.content.Intent
import app.core3.AppUtils
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity

object IoUtils {
    /** Opens a library's whole collection, or its popular list, as AlvinorCollectionActivity reads it. */
    @JvmStatic
    fun openCollection(activity: Activity, libraryId: Int?, isPopular: Boolean, tab: PerpustakaanTab) {
        val intent = Intent(activity, AlvinorCollectionActivity::class.java)
        // When the id is null the extra is left out altogether, so the screen sees no library_id
        // instead of a null value.
        if (libraryId != null) intent.putExtra("library_id", libraryId)
        intent.putExtra("is_popular", isPopular)
        intent.putExtra("alvinor", tab)
        AppUtils.startActivityWithFade(activity, intent)
    }
}
