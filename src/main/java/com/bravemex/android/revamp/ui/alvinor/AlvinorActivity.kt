/*
 * Shows a paged set of tabs from PerpustakaanViewModel, one tab per entry plus an optional general
 * tab. onCreate first sets up the toolbar from the white-label flag and the stored prime config.
 * It then links tabLayout selection to bookViewPager and subscribes to the view model's LiveData.
 * Each successful tab load replaces the adapter, the page callback and the TabLayoutMediator, so
 * earlier ones are unregistered or detached first. Resuming the screen sends OnRefreshPerTab, and
 * menu items open search, the loan queue, the setting list or the prime library screen.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity
import com.bravemex.android.revamp.viewmodel.PerpustakaanEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel
import com.bravemex.util.MyMember
import app.util2.ResourceStatus as StatusCode
import androidx.core.content.ContextCompat
import app.binding.AlvinorBinding
import app.download.AlvinorPagerAdapter
import app.download.AlvinorPageChangeListener
import app.prefs.PrefsHelper
import com.google.android.material.tabs.TabLayoutMediator
import app.core3.AppUtils

class AlvinorActivity : BaseActivity() {
    val binding by lazy { AlvinorBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PerpustakaanViewModel>()
    /**
     * Replaced on every successful tab load and null before the first one, so the
     * updateLayoutLiveData observer does nothing until then.
     */
    var adapter: AlvinorPagerAdapter? = null
    /**
     * Kept so the previous callback can be unregistered before a reload registers a new one;
     * without this, each reload would add another callback that writes currentPosition.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept so the old mediator is detached before a new one is attached to the same tab bar and
     * pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    // Reload the libraries when the opened screen returns result code 250
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == 250) {
                viewModel.onEvent(PerpustakaanEvent.LoadPerpustakaan)
            }
        }

    companion object {
        /**
         * Library id sent to search when the view model has no current selection.
         */
        private const val DEFAULT_CODE = 0

        @JvmStatic
        fun accessViewModel(activity: AlvinorActivity) = activity.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.menu.findItem(R.id.menu_notification).isVisible = false
        binding.toolbar.menu.findItem(R.id.menu_layout).isVisible = false
        // Outside the default white label, the back arrow is removed only when a prime config
        // exists with isLibrary false; a missing config still shows it. In the default white
        // label, the empty listener makes a navigation tap do nothing.
        if (!PrefsHelper.isDefaultWhiteLabel(this@AlvinorActivity)) {
            val config = PrefsHelper.getPrimeConfig(this@AlvinorActivity)
            if (config != null && !config.isLibrary) {
                binding.toolbar.navigationIcon = null
            } else {
                binding.toolbar.navigationIcon =
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24dp)
            }
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        } else {
            binding.toolbar.setNavigationOnClickListener { }
        }
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            handleMenuItemClick(item)
            // The click is always reported as unhandled, after handleMenuItemClick has acted on
            // it.
            false
        }
        // Clears any selection on tabLayout; a later selection of a null tab moves the pager to
        // page 0.
        binding.tabLayout.selectTab(null, true)
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.bookViewPager.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Registered once for the activity's life, unlike pageChangeCallback, which is swapped on
        // each load.
        binding.bookViewPager.registerOnPageChangeCallback(AlvinorPageChangeListener(this))
        viewModel.updateLayoutLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        viewModel.currentPerpustakaanLiveData.observe(this) { perpustakaan ->
            if (perpustakaan != null && !MyMember.isLoggedIn()) {
                openLoginActivity(null)
            }
        }
        viewModel.openPerpustakaanSettingLiveData.observe(this) {
            openLoanQueue()
        }
        viewModel.loadPerpustakaanTabLiveData.observe(this) { resource ->
            if (!resource.isValidSession && MyMember.isLoggedIn()) {
                onSessionTerminated(null)
            }
            when (resource.status) {
                StatusCode.SUCCESS -> {
                    val data = resource.data
                    // In the default white label, a null or empty list shows a dialog whose button
                    // finishes the activity. The code below still runs and builds an empty pager.
                    if ((data == null || data.isEmpty()) && PrefsHelper.isDefaultWhiteLabel(
                            this@AlvinorActivity
                        )
                    ) {
                        AppUtils.showConfirmDialogCancelable(
                            this@AlvinorActivity,
                            "Perhatian",
                            "Tidak ada perpustakaan yang terdaftar",
                            getString(R.string.exit),
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                finish()
                            }, false
                        )
                    }
                    val tabs: MutableList<PerpustakaanTab> =
                        ArrayList<PerpustakaanTab>(data ?: emptyList())
                    // Outside the default white label a general library tab is added,
                    // unless a logged-in member has no prime config or one that includes the library
                    if (!PrefsHelper.isDefaultWhiteLabel(this@AlvinorActivity)) {
                        var isCanAdd = false
                        if (MyMember.isLoggedIn()) {
                            val plan = PrefsHelper.getPrimeConfig(this@AlvinorActivity)
                            // Example: logged in with isLibrary false gives isCanAdd false, so the
                            // tab is added; logged in with no config gives true, so it is not.
                            isCanAdd = plan?.isLibrary != false
                        }
                        if (!MyMember.isLoggedIn() || !isCanAdd) {
                            tabs.add(PerpustakaanTab(null, "Perpustakaan", 0))
                        }
                    }
                    adapter = AlvinorPagerAdapter(
                        tabs,
                        supportFragmentManager,
                        this@AlvinorActivity
                    )
                    binding.bookViewPager.adapter = adapter
                    pageChangeCallback?.let { binding.bookViewPager.unregisterOnPageChangeCallback(it) }
                    pageChangeCallback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // Saved in the view model so the position can be restored after the
                            // next rebuild.
                            viewModel.currentPosition = position
                            binding.tab.selectTab(
                                binding.tab.getTabAt(
                                    position
                                )
                            )
                        }
                    }.also { binding.bookViewPager.registerOnPageChangeCallback(it) }
                    // Swiping is off, so pages change only through tabs or code.
                    binding.bookViewPager.isUserInputEnabled = false
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(
                        binding.tab,
                        binding.bookViewPager
                    ) { tab: TabLayout.Tab, position: Int ->
                        tab.text = tabs[position].libraryName
                        // The tag carries the tab's position.
                        tab.tag = position
                    }.also { it.attach() }
                    // With exactly one tab, the tab bar is hidden and the toolbar shows its name.
                    // With zero tabs, the tab bar stays visible and is empty.
                    if (tabs.size == 1) {
                        binding.tab.visibility = View.GONE
                        binding.toolbar.title = tabs[0].libraryName
                    } else {
                        binding.tab.visibility = View.VISIBLE
                    }
                    // Restores the saved page only if it still exists. Example: currentPosition 3
                    // with 2 tabs leaves the pager on page 0.
                    if (tabs.size > viewModel.currentPosition) binding.bookViewPager.currentItem =
                        viewModel.currentPosition
                }

                // Loading, error and empty states leave the screen unchanged.
                StatusCode.LOADING -> {}
                StatusCode.ERROR -> {}
                StatusCode.EMPTY -> {}
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one right after onCreate.
        viewModel.onEvent(PerpustakaanEvent.OnRefreshPerTab)
    }

    private fun openLoanQueue() {
        if (!MyMember.isLoggedIn()) {
            openLoginActivity(null)
        } else {
            val intent = Intent(this@AlvinorActivity, AlvinorLoanQueueActivity::class.java)
            intent.putExtra("data", viewModel.currentPerpustakaanLiveData.value)
            AppUtils.startActivityWithFade(this@AlvinorActivity, intent)
        }
    }

    fun setReadyExit(exit: Boolean) {}

    private fun handleMenuItemClick(item: MenuItem) {
        if (item.itemId == R.id.menu_search) {
            // With no current selection, search opens with DEFAULT_CODE (0).
            val libraryId: Int = viewModel.currentSelected?.libraryId ?: DEFAULT_CODE
            val intent = Intent(this, AlvinorSearchActivity::class.java)
            intent.putExtra("libraryId", libraryId)
            AppUtils.startActivityWithFade(this, intent)
        }
        // My loans and queue open through the view model's library configuration event; my
        // memberships (and, for an administrator, each library's settings) through the list.
        if (item.itemId == R.id.menu_loan) viewModel.onEvent(PerpustakaanEvent.OpenLibraryConfiguration)
        if (item.itemId == R.id.menu_account) AppUtils.startActivityWithFade(this, Intent(this, AlvinorSettingListActivity::class.java))
        if (item.itemId == R.id.menu_prime_library) AppUtils.startActivityWithFade(this, Intent(this, AlvinorPrimeLibraryActivity::class.java))
    }
}
