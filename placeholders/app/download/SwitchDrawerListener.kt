// Placeholder until HUB brings app/download/SwitchDrawerListener.kt
package app.download

import androidx.drawerlayout.widget.DrawerLayout
import app.ui.base.BaseActivity

class SwitchDrawerListener(private val target: BaseActivity, private val int: Int) : DrawerLayout.SimpleDrawerListener()
