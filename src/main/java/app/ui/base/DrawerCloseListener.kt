/*
 * Finishes navigation that was deferred while a drawer was open: on close it starts the owner's
 * pendingIntent and then clears it. kind chooses how the owner is read, with 0 for BaseActivity
 * and any other value for BaseDrawerActivity.
 */
package app.ui.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.base.BaseDrawerActivity
import app.core3.AppUtils

class DrawerCloseListener(
    private val owner: AppCompatActivity,
    private val kind: Int
) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}

    // Starts the intent that was held back while the drawer was open
    override fun onDrawerClosed(drawerView: View) {
        when (kind) {
            0 -> {
                val act = owner as BaseActivity
                val dv = act.drawerView
                val intent = act.pendingIntent
                // Only the registered drawerView counts, so closing some other drawer in the same
                // layout starts nothing. The intent starts without any request code.
                if (dv != null && drawerView == dv && intent != null) {
                    AppUtils.startActivityWithFade(act.activity, intent)
                    act.pendingIntent = null
                }
            }
            else -> {
                // Any nonzero kind casts the owner to BaseDrawerActivity, so an owner of another
                // type throws ClassCastException here.
                val act = owner as BaseDrawerActivity
                val leftView = act.drawerLeftView
                if (leftView != null && drawerView == leftView) {
                    val intent = act.pendingIntent
                    if (intent != null) {
                        AppUtils.startActivityWithFade(act, intent)
                        act.pendingIntent = null
                    }
                }
            }
        }
    }
}
