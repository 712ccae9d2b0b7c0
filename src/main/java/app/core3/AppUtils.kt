/*
 * Collects static helpers shared across screens: network state checks, device and version strings,
 * list and inset measurements, activity launches with a fade, size formatting, dialogs and toasts,
 * and launching the PDF reader, login or cart. Most helpers reach the application context through
 * MyApplication.holder.instance, so that instance must be set before they are called; a null there
 * throws. Shared mutable state is the last shown toast, the list of pending ApiTask objects and
 * two AtomicBoolean flags. updateConnectionStatus writes the connected flag and a stored
 * preference, and cancelPendingTasks walks the task list and then clears DownloadQueue.
 */
package app.core3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bravemex.android.AppLoader
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.auth.NewLoginActivity
import com.bravemex.android.payment.ShoppingCartActivity
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity
import com.bravemex.android.revamp.ui.welcome.WelcomeActivity
import com.bravemex.db.LibraryData
import com.bravemex.model.CartItem
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember
import com.bravemex.util.MyPayment
import app.callbacks.MultiCallback
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import logging.Logger
import app.prefs.PrefsHelper
import app.text.DataUtils
import app.ui.HtmlUtils
import java.io.IOException
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ln
import kotlin.math.pow

object AppUtils {

    /**
     * Holds the toast from showToast or showToastMessage so the next call can cancel it first,
     * keeping at most one of those toasts on screen. Reads and writes are not synchronized.
     */
    @JvmField
    var lastToast: Toast? = null

    /**
     * The synchronized wrapper guards single add and remove calls, but iteration must hold the
     * list's own monitor, as cancelPendingTasks does.
     */
    @JvmField
    val pendingTasks: MutableList<ApiTask> = Collections.synchronizedList(mutableListOf<ApiTask>())

    /**
     * Reset to false at the start of each updateConnectionStatus call and set to true only when
     * the active network has cellular or Wi-Fi transport.
     */
    @JvmField
    val connected = AtomicBoolean(false)

    /** Read by app.base.BaseActivity when the task's root screen goes back. */
    @JvmField
    val isAppInDarkMode = AtomicBoolean(false)

    /**
     * Looked up on every access, not cached; the !! throws NullPointerException if the application
     * instance has not been set.
     */
    private val applicationContext: Context
        get() {
            val applicationContext = MyApplication.holder.instance!!.applicationContext
            return applicationContext
        }

    /**
     * Returns 1 when the active network offers cellular or Wi-Fi transport, otherwise 2. The
     * class-level lock keeps concurrent checks from interleaving the reset and the set of
     * connected. The loop over allNetworks acts only as a guard: each pass inspects the active
     * network, not the loop element, and the first pass breaks out. With no networks listed, no
     * active network, or other transports, the result is 2.
     */
    @JvmStatic
    fun updateConnectionStatus(): Int {
        synchronized(AppUtils::class.java) {
            connected.set(false)
            val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            for (network in manager.allNetworks) {
                val activeNetwork = manager.activeNetwork ?: continue
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                ) {
                    val context = applicationContext
                    // Creates the shared preferences handle if nothing has set it yet, so this
                    // check works before PrefsHelper is otherwise initialised.
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }
                    val preferences = PrefsHelper.preferences!!
                    // Only the true state is written; a failed check leaves any earlier stored
                    // value as it was.
                    preferences.edit().putBoolean("tag_connection_status", true).apply()
                    connected.set(true)
                    return 1
                }
                break
            }
            return 2
        }
    }


    /**
     * Opens a TCP connection to a public host on port 80 and returns the local address the system
     * chose for that route. This is blocking network I/O, and Android rejects network calls on the
     * main thread. On an IOException it returns an empty string.
     */
    @JvmStatic
    fun getSocketAddress(): String {
        var address = ""
        val testSocket = Socket()
        try {
            testSocket.connect(InetSocketAddress("google.com", 80))
            address = testSocket.localAddress.hostAddress
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                testSocket.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return address
    }

    /**
     * Joins a fixed app prefix, the package versionName and the Android release, e.g. versionName
     * 3.2 on Android 13 gives prefix/3.2 (Android 13). If the package lookup fails, the same text
     * without the version is returned.
     */
    @JvmStatic
    fun getUserAgent(): String {
        val context = applicationContext
        val sb = StringBuilder("Paperly (Android ")
        sb.append(Build.VERSION.RELEASE)
        sb.append(")")
        // Fallback built before the lookup and used only when the package name cannot be resolved.
        val defa = sb.toString()
        return try {
            val sb = StringBuilder("Paperly/")
            sb.append(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            sb.append(" (Android ")
            sb.append(Build.VERSION.RELEASE)
            sb.append(")")
            sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            defa
        }

    }

    /**
     * Returns a fixed label followed by versionName, or the literal na if the package lookup
     * fails.
     */
    @JvmStatic
    fun getVersionName(): String {
        val context = applicationContext
        return try {
            val sb = StringBuilder("Versi ")
            sb.append(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "na"
        }

    }

    @JvmStatic
    val deviceSerial: String
        get() = Build.SERIAL

    /**
     * Returns model (manufacturer), e.g. model M1 with manufacturer Maker gives M1 (Maker). If
     * only one is non-empty, that one alone is returned; if both are empty, N/A.
     */
    @JvmStatic
    val deviceName: String
        get() {
            var manufacturer = Build.MANUFACTURER
            var model = Build.MODEL
            if (manufacturer == "" && model == "") return "N/A"
            if (manufacturer == "") return model
            if (model == "") return manufacturer
            return "$model ($manufacturer)"
        }

    /**
     * Cancels each registered task while holding the list's monitor, then clears DownloadQueue.
     * The size check only skips the lock when the list is empty; tasks stay in the list after
     * cancel.
     */
    @JvmStatic
    fun cancelPendingTasks() {
        if (pendingTasks.size > 0) {
            synchronized(pendingTasks) {
                for (task in pendingTasks) {
                    task.cancel()
                }
            }
        }
        DownloadQueue.clear()
    }


    /**
     * Returns the first visible adapter position for the three layout manager types, or 0 for null
     * or any other type. Matching uses exact class equality, so subclasses of these managers fall
     * through to 0. For a staggered grid it reads one position per span and returns the first
     * span's entry.
     */
    @JvmStatic
    fun getFirstVisiblePosition(layoutManager: LayoutManager?): Int {
        var firstVisibleItemPosition = 0
        if (layoutManager != null) {
            if (layoutManager.javaClass.equals(GridLayoutManager::class.java)) {
                firstVisibleItemPosition =
                    (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            } else if (layoutManager.javaClass.equals(StaggeredGridLayoutManager::class.java)) {
                val lastVisibleItemPositions =
                    IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                layoutManager.findFirstVisibleItemPositions(lastVisibleItemPositions)
                if (lastVisibleItemPositions.size > 0) {
                    return lastVisibleItemPositions[0]
                }
            } else if (layoutManager.javaClass.equals(LinearLayoutManager::class.java)) {
                firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        }
        return firstVisibleItemPosition
    }

    /**
     * Sets MyConfig.locale on the context's resource configuration and applies it with
     * updateConfiguration, which changes that context's resources in place.
     */
    @JvmStatic
    fun setLocale(context: Context) {
        val config = context.resources.configuration
        config.setLocale(MyConfig.locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Uses the platform status_bar_height dimension when the framework exposes it, otherwise 25 dp
     * converted to pixels, e.g. 75 px at density 3.
     */
    @JvmStatic
    fun getReaderPaddingTop(): Int {
        val applicationContext = applicationContext
        val resources = applicationContext.resources
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) {
            return resources.getDimensionPixelSize(statusBarId)
        }
        return AppUtils.dpToPx(25f)
    }

    /**
     * Returns the platform navigation_bar_height only when hasSoftNavigationBar reports on-screen
     * keys and the dimension exists; otherwise 0.
     */
    @JvmStatic
    fun getReaderPaddingBottom(): Int {
        val applicationContext = applicationContext
        var res = 0
        if (hasSoftNavigationBar()) {
            val resources = applicationContext.resources
            val heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (heightId > 0) {
                return resources.getDimensionPixelSize(heightId)
            }
        }
        return res
    }

    /**
     * overridePendingTransition must follow startActivity to replace that launch's default
     * animation with the fades.
     */
    @JvmStatic
    fun startActivityWithFade(activity: Activity, intent: Intent?) {
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Accepts any Context: the launch always happens, and the fade applies only when the context
     * is an Activity; the failed cast for other contexts is swallowed. For a non-Activity context,
     * Android requires FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    @JvmStatic
    fun startActivityWithFadeSafe(context: Context, intent: Intent) {
        context.startActivity(intent)
        try {
            val activity = context as Activity
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } catch (ignore: Exception) {
        }

    }

    @JvmStatic
    fun startActivityForResultWithFade(activity: Activity, intent: Intent?, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * On API 24 and above it defers to HtmlUtils.fromHtml; below that it uses the single-argument
     * Html.fromHtml overload.
     */
    @JvmStatic
    fun fromHtml(html: String): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlUtils.fromHtml(html)
        }
        return Html.fromHtml(html)
    }

    /**
     * Resolves the color against the context's theme, so theme-dependent colors follow the current
     * theme.
     */
    @JvmStatic
    fun getColorCompat(context: Context, id: Int): Int {
        return context.resources.getColor(id, context.theme)
    }

    /**
     * Converts with the application's display metrics and truncates toward zero, e.g. 25 dp at
     * density 2.75 gives 68.75, returned as 68.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.holder.instance!!.applicationContext.resources.displayMetrics).toInt()
    }

    /**
     * Inisialisasi Roboto.
     *
     * @param context Konteks.
     * @return Font.
     *
     */
    @JvmStatic
    fun getRobotoTypeface(context: Context): Typeface {
        // Loads the font from assets on every call; nothing is cached.
        return Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
    }

    /**
     * First checks the framework config_showNavigationBar flag. If that is absent or false, a
     * missing hardware menu key counts as soft keys; if a menu key exists, a missing hardware back
     * key still counts.
     */
    @JvmStatic
    fun hasSoftNavigationBar(): Boolean {
        val context = applicationContext
        var hasSoftwareKeys: Boolean
        val res = context.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        hasSoftwareKeys = id > 0 && res.getBoolean(id)
        if (!hasSoftwareKeys) { // Check for keys
            hasSoftwareKeys = !ViewConfiguration.get(context).hasPermanentMenuKey()
            if (!hasSoftwareKeys) {
                hasSoftwareKeys = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            }
        }
        return hasSoftwareKeys
    }


    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // Uses the view's window token, so the view must be attached to a window for the hide to
        // take effect.
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Toggle keyboard.
     * @param context Konteks.
     */
    @JvmStatic
    fun toggleKeyboard(context: Context) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggling shows the keyboard when it is hidden and hides it when it is shown.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    @JvmStatic
    val isLandscape: Boolean
        get() {
            val applicationContext = MyApplication.holder.instance!!.applicationContext
            return applicationContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    /**
     * A smallest screen width of 600 dp or more counts as a tablet, e.g. 600 gives true and 599
     * gives false.
     */
    @JvmStatic
    val isTablet: Boolean
        get() {
            val applicationContext = MyApplication.holder.instance!!.applicationContext
            val swdp = applicationContext.resources.configuration.smallestScreenWidthDp
            return swdp >= 600
        }

    /**
     * True if any network the system lists has mobile type, whether or not it is the active
     * network.
     */
    @JvmStatic
    val isMobileDataConnected: Boolean
        get() {
            val manager = MyApplication.holder.instance!!.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            for (net in manager!!.getAllNetworks()) {
                val info = manager.getNetworkInfo(net)
                if (info!!.type == ConnectivityManager.TYPE_MOBILE) return true
            }
            return false
        }

    /**
     * Restarts the app at AppLoader in a fresh task, clearing every activity on the current back
     * stack.
     */
    @JvmStatic
    fun openAppLoader(context: Context) {
        val intent = Intent(context, AppLoader::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        AppUtils.startActivityWithFadeSafe(context, intent)
    }


    /**
     * Picks MainActivity when the stored tag_done_welcome_screen flag is true, otherwise
     * WelcomeActivity, and launches it as the root of a new, cleared task.
     */
    @JvmStatic
    fun openHomeOrWelcome(context: Context) {
        val intent: Intent
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.preferences!!
        if (prefs.getBoolean("tag_done_welcome_screen", false)) {
            intent = Intent(context, MainActivity::class.java)
        } else {
            intent = Intent(context, WelcomeActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        AppUtils.startActivityWithFadeSafe(context, intent)
    }

    /**
     * Formats total / current with base-1000 prefixes and at most one decimal. The prefix index is
     * floor(log1000(value)), e.g. 2,500,000 gives exp 2, which selects M from the prefix string.
     */
    @JvmStatic
    fun formatSizeWithTotal(size: Long, totalSize: Long): String {
        // A zero size returns an empty string whatever totalSize is.
        if (size == 0L) return ""
        val unit = 1000
        if (size >= unit) {
            val exp = (ln(size.toDouble()) / ln(unit.toDouble())).toInt()
            val pre = ("kMGTPE")[exp - 1].toString() + ""
            var result: String

            // A total under 1000 is dropped and only the size is shown, e.g. size 1500 gives 1.5
            // kB.
            if (totalSize < unit) {
                result = DecimalFormat("#.#").format(size / unit.toDouble().pow(exp.toDouble())) + " " +
                        pre + "B"
                return result
            }

            val expTotal = (ln(totalSize.toDouble()) / ln(unit.toDouble())).toInt()
            // Equal magnitudes print the unit once, e.g. total 3,000,000 and size 1,500,000 give 3
            // / 1.5 MB. Otherwise each side gets its own unit, e.g. total 3,000,000 and size
            // 500,000 give 3 MB / 500 kB.
            result = if (exp == expTotal) {
                DecimalFormat("#.#").format(totalSize / unit.toDouble().pow(expTotal.toDouble())) +
                        " / " +
                        DecimalFormat("#.#").format(size / unit.toDouble().pow(exp.toDouble())) +
                        " " + pre + "B"
            } else {
                val preTotal = ("kMGTPE")[expTotal - 1].toString() + ""
                DecimalFormat("#.#").format(totalSize / unit.toDouble().pow(expTotal.toDouble())) +
                        " " + preTotal + "B" +
                        " / " +
                        DecimalFormat("#.#").format(size / unit.toDouble().pow(exp.toDouble())) +
                        " " + pre + "B"
            }
            return result
        }
        // Reached for sizes below 1000 other than zero, e.g. total 800 and size 300 give 800 / 300
        // byte.
        return totalSize.toString() + " / " + size + " byte"
    }

    /**
     * Uses base 1000 and two decimals in the default locale, e.g. 1,234,567 gives exp 2 and 1.23
     * MB, whose decimal separator follows the locale. Values under 1000, including zero and
     * negatives, print as plain bytes.
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1000) return "$size B"
        val unit = 1000.0
        val exp = (ln(size.toDouble()) / ln(unit)).toInt()
        val pre = "KMGTPE"[exp - 1]
        return String.format(Locale.getDefault(), "%.2f %sB", size / unit.pow(exp.toDouble()), pre)
    }

    @JvmStatic
    fun showMessageDialog(context: Context,
                          message: Spanned,
                          label: String,
                          listener: DialogInterface.OnClickListener) {
        // Passes true, so touching outside dismisses the dialog.
        showMessageDialogCancelable(context, message, label, listener, true)
    }

    /**
     * Builds the dialog with the app's dialog style and a single positive button. canCancel
     * controls only dismissal by an outside touch; back-press cancelling keeps the dialog default.
     */
    @JvmStatic
    fun showMessageDialogCancelable(context: Context,
                                    message: Spanned,
                                    label: String,
                                    listener: DialogInterface.OnClickListener,
                                    canCancel: Boolean) {
        val builder = R.style.Widget_MyTheme_Dialog
        val dialog = AlertDialog.Builder(context, builder).create()
        dialog.setMessage(message)
        val controller = dialog
        controller.setButton(DialogInterface.BUTTON_POSITIVE, label, listener)
        dialog.setCanceledOnTouchOutside(canCancel)
        dialog.show()
    }

    @JvmStatic
    fun showCenteredToast(context: Context, message: String) {
        // Does not use lastToast, so it neither cancels nor is cancelled by toasts from showToast
        // and showToastMessage. Android ignores setGravity for text toasts on API 30 and above.
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showToast(resId: Int) {
        // Cancelling the previous toast first makes repeated calls replace the message instead of
        // queueing it.
        if (lastToast != null) {
            lastToast!!.cancel()
        }
        lastToast = Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT)
        lastToast!!.show()
    }

    @JvmStatic
    fun showToastMessage(message: String) {
        if (lastToast != null) {
            lastToast!!.cancel()
        }
        lastToast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
        lastToast!!.show()
    }

    @JvmStatic
    fun showConfirmDialog(context: Context,
                          title: String?,
                          message: String,
                          label: String,
                          listener: DialogInterface.OnClickListener?) {
        // Passes rich as false, so the message is parsed as HTML unless it contains the escape
        // sequences checked below.
        showConfirmDialogCancelable(context, title, message, label, listener, false)
    }

    @JvmStatic
    fun showConfirmDialogCancelable(context: Context,
                                    title: String?,
                                    message: String,
                                    buttonLabelSuccess: String,
                                    listener: DialogInterface.OnClickListener?,
                                    rich: Boolean) {
        // The cast requires an Activity context, and the call returns without a dialog when that
        // activity is finishing.
        if ((context as Activity).isFinishing) return
        val builder = R.style.Widget_MyTheme_Dialog
        val dialog = AlertDialog.Builder(context, builder).create()
        if (title != null) dialog.setTitle(title)
        // Looks for a literal backslash followed by n or b, not a newline character; such text
        // goes to DataUtils.formatRich. Otherwise rich true sets the string as it is and rich
        // false parses it as HTML.
        if (message.contains("\\n") || message.contains("\\b")) {
            dialog.setMessage(DataUtils.formatRich(message))
        } else {
            if (rich) dialog.setMessage(message)
            else dialog.setMessage(fromHtml(message))
        }
        // Cancelable whatever the caller passed.
        dialog.setCancelable(true)
        val controller = dialog
        controller.setButton(DialogInterface.BUTTON_POSITIVE, buttonLabelSuccess, listener)
        dialog.show()
    }

    @JvmStatic
    fun showTwoButtonDialog(context: Context, title: String?,
                            message: String, buttonLabelSuccess: String,
                            listenerPositive: DialogInterface.OnClickListener,
                            buttonLabelNegative: String,
                            listenerNegative: DialogInterface.OnClickListener?) {
        // Passes cancelable true and raw false, so the message is parsed as HTML.
        showTwoButtonDialogFull(context, title, message, buttonLabelSuccess, listenerPositive, buttonLabelNegative, listenerNegative, true, false)
    }

    /**
     * Tampilkan dialog 2 tombol.
     * @param context Konteks.
     * @param title Judul dialog.
     * @param message Pesan.
     * @param buttonLabelSuccess Teks tombol.
     * @param buttonLabelNegative Teks tombol.
     * @param cancelable Bisa dicancel apa tidak.
     * @param raw Mentah atau tidak.
     */
    @JvmStatic
    fun showTwoButtonDialogFull(context: Context, title: String?,
                                message: String, buttonLabelSuccess: String,
                                listenerPositive: DialogInterface.OnClickListener,
                        buttonLabelNegative: String,
                        listenerNegative: DialogInterface.OnClickListener?,
                        cancelable: Boolean,
                        raw: Boolean) {
        val builder = R.style.Widget_MyTheme_Dialog
        val dialog = AlertDialog.Builder(context, builder).create()
        dialog.setTitle(title)
        // raw true shows the string unparsed; false parses it as HTML through fromHtml.
        if (raw) dialog.setMessage(message)
        else dialog.setMessage(fromHtml(message))
        // false blocks both back-press and outside-touch cancelling.
        dialog.setCancelable(cancelable)
        val controller = dialog
        controller.setButton(DialogInterface.BUTTON_POSITIVE, buttonLabelSuccess, listenerPositive)
        controller.setButton(DialogInterface.BUTTON_NEGATIVE, buttonLabelNegative, listenerNegative)
        dialog.show()
    }

    /**
     * Walks every network interface and returns the host address of the first non-loopback
     * address, which may be IPv4 or IPv6 depending on enumeration order. Returns an empty string
     * when none exists or when enumeration throws.
     */
    @JvmStatic
    fun getIpAddress(): String {
        var ip = ""
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        val ipAddress = inetAddress.hostAddress
                        ip = ipAddress
                        return ip
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }

        return ip
    }

    /**
     * Launches PdfReaderActivity on the cached file for data with request code 4401, so the
     * caller's onActivityResult can match the return. Non-newspaper items keep their title, and
     * the subtitle falls back to client_name when it is null, empty or equal to the title.
     */
    @JvmStatic
    fun openPdfReader(activity: Activity, data: LibraryData, halaman: Int, gotoPage: Boolean) {

        var title = data.title
        var subTitle =
            if (data.subtitle == null || data.subtitle == "" || data.subtitle == data.title) data.client_name
            else data.subtitle

        if (data.isNewspaper) {
            title = data.client_name
            val sdf = SimpleDateFormat("EEEE, d MMMM yyyy", MyConfig.locale)
            // pub_date is taken as seconds since the epoch and multiplied by 1000 for Date, e.g.
            // 86400 becomes the second day of 1970 in UTC. It is formatted as weekday, day, month
            // name and year in MyConfig.locale.
            subTitle = sdf.format(Date(data.pub_date * 1000L))
        }

        try {
            val intent = Intent(activity, PdfReaderActivity::class.java)
            intent.setDataAndType(
                    Uri.fromFile(FileCacheUtils.getPdfFile(data)),
                    "application/pdf"
            )

            intent.putExtra("password", data.pdf_key)
            intent.putExtra("lib_data", data)
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("x_data", data.id)
            intent.putExtra("pub_type", data.tableName)
            intent.putExtra("isPreview", data.is_preview)
            intent.putExtra("x_title", title)
            intent.putExtra("x_subtitle", subTitle)
            // The page extra is added only for a non-negative page with gotoPage set.
            if (halaman >= 0 && gotoPage) intent.putExtra("x_halaman", halaman)
            activity.startActivityForResult(intent, 4401)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } catch (e: Exception) {
            AppUtils.showToastMessage("Gagal membaca file epaper")
            Logger.error(e.localizedMessage)
        }

    }

    @JvmStatic
    fun addToCart(context: Context, item: CartItem) {
        // Without a logged-in member, the user is sent to the login screen and the item is not
        // synced.
        if (!MyMember.isLoggedIn()) {
            val intent = Intent(context, NewLoginActivity::class.java)
            startActivityWithFadeSafe(context, intent)
            return
        }

        // MyPayment reports to a MultiCallback built with the code 11, the context and the item.
        MyPayment.syncAddCartItem(item, MultiCallback(11, context, item))
    }

    @JvmStatic
    fun openShoppingCart(context: Context) {
        val intent = Intent(context, ShoppingCartActivity::class.java)
        // Plain launch without a fade; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the
        // intent.
        context.startActivity(intent)
    }

    // Fungsi untuk men-set placeholder image berdasarkan ukuran tertentu
    @JvmStatic
    fun setPlaceholderImage(imageView: ImageView, context: Context, width: Int, height: Int) {
        // Mendapatkan ukuran tampilan
        val displayWidth = if (width > 0) width else 200
        // Non-positive sizes fall back to 200 by 400 pixels, and every call allocates a new
        // ARGB_8888 bitmap, e.g. 200 x 400 x 4 bytes = 320,000 bytes.
        val displayHeight = if (height > 0) height else 400

        // Membuat bitmap untuk placeholder
        Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                // Definisikan warna latar belakang berdasarkan mode gelap atau terang
                val backgroundColor = if (context.resources.getBoolean(R.bool.is_dark_mode)) {
                    ContextCompat.getColor(context, R.color.my_text_black)
                } else {
                    ContextCompat.getColor(context, R.color.white_smoke)
                }
                drawColor(backgroundColor)
            }
            // Set bitmap ke ImageView
            imageView.setImageBitmap(this)
        }
    }
}
