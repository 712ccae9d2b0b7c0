/*
 * Base for screens that run one fixed sequence in onCreate. It locks phones to portrait, registers
 * a download receiver, sets the locale and installs the content view from either a layout resource
 * or a binding. It then attaches a presenter and calls the four setup hooks in order. onDestroy
 * undoes the registration and releases the presenter and the binding, and activityShowed is true
 * only between onResume and onDestroy.
 */
package app.base

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.adapter.SwitchCallbacks
import app.core3.AppUtils
import app.download.DownloadReceiver
import app.intent.IoUtils
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.home.MainActivity

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity(), Supplier {

    private var _presenter: MvpPresenter? = null
    /**
     * Throws before onCreate has created the presenter and again after onDestroy has cleared it.
     */
    val presenter: MvpPresenter
        get() = _presenter!!

    private var _binding: Any? = null
    /**
     * Only filled when layout is null, so reading it on a layout-based screen or after onDestroy
     * throws.
     */
    val binding: Any
        get() = _binding!!

    @LayoutRes
    var layout: Int? = null

    var activityShowed: Boolean = false
    var openDownloadedPdf: Boolean = false

    abstract fun createBinding(): Any
    abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun setupData()

    abstract fun observeViewModel()

    abstract fun createPresenter(): MvpPresenter
    abstract fun getScreenName(): String

    val downloadReceiver = DownloadReceiver(this, 12)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!AppUtils.isTablet) {
            // Applied before super.onCreate, and tablets keep whatever orientation is otherwise
            // configured.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= 35) {
            val content = window.decorView.findViewById<View>(android.R.id.content)
            if (content != null) {
                ViewCompat.setOnApplyWindowInsetsListener(content, SwitchCallbacks(7))
            }
        }

        // Paired with the unregister call in onDestroy, so the receiver stays registered only
        // while the activity exists.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(downloadReceiver, IntentFilter("com.bravemex.download"))
        AppUtils.setLocale(this)

        // Either a plain layout resource or a view binding supplies the content view
        if (layout != null) {
            setContentView(layout!!)
        } else {
            _binding = createBinding()
            setContentView((binding as ViewBinding).getRoot())
        }

        // createPresenter must return a BasePresenter and get() must return an MvpView, or the
        // casts throw. The presenter exists before the setup hooks run, so they can use it.
        _presenter = createPresenter().also { (it as BasePresenter).view = get() as MvpView }
        setupViews()
        setupListeners()
        setupData()
        observeViewModel()
    }

    override fun onBackPressed() {
        // Only when this is the task root and the flag is set does back start MainActivity in a
        // new task instead of the default handling. The fade runs in both cases.
        if (isTaskRoot && AppUtils.isAppInDarkMode.get()) {
            startActivity(IoUtils.newTaskIntent(Intent(this, MainActivity::class.java)))
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun setMaintenance(status: Boolean) {
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver)
        activityShowed = false
        super.onDestroy()

        // Runs after super.onDestroy, and the null assignments make presenter and binding throw if
        // they are used afterwards.
        _presenter?.detach()
        _presenter = null
        _binding = null
    }

    final override fun onResume() {
        super.onResume()
        activityShowed = true
        getScreenName()
    }
}
