/*
 * Hosts the newspaper screen: a pager of two or three tab pages, a toolbar menu, a date dialog, a
 * category drawer, a floating menu button and a back-to-top button. onCreate wires all of these
 * once. Saved preferences, read through PrefsHelper, decide how many tabs there are and which one
 * opens first. The three update methods set the toolbar items and the floating button from the
 * saved tab position and the subscription state; onResume restarts the screen when that state no
 * longer matches the number of tabs.
 */
package com.bravemex.android.revamp.ui.edisi.newspaper

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CalendarView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import app.binding.NewspaperBinding
import app.category.CategoryAdapter
import app.category.CategoryCallback
import app.core3.AppUtils
import app.download.DialogActionListener
import app.download.SwitchDrawerListener
import app.download.TabSelectionHandler
import app.newspaper.listener.NewspaperCalendarListener
import app.newspaper2.NewspaperPagerAdapter
import app.newspaper2.TimelineCategoryCollector
import app.pdf.PageChangeDispatcher
import app.prefs.PrefsHelper
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel
import kotlinx.coroutines.launch

class NewspaperActivity : BaseActivity(), CategoryCallback {

  /**
   * Inflated on first access, which is the setContentView call in onCreate; the companion's
   * bindingOf hands the same instance to tasks run in the lifecycle scope.
   */
  val binding by lazy { NewspaperBinding.inflate(layoutInflater) }
  val viewModel by viewModels<NewspaperViewModel>()
  val spanGridViewModel by viewModels<SpanGridViewModel>()
  val scrollViewModel by viewModels<ScrollViewModel>()
  /**
   * Created with the activity itself, before onCreate runs; onCreate later attaches it to
   * categoryList.
   */
  private val categoryAdapter = CategoryAdapter(this, true)
  private val pagerAdapter = NewspaperPagerAdapter(this, supportFragmentManager, lifecycle)
  private val pageChangeCallback = PageChangeDispatcher(this, 4)
  @JvmField var dateDialog: AlertDialog? = null
  /**
   * Gives three tab labels when the stored "newspaper_subscribe" string is "1" and two otherwise,
   * and builds the list anew on every read, so each read reflects the current preference. The
   * shared preferences object is created on first use if PrefsHelper has none yet.
   */
  val titles: List<String>
    get() {
      val context = context
      if (PrefsHelper.preferences == null) {
        PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
      }
      val preferences = PrefsHelper.preferences!!
      return if (preferences.getString("newspaper_subscribe", "0") == "1") listOf(
        getString(R.string.subscribe),
        getString(R.string.timeline),
        getString(R.string.favourite)
      ) else listOf(getString(R.string.timeline), getString(R.string.favourite))
    }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)


    // The calendar is the only content of the date dialog; the dialog's positive button is
    // labelled with R.string.reset.
    val calendarView = CalendarView(this)
    dateDialog = AlertDialog.Builder(this).apply {
      setPositiveButton(R.string.reset, DialogActionListener(this@NewspaperActivity, 21))
    }.create()

    with(calendarView) {
      setWeekDayTextAppearance(R.style.AppTheme_WeekDayTextAppearence)
      setDateTextAppearance(android.R.style.TextAppearance_Medium)
      setOnDateChangeListener(NewspaperCalendarListener(this@NewspaperActivity, 1))
    }

    dateDialog?.setView(calendarView)

    // Context.display exists from API 30 (R); older devices fall back to the deprecated default
    // display.
    val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      context.display
    } else {
      @Suppress("DEPRECATION")
      windowManager.defaultDisplay
    }
    val size = Point()
    display?.getSize(size)

    val height = size.y

    // Places the floating menu's top edge at half the screen height, for example at 960 px on a
    // 1920 px tall display.
    binding.nsFlyingMenu.y = height / 2.0f

    binding.nsFlyingMenu.setOnSafeClickListener { openCategoryDrawer() }

    binding.categoryList.apply {
      adapter = categoryAdapter
    }

    hideFlyingMenu()
    // Swiping is turned off, so pages change only through the tabs or through setCurrentItem.
    binding.viewPager.isUserInputEnabled = false
    binding.tabLayout.setSmoothScrollingEnabled(false)
    binding.viewPager.adapter = pagerAdapter
    // The labels come from titles at call time, so a position past the end of the list (for
    // example position 2 when there are only two titles) would throw.
    TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false) { tab, position ->
      tab.text = titles[position]
    }.attach()
    lifecycleScope.launch { TimelineCategoryCollector(this@NewspaperActivity)(this) }

    // Two observers drive the same button in opposite senses: a true value here shows it, while a
    // true isOnTop value hides it.
    scrollViewModel.doOnTopLiveData.observe(this) { toTop ->
      if (toTop)
        binding.btnToTop.show()
      else
        binding.btnToTop.hide()
    }

    binding.tabLayout.addOnTabSelectedListener(TabSelectionHandler(this, 1))

    binding.btnToTop.setOnSafeClickListener {
      scrollViewModel.goToTop()

      // Hides the button again 50 ms later, after the click handler has returned.
      binding.btnToTop.postDelayed({ binding.btnToTop.hide() }, 50L)
    }

    scrollViewModel.isOnTopLiveData.observe(this) { isOnTop ->
      if (isOnTop)
        binding.btnToTop.hide()
      else
        binding.btnToTop.show()
    }


    scrollViewModel.goToTopLiveData.observe(this) {
      binding.btnToTop.hide()
    }

    viewModel.currentSelectedCategoryList.observe(this) { categories ->
      if (categories != null) {
        categoryAdapter.setCategory(categories)
      }
    }

    binding.toolbar.setNavigationOnClickListener {
      if (binding.nsDrawerLayout.isDrawerOpen(drawerView!!)) {
        binding.nsDrawerLayout.closeDrawer(drawerView!!)
      } else {
        binding.nsDrawerLayout.openDrawer(drawerView!!)
      }
    }
    // Returns true for every item, so each click counts as handled, even for items not checked
    // here.
    binding.toolbar.setOnMenuItemClickListener { item ->
      if (item.itemId == R.id.menu_ns_change_date) {
        dateDialog?.show()
      }
      // The layout icon is chosen after changeGrid runs and is read back from "tag_grid_span"
      // (default 2). A span of 2 shows the list icon and any other span shows the grid icon.
      if (item.itemId == R.id.menu_ns_layout) {
        spanGridViewModel.changeGrid()
        val context = context
        if (PrefsHelper.preferences == null) {
          PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        if (preferences.getInt("tag_grid_span", 2) == 2) {
          binding.toolbar.menu.findItem(R.id.menu_ns_layout).setIcon(R.drawable.ic_view_list_black_24dp)
        } else {
          binding.toolbar.menu.findItem(R.id.menu_ns_layout).setIcon(R.drawable.ic_view_grid_black_24dp)
        }
      }
      if (item.itemId == R.id.menu_ns_search) {
        val intent = Intent(this, SearchActivity::class.java)
        val bundle = Bundle()
        // The search screen receives the publication id 3 in its extras.
        bundle.putInt("id_publication", 3)
        intent.putExtras(bundle)
        AppUtils.startActivityWithFadeSafe(context, intent)
      }
      true
    }

    // Any saved position other than 0 selects the second tab here; the pager position set further
    // down takes the saved position into account.
    when (PrefsHelper.getNewspaperTabPosition(context)) {
      0 -> binding.tabLayout.getTabAt(0)?.select()
      else -> binding.tabLayout.getTabAt(1)?.select()
    }

    // Registered before the menus are updated and the page is set, so the dispatcher also receives
    // the initial page change; it is unregistered in onDestroy.
    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    updateFlyingMenu()
    updateChangeDateMenuItem()
    updateLayoutMenuItem()
    val position = PrefsHelper.getNewspaperTabPosition(context)
    // When subscribed, saved positions 1 and 2 scroll to that page and anything else goes to page
    // 0. When not subscribed, only position 1 is kept, so a saved 2 falls back to page 0.
    if (PrefsHelper.isNewspaperSubscribed(context)) {
      when (position) {

        1 -> binding.viewPager.setCurrentItem(1, true)

        2 -> binding.viewPager.setCurrentItem(2, true)

        else -> binding.viewPager.currentItem = 0
      }
    } else if (position == 1) {
      binding.viewPager.setCurrentItem(1, true)
    } else {
      binding.viewPager.currentItem = 0
    }


    with(binding) {
      loadingView.hide()
      setupDrawer(nsDrawerLayout, nsDrawerLeft)
    }

    // drawerLayout is null-checked here, so the listener and the transparent scrim are added only
    // when the base class has a drawer.
    drawerLayout?.apply {
      addDrawerListener(SwitchDrawerListener(this@NewspaperActivity, 2))
      setScrimColor(AppUtils.getColorCompat(context, R.color.my_transparent))
    }

  }

  override fun onDestroy() {
    super.onDestroy()

    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
  }

  override fun onResume() {
    super.onResume()
    // Compares the subscription flag with the number of tabs built from the preference. For
    // example, a subscribed user shown only two titles gets a restarted screen, so the pager and
    // tabs are rebuilt with three.
    if (PrefsHelper.isNewspaperSubscribed(this) && titles.size == 2) {
      recreateActivity()

    } else if (!PrefsHelper.isNewspaperSubscribed(this) && titles.size == 3) {
      recreateActivity()
    }
  }


  /**
   * Opens whichever drawer holds the category list view.
   */
  private fun openCategoryDrawer() = with(binding) {
    categoryList.apply {
      nsDrawerLayout.openDrawer(this)
    }
  }

  override fun onCategorySelected(category: Category) {
    // postValue delivers the category to observers on a later main-thread pass, not within this
    // call.
    viewModel.timelineCategory.postValue(category)
    categoryAdapter.setSelectedCategoryId(category)
    binding.nsDrawerLayout.closeDrawer(GravityCompat.END)
  }

  override fun setCurrentCategory(category: Category) {
    viewModel.setCurrentCategory(category)
  }

  fun hideFlyingMenu() {
    with(binding) {
      // Only animates when the visibility actually changes, so repeated calls do not replay the
      // exit animation; showFlyingMenu follows the same rule.
      if (nsFlyingMenu.visibility == View.VISIBLE) {
        nsFlyingMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.exit_to_right))
        nsFlyingMenu.visibility = View.GONE
      }
    }
  }

  fun showFlyingMenu() {
    with(binding) {
      if (nsFlyingMenu.visibility != View.VISIBLE) {
        nsFlyingMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.enter_from_right))
        nsFlyingMenu.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Restarts the screen with no transition animations by finishing it and launching it again. It
   * reuses the current intent, or a fresh one for this class if that throws.
   */
  fun recreateActivity() {
    try {
      val intent = intent
      overridePendingTransition(0, 0)
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      finish()
      overridePendingTransition(0, 0)
      startActivity(intent)
    } catch (e: Exception) {
      val intent = Intent(this, NewspaperActivity::class.java)
      overridePendingTransition(0, 0)
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      finish()
      overridePendingTransition(0, 0)
      startActivity(intent)
    }
  }

  fun updateChangeDateMenuItem() {
    val position = PrefsHelper.getNewspaperTabPosition(context)

    // The date item is shown only for the timeline tab. That is position 1 when subscribed,
    // because the subscribe tab takes position 0, and position 0 when not subscribed.
    if (PrefsHelper.isNewspaperSubscribed(context)) {
      when (position) {
        1 -> binding.toolbar.menu.findItem(R.id.menu_ns_change_date).isVisible =
            true //1 timeline

        else -> binding.toolbar.menu.findItem(R.id.menu_ns_change_date).isVisible = false
      }
    } else { //Check current selected tab
      when (position) {
        0 -> binding.toolbar.menu.findItem(R.id.menu_ns_change_date).isVisible =
            true //0 timeline

        else -> binding.toolbar.menu.findItem(R.id.menu_ns_change_date).isVisible = false
      }
    }
  }

  fun updateLayoutMenuItem() {
    // Tablets never show the layout item. On other devices it is hidden only at one saved
    // position: 3 when subscribed and 2 when not.
    val isDeviceTablet = resources.getBoolean(R.bool.is_tablet)

    if (isDeviceTablet) {
      binding.toolbar.menu.findItem(R.id.menu_ns_layout).isVisible = false
    } else {
      val position = PrefsHelper.getNewspaperTabPosition(context)
      if (PrefsHelper.isNewspaperSubscribed(context)) { //if user is subscribed
        when (position) {
          3 -> binding.toolbar.menu.findItem(R.id.menu_ns_layout).isVisible = false
          else -> binding.toolbar.menu.findItem(R.id.menu_ns_layout).isVisible = true
        }
      } else {
        //Check current selected tab
        when (position) {
          2 -> binding.toolbar.menu.findItem(R.id.menu_ns_layout).isVisible = false
          else -> binding.toolbar.menu.findItem(R.id.menu_ns_layout).isVisible = true
        }
      }
    }
  }

  /**
   * Uses the same position mapping as updateChangeDateMenuItem: the button shows on the timeline
   * tab (1 when subscribed, 0 otherwise) and hides on every other tab.
   */
  fun updateFlyingMenu() {
    val position = PrefsHelper.getNewspaperTabPosition(context)

    if (PrefsHelper.isNewspaperSubscribed(context)) { //if user is subscribed
      when (position) {
        1 -> showFlyingMenu() //Timeline
        else -> hideFlyingMenu()
      }
    } else {
      //Check current selected tab
      when (position) {
        0 -> showFlyingMenu() //Timeline
        else -> hideFlyingMenu()
      }
    }
  }


  companion object {
    const val DEFAULT_POSITION = 0

    /** The to-top button posted away after a jump to the top. */
    @JvmStatic
    fun runPosted(activity: NewspaperActivity) = activity.binding.btnToTop.hide()

    /** The screen's views, for the tasks it runs in its lifecycle scope. */
    @JvmStatic
    fun bindingOf(activity: NewspaperActivity) = activity.binding

    /** Opens the left drawer, or closes it when open (the toolbar's navigation button). */
    @JvmStatic
    fun toggleDrawer(activity: NewspaperActivity) = with(activity.binding) {
      // drawerView is force-unwrapped, so this throws if the base class has not set it.
      if (nsDrawerLayout.isDrawerOpen(activity.drawerView!!)) nsDrawerLayout.closeDrawer(activity.drawerView!!)
      else nsDrawerLayout.openDrawer(activity.drawerView!!)
    }
  }
}
