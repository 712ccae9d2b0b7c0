package app.navigation

import android.content.Context
import android.content.Intent
import com.bravemex.android.revamp.ui.library.LibraryActivity

/** Intents for screens opened from outside the app's own screens (a notification tap). */
object ActivityIntents {
    @JvmStatic
    fun libraryIntent(context: Context): Intent = Intent(context, LibraryActivity::class.java)
}
