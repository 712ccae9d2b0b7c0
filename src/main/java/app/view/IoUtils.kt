package app.view

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar set-up shared by the settings screens: the toolbar becomes the action bar, with the
 * title and an up arrow that the screen handles as android.R.id.home.
 */
object IoUtils {
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
