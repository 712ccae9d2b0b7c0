/*
 * Base activity for screens with a side drawer and shared navigation. Almost every open* helper
 * goes through navigateTo. When setupDrawer has registered a drawer and it is open, navigateTo
 * stores the intent in pendingIntent and closes the drawer, and DrawerCloseListener starts the
 * intent once the drawer has closed. Library, settings, wishlist and scan check
 * MyMember.isLoggedIn first and send logged-out users to NewLoginActivity instead. The camera
 * permission request uses code 2, and onRequestPermissionsResult retries the scan through
 * startScan. The download receiver is registered in onCreate and unregistered in onDestroy, so it
 * lives exactly as long as the activity.
 */
package app.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.payment.ShoppingCartActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.library.LibraryActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity
import com.bravemex.android.setting.SettingActivity
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity
import com.bravemex.android.wishlist.WishlistActivity
import com.bravemex.net.ApiTask
import com.bravemex.net.SessionTerminatedEvent
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember
import app.adapter.SwitchCallbacks
import app.download.DialogActionListener
import app.download.DownloadReceiver
import app.core.PermissionUtils
import androidx.core.content.ContextCompat
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.PrefUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Intent held back by navigateTo while the drawer is open. DrawerCloseListener starts it from
     * onDrawerClosed and then sets it back to null, so the setter must stay public.
     */
    var pendingIntent: Intent? = null
        public get() = field
        public set(value) {
            field = value
        }

    /**
     * Set only by setupDrawer. While it or drawerView is null, navigateTo starts activities at
     * once.
     */
    var drawerLayout: DrawerLayout? = null
        private set(value) {
            field = value
        }

    var drawerView: View? = null
        private set(value) {
            field = value
        }

    /**
     * Both this property and context return the activity itself, for call sites that need an
     * Activity or a Context.
     */
    val activity: Activity
        get() = this

    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * True between onResume and onPause.
     */
    private var isResumed = false

    val context: Context
        get() = this

    /**
     * Takes a View so it matches the single-View signature of onClick handlers. Request code 0
     * makes navigateTo start the target without waiting for a result.
     */
    open fun openSearchActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, SearchActivity::class.java)
        )
    }

    fun openCartActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, ShoppingCartActivity::class.java)
        )
    }

    /**
     * Same target as openCartActivity, but callable without a View argument.
     */
    fun openCartDirect() {
        navigateTo(
            0,
            Intent(this, ShoppingCartActivity::class.java)
        )
    }

    /**
     * Hands the support URL to whatever app handles ACTION_VIEW. It skips navigateTo, so an open
     * drawer is not closed first.
     */
    fun openHelpActivity(view: View?) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.kiosbaca.example/go/support")
        )
        startActivity(intent)
    }

    /**
     * Goes straight to AppUtils.startActivityWithFadeSafe instead of navigateTo, so an open drawer
     * does not defer this start.
     */
    fun openLoginRedirect() {
        AppUtils.startActivityWithFadeSafe(
            context,
            Intent(this, NewLoginActivity::class.java)
        )
    }

    fun openMainActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, MainActivity::class.java)
        )
    }

    open fun openNewspaperActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, NewspaperActivity::class.java)
        )
    }

    open fun openBookActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, BookActivity::class.java)
        )
    }

    fun openPerpustakaanActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, AlvinorActivity::class.java)
        )
    }

    open fun openZineActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, ZineActivity::class.java)
        )
    }

    open fun openLoginActivity(view: View?) {
        navigateTo(
            requestCode = 0,
            intent = Intent(this, NewLoginActivity::class.java)
        )
    }

    /**
     * Logged-out users land on the login screen instead of the library. Settings, wishlist and
     * scan use the same gate.
     */
    public open fun openLibraryActivity(view: View?) {
        if (!MyMember.isLoggedIn()) {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, NewLoginActivity::class.java)
            )
        } else {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, LibraryActivity::class.java)
            )
        }
    }

    fun openSettingActivity(view: View?) {
        if (!MyMember.isLoggedIn()) {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, NewLoginActivity::class.java)
            )
        } else {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, SettingActivity::class.java)
            )
        }
    }

    public open fun openWishlistActivity(view: View?) {
        if (!MyMember.isLoggedIn()) {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, NewLoginActivity::class.java)
            )
        } else {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, WishlistActivity::class.java)
            )
        }
    }

    /**
     * Needs both a login and the CAMERA permission. With the permission already granted, the
     * scanner starts for a result with code 250. Otherwise the permission is requested, and a
     * grant comes back through onRequestPermissionsResult to startScan, which calls this method
     * again.
     */
    public open fun openScanActivity(view: View?) {
        if (!MyMember.isLoggedIn()) {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, NewLoginActivity::class.java)
            )
        } else {
            val hasCameraPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            )

            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                // Code 250 applies only when the drawer is closed. With the drawer open,
                // navigateTo drops the code, and DrawerCloseListener later starts the same intent
                // without a result.
                navigateTo(
                    requestCode = 250,
                    intent = Intent(this, VoucherScanBarcodeActivity::class.java)
                )
            } else {
                // The permission is requested only when no rationale is due. When a rationale
                // should be shown, the method returns without starting or requesting anything.
                if (!PermissionUtils.shouldShowRationale(
                        Manifest.permission.CAMERA,
                        activity
                    )
                ) {
                    // Request code 2 must match the check in onRequestPermissionsResult, or the
                    // scan will not resume after the grant.
                    PermissionUtils.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        2
                    )
                }
            }
        }
    }

    /**
     * Called from onRequestPermissionsResult once CAMERA is granted. Because it is open, a
     * subclass override decides which scan path that retry takes.
     */
    open fun startScan() {
        openScanActivity(null)
    }

    /**
     * Same gating as openScanActivity. The scanner result goes to the caller's launcher callback,
     * and the drawer is never consulted. After a permission grant, the retry still runs through
     * startScan, which calls openScanActivity rather than this launcher unless a subclass
     * overrides it.
     */
    fun startScanWithLauncher(activityResultLauncher: ActivityResultLauncher<Intent>) {
        if (!MyMember.isLoggedIn()) {
            navigateTo(
                requestCode = 0,
                intent = Intent(this, NewLoginActivity::class.java)
            )
        } else {
            val hasCameraPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            )

            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                activityResultLauncher.launch(
                    Intent(this, VoucherScanBarcodeActivity::class.java)
                )
            } else {
                if (!PermissionUtils.shouldShowRationale(
                        Manifest.permission.CAMERA,
                        activity
                    )
                ) {
                    PermissionUtils.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        2
                    )
                }
            }
        }
    }

    /**
     * Clears the download queue, then finishes every activity in this task affinity and removes
     * the task. Finally System.exit(0) ends the process, so nothing after that line runs.
     */
    fun exitFromBravemex(view: View?) {
        val activity = activity
        DownloadQueue.clear()
        activity.finishAffinity()
        activity.finishAndRemoveTask()
        activity.finish()
        System.exit(0)
    }

    /**
     * Empty by default. Subclasses override it to react to session changes.
     */
    open fun onSessionChanged(provided: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Phones are held to sensor-driven portrait, and tablets keep free rotation. The
        // orientation is requested before super.onCreate.
        if (!AppUtils.isTablet) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        super.onCreate(savedInstanceState)
        // Only from API 35 (VANILLA_ICE_CREAM) upward is the insets listener attached to the
        // content view. Lower versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val contentView: View? = getWindow().getDecorView().findViewById(android.R.id.content)
            if (contentView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    contentView,
                    SwitchCallbacks(2)
                )
            }
        }
        // LocalBroadcastManager only delivers broadcasts sent inside this process. Each instance
        // registers its own receiver for the download action, paired with the unregister call in
        // onDestroy.
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(
            this.downloadReceiver,
            IntentFilter("com.bravemex.download")
        )
        AppUtils.setLocale(this)
    }

    override fun onDestroy() {
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        // Unregistering before super.onDestroy keeps the manager from holding a receiver that
        // refers to a destroyed activity.
        broadcastManager.unregisterReceiver(downloadReceiver)

        AppUtils.updateConnectionStatus()

        super.onDestroy()
    }

    override fun onPause() {
        isResumed = false
        AppUtils.updateConnectionStatus()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 2, the camera request, is handled here. grantResults[0] is checked because
        // that request asks for a single permission, and an empty array, as after an interrupted
        // request, does nothing.
        if (requestCode == 2) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Resets the stored click_event_behavior preference to "0" on every resume.
        PrefUtil.putString("click_event_behavior", "0")

        isResumed = true
    }

    /**
     * The property initializer runs during construction, so the receiver exists before onCreate
     * registers it, even though it is declared below.
     */
    private val downloadReceiver = DownloadReceiver(this, 1)

    /**
     * A requestCode of 0 means a plain start; any other value starts for a result with that code.
     * If a drawer is registered and open, the intent is stored and the drawer closes instead. For
     * example, openScanActivity passes 250: with the drawer closed the scanner starts for result
     * 250, and with it open the scanner starts later without a result.
     */
    fun navigateTo(requestCode: Int, intent: Intent?) {
        val drawerLayout = drawerLayout
        val drawerView = drawerView
        if (drawerLayout != null && drawerView != null) {
            if (drawerLayout.isDrawerOpen(drawerView)) {
                // The intent is started by DrawerCloseListener once the drawer has closed
                pendingIntent = intent
                drawerLayout.closeDrawer(drawerView)
            } else {
                if (requestCode == 0) AppUtils.startActivityWithFade(activity, intent)
                else AppUtils.startActivityForResultWithFade(activity, intent, requestCode)
            }
        } else {
            if (requestCode == 0) AppUtils.startActivityWithFade(activity, intent)
            else AppUtils.startActivityForResultWithFade(activity, intent, requestCode)
        }
    }

    /**
     * CLEAR_TOP brings an existing MainActivity to the front and removes the activities above it.
     * This activity then finishes itself.
     */
    fun restartMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        startActivity(intent)
        finish()
    }

    /**
     * Must be called before navigateTo can defer anything. Kind 0 makes DrawerCloseListener read
     * pendingIntent and drawerView from this class, and the scrim uses the my_transparent color.
     */
    fun setupDrawer(drawer: DrawerLayout, view: View) {
        drawer.addDrawerListener(DrawerCloseListener(this, 0))
        drawer.setScrimColor(
            AppUtils.getColorCompat(
                drawer.getContext(),
                R.color.my_transparent
            )
        )
        this.drawerLayout = drawer
        this.drawerView = view
    }

    /**
     * Runs on the main thread and shows a notice that the user has been signed out and downloaded
     * publications were deleted. The sticky event is then removed, so a later subscriber does not
     * receive it and show the notice again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionTerminated(event: SessionTerminatedEvent?) {
        AppUtils.showConfirmDialogCancelable(
            this,
            null,
            "Anda telah keluar dari aplikasi kiosbaca. Semua publikasi terunduh telah dihapus. Anda dapat mengunduh ulang publikasi saat telah login",
            "OK",
            DialogActionListener(this, 10),
            false
        )
        if (event != null) EventBus.getDefault().removeStickyEvent(event)
    }

    companion object {

        /**
         * Static, so no activity is needed. It POSTs an empty body to BASE_API_URL +
         * "/delivery-quota", and DeliveryQuotaCallback only logs the outcome.
         */
        fun requestDeliveryQuota() {
            val myApiTask = ApiTask(DeliveryQuotaCallback(), "ignored")
            myApiTask.setPost("")
            myApiTask.execute(
                MyConfig.BASE_API_URL + "/delivery-quota"
            )
        }
    }
}
