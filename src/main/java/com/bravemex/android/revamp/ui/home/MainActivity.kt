/*
 * Hosts the home screen: a DrawerLayout whose required child views are looked up one by one and
 * gathered into a MainBinding before anything else touches the UI. Three new-release sections
 * (book, zine, newspaper) and a banner list are fed by MainViewModel LiveData, while scan results
 * flow through VoucherViewModel, whose outcomes come back as dialogs. Banner auto-advance is one
 * coroutine job that every scroll or banner update cancels and re-arms, so smoothScrollToPosition
 * keeps the cycle going by firing onScrolled again. The binding is valid only between onCreate and
 * onDestroy, and the shared PrefsHelper.preferences is opened lazily by whichever of onCreate or
 * onResume first finds it null.
 */
package com.bravemex.android.revamp.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.core3.AppUtils
import app.download.CarouselZoomPostListener
import app.download.TabSelectionHandler
import app.home.BannerAdapter
import app.home.BannerCallback
import app.home.BookItemClickListener
import app.home.HomeItemClickListener
import app.home.BookListAdapter
import app.home.NewspaperAdapter
import app.home.ZineAdapter
import app.prefs.PrefsHelper
import app.ui.base.BaseOfflineActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Banner
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.entity.NotificationCount
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.util.AlertHelper
import com.bravemex.android.revamp.util.Navigator
import com.bravemex.android.revamp.viewmodel.MainViewModel
import com.bravemex.android.revamp.viewmodel.VoucherViewModel
import com.bravemex.util.MyMember
import app.util2.Resource
import app.util2.ResourceStatus
import app.util2.ScrollDispatchListener
import app.util2.setOnSafeClickListener
import app.callbacks2.VersionConfigProvider
import app.binding.BannerRecyclerBinding
import databinding.LoaderBinding
import app.binding.MainBinding
import app.binding.MenuLayoutBinding
import app.binding.NewReleaseBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The banner adapter is built with this activity as its callback, which is how banner taps reach
 * openBannerLink.
 */
class MainActivity : BaseOfflineActivity(), BannerCallback {
    val viewModel: MainViewModel by viewModels()
    private val voucherViewModel: VoucherViewModel by viewModels()
    /**
     * One badge instance is created on first use and reused for every unread-count update, being
     * attached to or detached from the notification menu item each time.
     */
    private val badge by lazy { BadgeDrawable.create(this) }
    private val bannerAdapter by lazy { BannerAdapter(false, this) }
    /**
     * Inflated lazily and used as the balloon's content; onResume changes its library entry's
     * visibility after the balloon is built.
     */
    private val bindingMenu by lazy { MenuLayoutBinding.inflate(layoutInflater) }
    private val remoteConfigHolder = VersionConfigProvider()
    /**
     * Book taps open the newspaper detail screen with type "b", the same code the book section's
     * catalog links use.
     */
    private val bookAdapter by lazy { BookListAdapter(BookItemClickListener { book ->
                Navigator.goToNewspaperDetail(this@MainActivity, book.id, "b")
        }) }
    /**
     * The listener receives a general item, so the cast requires ZineAdapter to deliver Zine
     * objects; any other type throws ClassCastException.
     */
    private val zineAdapter by lazy { ZineAdapter(HomeItemClickListener { zine ->
                Navigator.goToMagazine(this@MainActivity, (zine as Zine).id)
        }) }
    private val newspaperAdapter by lazy { NewspaperAdapter(HomeItemClickListener { edisi ->
                Navigator.goToNewspaperDetail(this@MainActivity, (edisi as Newspaper).id, "n")
        }) }
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. Only a result code of 200 that carries data leads to a voucher
     * submission.
     */
    private val scanResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200 && result.data != null) {
                val code = result.data?.extras?.getString("code")
                voucherViewModel.submitVoucher(code.toString())
            }
        }
    /**
     * Uses the same launcher as the search field, so every scan result goes to the voucher
     * submission path.
     */
    override fun startScan() {

        startScanWithLauncher(scanResultLauncher)

    }

    private var _binding: MainBinding? = null
    // This property is only valid between onCreate and
    // onDestroy.
    val binding: MainBinding get() = _binding!!
    /**
     * Holds at most one pending auto-scroll; restartBannerAutoScroll cancels any active job before
     * it stores a new one.
     */
    private var loadBannersJob: Job? = null
    /**
     * True only during the 2000 ms window after a first back press.
     */
    var doubleBackToExitPressedOnce = false
    private var balloon: com.skydoves.balloon.Balloon? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent, and its root must be a DrawerLayout because of
        // the cast below.
        val rootView = layoutInflater.inflate(R.layout.activity_new_main, null, false)
        // The first required child view that is missing is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each required view is looked up on the root; a missing one stops onCreate with a
        // NullPointerException naming the resource.
        val bannerLayout = BannerRecyclerBinding.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.banner_layout) ?: missingView(R.id.banner_layout)
        )
        val bookLayout = NewReleaseBinding.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.book_layout) ?: missingView(R.id.book_layout)
        )
        val bpubFab = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.bpub_fab)
            ?: missingView(R.id.bpub_fab)
        val drawerLayout = rootView as DrawerLayout
        val editTextSearch = ViewBindings.findChildViewById<TextView>(rootView, R.id.edit_text_search)
            ?: missingView(R.id.edit_text_search)
        val loader = LoaderBinding.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.loader) ?: missingView(R.id.loader)
        )
        val lottieLoader = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottie_loader)
            ?: missingView(R.id.lottie_loader)
        val mainDrawer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.main_drawer)
            ?: missingView(R.id.main_drawer)
        val newspaperLayout = NewReleaseBinding.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.newspaper_layout) ?: missingView(R.id.newspaper_layout)
        )
        // The scroll view is only checked for presence and is not kept, so the layout still has to
        // contain it.
        ViewBindings.findChildViewById<ScrollView>(rootView, R.id.scroll_view) ?: missingView(R.id.scroll_view)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.swipe_refresh)
            ?: missingView(R.id.swipe_refresh)
        val tabBottom = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_bottom)
            ?: missingView(R.id.tab_bottom)
        val topAppBar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.topAppBar)
            ?: missingView(R.id.topAppBar)
        val zineLayout = NewReleaseBinding.bind(
            ViewBindings.findChildViewById<View>(rootView, R.id.zine_layout) ?: missingView(R.id.zine_layout)
        )
        // The root DrawerLayout is passed twice. _binding must be set before setContentView,
        // because the binding getter reads it.
        _binding = MainBinding(
            drawerLayout, bannerLayout, bookLayout, bpubFab, drawerLayout, editTextSearch,
            loader, lottieLoader, mainDrawer, newspaperLayout, swipeRefresh, tabBottom,
            topAppBar, zineLayout
        )
        setContentView(binding.root)


        val onConfigFetched: (FirebaseRemoteConfig) -> Unit = { }
        // fetchAndActivate runs asynchronously, and addOnCompleteListener fires on success and on
        // failure, so onConfigFetched runs either way.
        remoteConfigHolder.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { onConfigFetched(remoteConfigHolder.remoteConfig) }

        binding.book.textViewNewReleaseLabel.text =
            resources.getString(R.string.book)

        binding.zine.textViewNewReleaseLabel.text =
            resources.getString(R.string.title_library_zine)

        binding.newspaper.textViewNewReleaseLabel.text =
            resources.getString(R.string.newspaper)

        // All three sections reuse the NewReleaseBinding layout, so only the label, the adapter
        // and the scroll listener differ between them.
        binding.book.recyclerViewNewRelease.adapter = bookAdapter
        binding.book.recyclerViewNewRelease.addOnScrollListener(ScrollDispatchListener(binding.root, 0))
        binding.zine.recyclerViewNewRelease.adapter = zineAdapter
        binding.zine.recyclerViewNewRelease.addOnScrollListener(ScrollDispatchListener(binding.root, 0))
        binding.newspaper.recyclerViewNewRelease.adapter = newspaperAdapter
        binding.newspaper.recyclerViewNewRelease.addOnScrollListener(ScrollDispatchListener(binding.root, 0))


        // Both banner views are nullable in the binding, so each setup block runs only when that
        // view exists in the inflated layout. The success observer prefers this carousel and falls
        // back to bannerRecycler2.
        val carouselView = binding.bannerLayout.bannerRecycler
        if (carouselView != null) {
            carouselView.adapter = bannerAdapter
            val layoutManager = CarouselLayoutManager(
                CarouselLayoutManager.HORIZONTAL, false
            )
            layoutManager.setPostLayoutListener(CarouselZoomPostListener())
            // The carousel shows one banner at a time, and the zoom listener adjusts it after each
            // layout pass.
            layoutManager.setMaxVisibleItems(1)
            carouselView.layoutManager = layoutManager
            carouselView.setHasFixedSize(true)
            // Every scroll re-arms the timer from the current centre item, so a manual swipe
            // delays the next advance by 4 s. The programmatic smooth scroll also fires
            // onScrolled, which keeps the rotation going.
            carouselView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    restartBannerAutoScroll(
                        bannerAdapter.itemCount,
                        layoutManager.centerItemPosition
                    ) { position ->
                        recyclerView.smoothScrollToPosition(position)
                    }
                }
            })
            // attachToRecyclerView throws IllegalStateException when the RecyclerView already has
            // an OnFlingListener; the catch makes that non-fatal.
            try {
                PagerSnapHelper().attachToRecyclerView(carouselView)
            } catch (e: Exception) {
                // a failed snap attach is ignored
            }
        }
        val bannerList = binding.bannerLayout.bannerRecycler2
        if (bannerList != null) {
            bannerList.adapter = bannerAdapter
            bannerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This falls back to 0 when the layout manager is not a LinearLayoutManager.
                    // An empty list gives NO_POSITION (-1), and the next target is then (-1 + 1) %
                    // n = 0.
                    val current = (recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: 0
                    restartBannerAutoScroll(
                        bannerAdapter.itemCount, current
                    ) { newPosition: Int ->
                        recyclerView.smoothScrollToPosition(newPosition)
                    }
                }
            })
            try {
                PagerSnapHelper().attachToRecyclerView(bannerList)
            } catch (e: Exception) {
                // a failed snap attach is ignored
            }
        }
        // Menu visibility follows the login state only at creation: wishlist and notification
        // appear for members, and login appears for guests.
        val menu = binding.topAppBar.menu
        menu.findItem(R.id.menu_wishlist)
            .setVisible(MyMember.isLoggedIn())
        menu.findItem(R.id.menu_notification)
            .setVisible(MyMember.isLoggedIn())
        menu.findItem(R.id.menu_login)
            .setVisible(!MyMember.isLoggedIn())
        // PrefsHelper.preferences is shared and set lazily; whichever screen reaches it first
        // opens the private "com.bravemex" file.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences("com.bravemex", MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // The library entry shows only when "is_library" is true; a missing key counts as false
        // and hides it. onResume repeats this so that a change made on another screen shows on
        // return.
        bindingMenu.perpustakaan.visibility =
            if (!preferences.getBoolean(
                    "is_library",
                    false
                )
            ) View.GONE else View.VISIBLE

        bindingMenu.perpustakaan.setOnClickListener { Navigator.goToLibrary(this) }
        bindingMenu.trxLayout.setOnClickListener { Navigator.goToOrder(this) }
        bindingMenu.profileLayout.setOnClickListener { Navigator.goToProfil(this) }
        bindingMenu.tvLuckyDraw.setOnClickListener { Navigator.goToWebview(this, "https://luckydraw.example") }

        // The menu layout becomes the balloon's content, which is drawn above its anchor with a
        // centred bottom arrow and a width of 180.
        val builder = com.skydoves.balloon.Balloon.Builder(this).setLayout(bindingMenu)
            .setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM)
            .setArrowPosition(0.5f).setBackgroundColorResource(R.color.card_grey_background)
            .setTextColorResource(R.color.icon_color)
            .setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.OVERSHOOT)
            .setCornerRadius(8f)
            .setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR).setWidth(180)
            .setPadding(10)
        builder.build()
        balloon = builder.build()
        setupDrawer(binding.drawer, binding.mainDrawer)
        // The drawer opens only when the "is_club" flag is true. A null preferences object or an
        // absent key sends the user to Navigator.goToEdisiClub instead.
        binding.topAppBar.setNavigationOnClickListener {
            if (PrefsHelper.preferences?.getBoolean("is_club", false) == true) {
                binding.drawer.openDrawer(GravityCompat.START)
            } else {
                Navigator.goToEdisiClub(this)
            }
        }

        // Tapping the search field starts a scan rather than a text search, and its result goes
        // through scanResultLauncher.
        binding.editTextSearch.setOnClickListener {
            startScanWithLauncher(scanResultLauncher)
        }

        // Pull-to-refresh goes through setupListener, which keeps the spinner on until hideLoaders
        // runs.
        binding.swipeRefresh.setOnRefreshListener {
            setupListener()
        }

        // Guests are sent to login whatever item they tap. For members, ids other than wishlist
        // and notification are still reported as handled, with no action.
        binding.topAppBar.setOnMenuItemClickListener {
            if (MyMember.isLoggedIn()) {
                when (it.itemId) {
                    R.id.menu_wishlist -> {
                        Navigator.goToWithList(this)
                        return@setOnMenuItemClickListener true
                    }

                    R.id.menu_notification -> {
                        Navigator.goToNotification(this)
                        return@setOnMenuItemClickListener true
                    }

                    else -> {
                        return@setOnMenuItemClickListener true
                    }
                }
            } else {
                Navigator.goToLogin(this)
                return@setOnMenuItemClickListener true
            }
        }
        // Each FAB tap toggles the balloon: it dismisses the balloon if it is showing and
        // otherwise shows it above the FAB.
        binding.bpubFab.setOnClickListener {
            if (balloon?.isShowing == true) balloon?.dismiss() else balloon?.showAlignTop(it)
        }

        // Passing null clears the tab selection. The listener is added afterwards, so this
        // clearing is not dispatched to TabSelectionHandler.
        binding.tabBottom.selectTab(null, true)
        binding.tabBottom.addOnTabSelectedListener(TabSelectionHandler(this, 2))
        // Each section's "see all" button and its label both open the catalog with that section's
        // type code: "b", "z" or "n".
        binding.book.buttonSeeAllNewRelease.setOnSafeClickListener {
            Navigator.goToCatalog(
                this@MainActivity, "b", null
            )
        }
        binding.zine.buttonSeeAllNewRelease.setOnSafeClickListener {
            Navigator.goToCatalog(
                this@MainActivity, "z", null
            )
        }
        binding.newspaper.buttonSeeAllNewRelease.setOnSafeClickListener {
            Navigator.goToCatalog(
                this@MainActivity, "n", null
            )
        }
        binding.book.textViewNewReleaseLabel.setOnSafeClickListener {
            Navigator.goToCatalog(
                this@MainActivity, "b", null
            )
        }
        binding.zine.textViewNewReleaseLabel.setOnSafeClickListener {
            Navigator.goToCatalog(
                this@MainActivity, "z", null
            )
        }
        binding.newspaper.textViewNewReleaseLabel.setOnSafeClickListener {
            Navigator.goToCatalog(
                this@MainActivity, "n", null
            )
        }
        // For a non-empty success, banners are kept by orientation. A tablet in landscape keeps
        // "landscape" and "all", a tablet in portrait keeps "portrait" and "all", and any other
        // device keeps only "all". An empty list hides the banner section.
        viewModel.bannerLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let { data ->
                        if (data.isNotEmpty()) {
                            binding.bannerLayout.root.visibility = View.VISIBLE
                            bannerAdapter.list = (data.filter {
                                it.orientation == (if (AppUtils.isTablet && AppUtils.isLandscape) "landscape"
                                else if (AppUtils.isTablet && !AppUtils.isLandscape) "portrait" else "all")
                                    || it.orientation == "all"
                            })
                            bannerAdapter.notifyDataSetChanged()

                            // The rotation starts from index 0, so the first advance goes to item
                            // 1 after 4 s. With a single banner, (0 + 1) % 1 keeps it at 0.
                            if (bannerAdapter.itemCount > 0) restartBannerAutoScroll(bannerAdapter.itemCount,
                                0
                            ) { position: Int ->
                                val carousel = binding.bannerLayout.bannerRecycler
                                if (carousel != null) {
                                    carousel.smoothScrollToPosition(position)
                                } else {
                                    binding.bannerLayout.bannerRecycler2?.smoothScrollToPosition(position)
                                }
                            }
                        } else {
                            binding.bannerLayout.root.visibility = View.GONE
                        }

                    }


                }

                // Banner errors and loading states change nothing here and do not hide the loader.
                ResourceStatus.ERROR -> {}
                ResourceStatus.LOADING -> {}
                else -> {}
            }
        }

        // On a success that carries data, the section's loaders are hidden, a delayed transition
        // animates its appearance, and the list is submitted. A success with null data is skipped
        // entirely.
        viewModel.newspaperLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let { data ->
                        hideLoaders()
                        TransitionManager.beginDelayedTransition(binding.newspaper.root)
                        binding.newspaper.root.visibility = View.VISIBLE
                        newspaperAdapter.submitList(data)
                    }

                }

                // Each section's error also calls hideLoaders, so the spinner stops even when
                // nothing loads.
                ResourceStatus.ERROR -> {
                    hideLoaders()
                    Toast.makeText(this, resource.exception?.msg.toString(), Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.LOADING -> {}
                else -> {}
            }
        }

        viewModel.bookLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let { data ->
                        hideLoaders()
                        TransitionManager.beginDelayedTransition(binding.book.root)
                        binding.book.root.visibility = View.VISIBLE
                        bookAdapter.submitList(data)
                    }

                }

                ResourceStatus.ERROR -> {
                    hideLoaders()
                    Toast.makeText(this, resource.exception?.msg.toString(), Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.LOADING -> {}
                else -> {}
            }
        }

        viewModel.zineLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // Unlike the book and newspaper observers, this one does not check for null
                    // data, so the zine section becomes visible and the loaders hide on any
                    // success.
                    val data = resource.data
                    hideLoaders()
                    TransitionManager.beginDelayedTransition(binding.zine.root)
                    binding.zine.root.visibility = View.VISIBLE
                    zineAdapter.submitList(data)
                }

                ResourceStatus.ERROR -> {
                    hideLoaders()
                    Toast.makeText(this, resource.exception?.msg.toString(), Toast.LENGTH_SHORT).show()
                }
                ResourceStatus.LOADING -> {}
                else -> {}
            }
        }

        // Submissions start from the scan result. Only an error produces a dialog here, showing
        // the exception message.
        voucherViewModel.submitVoucherLiveData.observe(this) { resource ->
            println("==ini submit")
            when (resource.status) {
                // The drawer's LeftMenuFragment shares this view model and offers the voucher to agree to.
                ResourceStatus.SUCCESS -> {
                    println("===ini success")
                }
                ResourceStatus.ERROR -> {
                    println("===ini error")
                    AlertHelper.dialog(
                        this,
                        this.getString(R.string.voucher_notification),
                        resource.exception?.msg.toString(),
                    ) { }
                }
                ResourceStatus.LOADING -> {
                    println("===ini loading")
                }
                else -> {}
            }
        }

        // A successful agreement shows the resource's message in the same voucher notification
        // dialog; errors and loading are ignored.
        voucherViewModel.agreeVoucherLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    AlertHelper.dialog(
                        this,
                        this.getString(R.string.voucher_notification),
                        resource.message,
                    ) { }
                }
                ResourceStatus.ERROR -> {

                }
                ResourceStatus.LOADING -> {

                }
                else -> {}
            }
        }

        // loadUnread is called in every onResume, so the badge is refreshed each time the screen
        // returns.
        viewModel.notificationUnreadLiveData.observe(this) { onNotificationCountResult(it) }

    }

    /**
     * The spinner shown here is cleared by hideLoaders the next time a section loads or fails.
     */
    private fun setupListener() {
        binding.swipeRefresh.isRefreshing = true
        viewModel.refresh()
    }

    private fun onNotificationCountResult(resource: Resource<NotificationCount>) {
        // The number is set before the status check and falls back to 1 without data, but the
        // badge is only attached on a success whose count is above 0. For example, a count of 3
        // shows 3, a count of 0 detaches the badge, and a loading state with no data stays
        // detached.
        badge.number = resource.data?.count ?: 1
        if (resource.status == ResourceStatus.SUCCESS &&
            (resource.data?.count ?: 0) > 0
        ) {
            val badgeDrawable = badge
            val toolbar = binding.topAppBar
            // The attach is posted so that it runs after the toolbar has laid out its menu item
            // view.
            toolbar.post { BadgeUtils.attachBadgeDrawable(badgeDrawable, toolbar, R.id.menu_notification) }
        } else {
            BadgeUtils.detachBadgeDrawable(badge, binding.topAppBar, R.id.menu_notification)
        }
    }

    /**
     * Cancels any running timer, then launches a new one in lifecycleScope, which is cancelled
     * when the activity is destroyed. After 4000 ms it scrolls to (position + 1) % itemCount; with
     * 5 items at position 4, that wraps to 0. itemCount must be positive, as the modulo divides by
     * it.
     */
    private fun restartBannerAutoScroll(itemCount: Int, position: Int, scroll: (Int) -> Unit) {
        if (loadBannersJob?.isActive == true) {
            loadBannersJob?.cancel()
            loadBannersJob = null
        }
        loadBannersJob = lifecycleScope.launch {
            delay(4000)
            scroll(
                (position + 1) % itemCount
            )
        }
    }

    /**
     * Called by every section's success or error, so the first section to finish hides the loader
     * and stops the refresh spinner.
     */
    private fun hideLoaders() {
        binding.loaders.root.visibility = View.GONE
        binding.swipeRefresh.isRefreshing
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * A banner opens in an external viewer only when urlLink is non-null and non-empty; otherwise
     * the tap does nothing.
     */
    override fun openBannerLink(banner: Banner) {
        banner.urlLink?.length?.let {
            if (it > 0) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.urlLink)))
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so any later access through binding throws.
        _binding = null
    }

    /**
     * Each resume shows the FAB again, rechecks the library flag for the balloon menu and asks for
     * a fresh unread count.
     */
    override fun onResume() {
        super.onResume()
        binding.bpubFab.show()
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences("com.bravemex", MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        bindingMenu.perpustakaan.visibility =
            if (!preferences.getBoolean(
                    "is_library",
                    false
                )
            ) View.GONE else View.VISIBLE
        viewModel.loadUnread()
    }

    /**
     * The first press sets the flag, shows a hint, and posts a reset 2000 ms later; a second press
     * within that window runs the default back handling. For example, presses 1.5 s apart exit the
     * screen, while presses 3 s apart only show the hint again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, getString(R.string.message_back_close), Toast.LENGTH_SHORT).show()
        binding.root.postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }
    companion object { const val REQUEST_CODE_NONE = 0 }
}
