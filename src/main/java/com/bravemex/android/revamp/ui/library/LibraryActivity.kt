/*
 * Hosts the library screen as a drawer activity that adds one LibraryFragment into the container
 * and keeps the toolbar in step with the tab that fragment reports. Tab changes arrive on EventBus
 * as ScreenPositionLibraryEvent, and updateToolbar uses them to set the title, the reload icon and
 * screenPosition. The reload menu item reads screenPosition and posts a ReloadLibraryEvent
 * carrying a tab code. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and each subscriber removes the sticky event it handled. Failed PDF downloads
 * reported through DownloadPdfEvent are shown as a Snackbar.
 */
package com.bravemex.android.revamp.ui.library

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import app.base.BaseDrawerActivity
import app.base.MvpPresenter
import app.base.MvpView
import app.binding.LibraryActivityBinding
import com.bravemex.android.R
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.event.ReloadLibraryEvent
import com.bravemex.android.revamp.event.ScreenPositionLibraryEvent
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.LibraryFragment
import app.ui.base.DrawerCloseListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.library4.DatabaseRepository
import app.library2.LibraryScreen
import com.google.android.material.snackbar.Snackbar
import app.core3.AppUtils
import com.bravemex.android.book.CallbackDispatcher

class LibraryActivity : BaseDrawerActivity(), View.OnClickListener, MvpView {

    /**
     * Read once when the activity object is built; setupViews uses it for the single transaction
     * that adds the fragment.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * One fragment instance per activity; setupViews gives it the launching intent's extras before
     * adding it.
     */
    private val libraryFragment: LibraryFragment = LibraryFragment()

    /**
     * Tab currently shown. setupViews defaults it to LAST_READ, setupListeners may override it
     * from the intent, updateToolbar changes it on later events, and the reload handler reads it
     * to choose a ReloadLibraryEvent code.
     */
    var screenPosition: LibraryScreen? = null

    private var reloadMenuItem: MenuItem? = null

    /**
     * An iconRes of 0 hides the reload item instead of setting an icon. Safe calls let this run
     * before setupViews has found the item, and in that case only the title and screenPosition
     * change.
     */
    fun updateToolbar(iconRes: Int, screen: LibraryScreen?, pageTitle: String) {
        (binding as LibraryActivityBinding).toolbar.setTitle(pageTitle)
        if (iconRes != 0) {
            reloadMenuItem?.isVisible = true
            reloadMenuItem?.apply {
                setIcon(iconRes)
            }
        } else {
            reloadMenuItem?.isVisible = false
        }
        screenPosition = screen
    }

    override fun get(): Any? = this
    override fun getScreenName(): String = ""
    override fun createPresenter(): MvpPresenter = DatabaseRepository()

    override fun onClick(v: View?) {

    }

    /**
     * When this activity is the root of its task, back starts MainActivity with NEW_TASK and
     * CLEAR_TOP and finishes this one, so the user reaches home rather than closing the task.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val parent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(parent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super pairs with the registration in onCreate, so no events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): LibraryActivityBinding {
        return LibraryActivityBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadPDf(event: DownloadPdfEvent) {

        // Only failures produce a message; a successful download shows nothing here.
        if (!event.success) {
            Snackbar.make(
                (binding as LibraryActivityBinding).container, event.message,
                Snackbar.LENGTH_SHORT
            ).show()
        }

        // Removing the sticky event keeps it from being delivered again to the next registration,
        // for example after the activity is recreated.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenPositionEvent(event: ScreenPositionLibraryEvent) {

        // A null screen leaves the toolbar unchanged. LAST_READ and ALVINOR pass 0, which hides
        // reload. Every screen not listed, including DOWNLOADED, takes the downloaded title and
        // its own icon.
        if (event.screenPositionLibrary != null) {
            when (event.screenPositionLibrary) {
                LibraryScreen.NEWSPAPER -> {
                    val title = resources.getString(R.string.label_newspaper)
                    updateToolbar(R.drawable.ic_library_menu_publisher, event.screenPositionLibrary, title)
                }
                LibraryScreen.ZINE -> {
                    val title = resources.getString(R.string.label_zine)
                    updateToolbar(R.drawable.ic_library_menu_publisher, event.screenPositionLibrary, title)
                }
                LibraryScreen.BOOK -> {
                    val title = resources.getString(R.string.label_book)
                    updateToolbar(R.drawable.ic_library_menu_publisher, event.screenPositionLibrary, title)
                }
                LibraryScreen.LAST_READ -> {
                    val title = resources.getString(R.string.label_last_read)
                    updateToolbar(0, event.screenPositionLibrary, title)
                }

                LibraryScreen.ALVINOR -> {
                    val title = resources.getString(R.string.perpustakaan)
                    updateToolbar(0, event.screenPositionLibrary, title)
                }
                else -> {
                    val title = resources.getString(R.string.label_downloaded)
                    updateToolbar(R.drawable.ic_library_menu_download, event.screenPositionLibrary, title)
                }
            }
        }

        // Removed even when the screen was null, so a null position is not replayed either.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun setupViews() {
        // The item starts hidden, and updateToolbar shows it once a tab with a nonzero icon is
        // reported.
        reloadMenuItem = (binding as LibraryActivityBinding).toolbar.menu.findItem(R.id.menu_library_reload)
        reloadMenuItem!!.isVisible = false

        (binding as LibraryActivityBinding).toolbar.title = getString(R.string.label_last_read)

        // Extras are passed on only when present; otherwise the fragment's arguments stay unset.
        if (intent.extras != null) libraryFragment.arguments = intent.extras

        val rightDrawer = (binding as LibraryActivityBinding).libraryDrawer

        (binding as LibraryActivityBinding).drawerLayout.apply {
            addDrawerListener(DrawerCloseListener(this@LibraryActivity, 1))
            setScrimColor(AppUtils.getColorCompat(context, R.color.my_transparent))

            // Hands the layout and the library drawer view to the inherited drawerLayout and
            // drawerLeftView properties.
            drawerLayout = this
            drawerLeftView = rightDrawer
        }

        screenPosition = LibraryScreen.LAST_READ

        // The fragment is added rather than replaced, and commit applies the transaction
        // asynchronously.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, libraryFragment, null)
        fragmentTransaction.commit()
    }

    override fun setupListeners() {
        // Position 5 selects DOWNLOADED and 1 selects ALVINOR. With no extras the comparison sees
        // null, and a missing key reads as 0, so either case keeps LAST_READ.
        if (intent.extras?.getInt("position") == 5) {
            screenPosition = LibraryScreen.DOWNLOADED
        } else if (intent.extras?.getInt("position") == 1) {
            screenPosition = LibraryScreen.ALVINOR
        }
    }

    override fun observeViewModel() {
        (binding as LibraryActivityBinding).toolbar.setNavigationOnClickListener {
                onBackPressed()
        }

        (binding as LibraryActivityBinding).toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_library_reload -> {
                    // A catalogue tab's item opens its publishers' downloadable editions.
                    CallbackDispatcher(this, 1).onMenuItemClick(it)
                    // Reload
                    when (screenPosition) {
                        // Codes posted: NEWSPAPER "0", ZINE "1", BOOK "2", DOWNLOADED "3".
                        // LAST_READ, ALVINOR and a null position post nothing.
                        LibraryScreen.NEWSPAPER -> {
                            EventBus.getDefault().post(ReloadLibraryEvent("0"))
                        }
                        LibraryScreen.ZINE -> {
                            EventBus.getDefault().post(ReloadLibraryEvent("1"))
                        }
                        LibraryScreen.BOOK -> {
                            EventBus.getDefault().post(ReloadLibraryEvent("2"))
                        }
                        LibraryScreen.DOWNLOADED -> {
                            EventBus.getDefault().post(ReloadLibraryEvent("3"))
                        }
                        else -> {
                        }
                    }
                }
            }

            // Returning true marks every menu click as handled, including ids other than reload.
            true
        }
    }

    override fun setupData() {

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
