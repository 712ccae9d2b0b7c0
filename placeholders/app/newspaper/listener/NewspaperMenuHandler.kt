// Placeholder until HUB brings app/newspaper/listener/NewspaperMenuHandler.kt
package app.newspaper.listener

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravemex.android.newspaper.NewspaperActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NewspaperMenuHandler(private val activity: NewspaperActivity) : Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
