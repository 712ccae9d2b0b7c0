/*
 * Adds navigation-drawer handling on top of BaseActivity. Click handlers for drawer entries build
 * intents and route them through launchWithDrawerClose. That method starts the intent with a fade
 * when no drawer is open; otherwise it stores the intent in pendingIntent and closes the drawer.
 * Several entries first require a logged-in member and open the login screen otherwise. The scan
 * entry also needs camera permission and finishes in onRequestPermissionsResult once it is
 * granted.
 */
package app.base

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.core3.AppUtils
import app.core3.DownloadQueue
import com.bravemex.android.HelpActivity
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.payment.ShoppingCartActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.library.LibraryActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity
import com.bravemex.android.setting.SettingActivity
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity
import com.bravemex.android.wishlist.WishlistActivity
import com.bravemex.util.MyMember
import kotlin.system.exitProcess

abstract class BaseDrawerActivity : BaseActivity() {
    /**
     * Both drawerLayout and drawerLeftView must be set for any drawer closing to happen. While
     * either one is null, every launch starts at once.
     */
    var drawerLayout: DrawerLayout? = null
    var drawerLeftView: View? = null

    var pendingIntent: Intent? = null

    // Closes an open drawer first and remembers the intent; otherwise starts it right away
    fun launchWithDrawerClose(requestCode: Int, intent: Intent) {
        if (drawerLayout != null && drawerLeftView != null) {
            if (drawerLayout!!.isDrawerOpen(drawerLeftView!!)) {
                // The intent is only stored here and not started, so this call launches nothing.
                pendingIntent = intent
                drawerLayout!!.closeDrawer(drawerLeftView!!)
            } else {
                // Request code 0 means a plain start. Any other value, such as 250 from the scan
                // entry, starts the activity for a result with that code.
                if (requestCode == 0) {
                    AppUtils.startActivityWithFade(this, intent)
                } else {
                    AppUtils.startActivityForResultWithFade(this, intent, requestCode)
                }
            }
        } else {
            if (requestCode == 0) {
                AppUtils.startActivityWithFade(this, intent)
            } else {
                AppUtils.startActivityForResultWithFade(this, intent, requestCode)
            }
        }
    }

    fun launchIntent(intent: Intent) {
        // Passes 0, so the target starts without a result being expected.
        launchWithDrawerClose(0, intent)
    }

    open fun exitFromBravemex(view: View) {
        // Empties the download queue before the tasks are finished and the process ends with
        // status 0.
        DownloadQueue.clear()
        finishAffinity()
        finishAndRemoveTask()
        finish()
        exitProcess(0)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)
        // Code 2 matches the camera request in openScanActivity. Only the first result is checked:
        // a grant opens the scanner with request code 250, and a denial does nothing.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchWithDrawerClose(250, Intent(this, VoucherScanBarcodeActivity::class.java))
        }
    }

    open fun openBookActivity(view: View) {
        launchIntent(Intent(this, BookActivity::class.java))
    }

    open fun openCartActivity(view: View) {
        launchIntent(Intent(this, ShoppingCartActivity::class.java))
    }

    open fun openHelpActivity(view: View) {
        launchIntent(Intent(this, HelpActivity::class.java))
    }

    open fun openLibraryActivity(view: View) {
        // When already on the library screen, the entry only closes the drawer instead of starting
        // another instance. The newspaper and zine entries follow the same pattern.
        if (this !is LibraryActivity) {
            launchWithDrawerClose(0,Intent(this, LibraryActivity::class.java))
        } else {
            val libView = drawerLeftView
            if (libView != null) {
                val layout = drawerLayout
                layout?.closeDrawer(libView)
            }
        }
    }

    open fun openLoginActivity(view: View) {
        launchIntent(Intent(this, NewLoginActivity::class.java))
    }

    open fun openMainActivity(view: View) {
        // Unlike the other entries, this starts MainActivity straight away, with no fade and no
        // pending-intent path, then closes the drawer if one is set.
        startActivity(Intent(this, MainActivity::class.java))
        val mainView = drawerLeftView
        if (mainView != null) {
            val layout = drawerLayout
            layout?.closeDrawer(mainView)
        }
    }

    open fun openNewspaperActivity(view: View) {
        if ((this as Any) !is NewspaperActivity) {
            launchWithDrawerClose(0,Intent(this, NewspaperActivity::class.java))
        } else {
            val newsView = drawerLeftView
            if (newsView != null) {
                val layout = drawerLayout
                layout?.closeDrawer(newsView)
            }
        }
    }

    fun openPerpustakaanActivity(view: View) {
        launchIntent(Intent(this, AlvinorActivity::class.java))
    }

    open fun openScanActivity(view: View) {
        // There are three cases. With no logged-in member, login opens. With camera permission
        // granted (0 equals PERMISSION_GRANTED), the scanner opens for a result with code 250.
        // Otherwise permission is requested with code 2, unless a rationale should be shown, in
        // which case nothing happens.
        if (!MyMember.isLoggedIn()) {
            launchIntent(Intent(this, NewLoginActivity::class.java))
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            launchWithDrawerClose(250,Intent(this, VoucherScanBarcodeActivity::class.java))

        } else {
            val permissions = arrayOf<String>("android.permission.CAMERA")
            if (!app.core.PermissionUtils.shouldShowRationale(
                    "android.permission.CAMERA",
                    this
                )
            ) {
                app.core.PermissionUtils.requestPermissions(
                    this,
                    permissions,
                    2
                )
            }

        }
    }

    open fun openSearchActivity(view: View) {

    }

    open fun openSettingActivity(view: View) {
        // Settings, and the wishlist below, both send members who are not logged in to the login
        // screen instead.
        if (!MyMember.isLoggedIn()) {
            launchIntent(Intent(this, NewLoginActivity::class.java))
        } else {
            launchIntent(Intent(this, SettingActivity::class.java))
        }
    }

    open fun openWishlistActivity(view: View) {
        if (!MyMember.isLoggedIn()) {
            launchIntent(Intent(this, NewLoginActivity::class.java))
        } else {
            launchIntent(Intent(this, WishlistActivity::class.java))
        }
    }

    open fun openZineActivity(view: View) {
        if ((this as Any) !is ZineActivity) {
            launchWithDrawerClose(0,Intent(this, ZineActivity::class.java))
        } else {
            val zineView = drawerLeftView
            if (zineView != null) {
                val layout = drawerLayout
                layout?.closeDrawer(zineView)
            }
        }
    }
}
