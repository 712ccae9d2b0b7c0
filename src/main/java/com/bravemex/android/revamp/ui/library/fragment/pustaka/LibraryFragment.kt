/*
 * Shows the library as tabs, with a ViewPager2 of child fragments linked to a TabLayout, and a
 * floating action button whose icon and visibility follow the current tab and its content.
 * setupView builds the fragment list, adding an extra tab only when the "is_library" preference is
 * set, and restores the saved tab from shared preferences. Page changes flow through
 * pageChangeCallback into setTabPosition, which saves the index, posts a
 * ScreenPositionLibraryEvent and refreshes the button after a 100 ms delay. Tapping the button on
 * a Book, Zine or Newspaper tab whose publisher flag is off asks for confirmation and publishes a
 * RefreshButtonLibraryEvent carrying the selected items; this fragment subscribes to that event
 * itself to refresh the button. The fields tabPosition and fragments and the shared
 * PrefsHelper.sharedPreferences are the state these methods share, and onResume may show a
 * one-time hint about deleting items.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import showcase.GuideView
import app.base.MvpView
import app.binding.LibraryBinding
import category.LibraryCategory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravemex.android.R
import com.bravemex.android.revamp.event.OnReloadDataLibraryEvent
import com.bravemex.android.revamp.event.RefreshButtonLibraryEvent
import com.bravemex.android.revamp.event.ScreenPositionLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.LibraryNewspaperFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.LibraryZineFragment
import com.bravemex.android.revamp.utils.base.BaseFragment
import app.library2.LibraryScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.FragmentListAdapter
import pager.PageChangeCallback
import app.prefs.PrefsHelper
import app.library4.DatabaseRepository
import app.library3.LibraryPresenter

/**
 * Acts as its own MvpView, and get() hands the fragment itself back to the base class. It stays
 * registered on the default EventBus from setupView until onDestroy, so subscriber methods can run
 * while no view exists.
 */
class LibraryFragment :
    BaseFragment<LibraryBinding, MvpView, LibraryPresenter>(),
    MvpView {

    /**
     * Assigned only in setupView once a context is present; reading it before then throws because
     * it is lateinit.
     */
    lateinit var adapter: FragmentListAdapter

    /**
     * Index into fragments, first read from the "tag_library_tab_position" preference and then
     * kept in step by setTabPosition. Every fragments[tabPosition] lookup in this class expects it
     * to be within the list, which has five or six entries depending on "is_library".
     */
    private var tabPosition = 0

    /**
     * List order is tab order. The pager adapter, the tab titles and both index-to-screen tables
     * in this class depend on it.
     */
    private val fragments = ArrayList<Fragment>()

    // Set the current Item setter and save the current tab position
    private val pageChangeCallback = PageChangeCallback {
        // The Int it receives becomes the new tab index, so every page change is saved and
        // triggers a button refresh.
        setTabPosition(it)
    }

    /**
     * The button is hidden for LastRead, Alvinor and Download tabs, and for Book, Zine or
     * Newspaper tabs whose adapter is null or has no items. Otherwise the method may request a
     * reload, picks the icon and fades the button in. For example, a Zine tab with 3 items and no
     * stored "tag_library_zine_publisher" value gets the publisher icon, because
     * isPublisherEnabled defaults to true.
     */
    private fun setupFabButton(reloadData: Boolean) {
        // Reads the child that matches tabPosition at call time. The 100 ms delays elsewhere mean
        // the page may have changed again since the call was scheduled.
        val fragment = fragments[tabPosition]
        if (fragment is LibraryNewspaperFragment && (fragment.adapter?.itemCount ?: 0) == 0) {
            binding.fab.hide()
            return
        }
        if (fragment is LibraryZineFragment && (fragment.adapter?.itemCount ?: 0) == 0) {
            binding.fab.hide()
            return
        }
        if (fragment is LibraryBookFragment && (fragment.adapter?.itemCount ?: 0) == 0) {
            binding.fab.hide()
            return
        }
        if (fragment is LibraryLastReadFragment || fragment is LibraryAlvinorFragment || fragment is LibraryDownloadFragment) {
            binding.fab.hide()
            return
        }

        // With the current list the else branch is not reached, because the other three tab types
        // have already returned above.
        val category = when(fragment) {
            is LibraryNewspaperFragment -> LibraryCategory.NEWSPAPER
            is LibraryZineFragment -> LibraryCategory.ZINE
            is LibraryBookFragment -> LibraryCategory.BOOK
            else -> null
        }

        // Only setTabPosition passes true, so a reload event goes out once per page change and not
        // on resume or on refresh events.
        if (reloadData) {
            category?.run {
                EventBus.getDefault().post(OnReloadDataLibraryEvent(category))
            }
        }

        // Each content tab has its own preference key. The flag decides both the icon here and
        // whether a tap on the button opens the delete dialog.
        val isPublisher = when (fragment) {
            is LibraryNewspaperFragment -> isPublisherEnabled("tag_library_newspaper_publisher")
            is LibraryZineFragment -> isPublisherEnabled("tag_library_zine_publisher")
            is LibraryBookFragment -> isPublisherEnabled("tag_library_book_publisher")
            else -> false
        }

        if (isPublisher) {
            binding.fab.setImageResource(R.drawable.ic_publisher)
        } else {
            binding.fab.setImageResource(R.drawable.ic_delete)
        }

        // The fade-in animation is attached only when the button is currently GONE, so an already
        // visible button keeps its state without animating again.
        if (binding.fab.visibility == View.GONE) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            binding.fab.animation = anim
            binding.fab.show()
        }
    }

    /**
     * Creates the shared PrefsHelper.sharedPreferences from the "com.bravemex" file the first time
     * it is needed, then reads the flag with a default of true. It returns false when the fragment
     * has no context, so a detached fragment reports every tab as non-publisher.
     */
    fun isPublisherEnabled(key: String): Boolean {
        context?.let {
            if (PrefsHelper.sharedPreferences == null) {
                PrefsHelper.sharedPreferences = it.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            return PrefsHelper.sharedPreferences!!.getBoolean(key, true)
        }
        return false
    }

    /**
     * Looks up each required child view in a fixed order and records the current id in missingId
     * before each lookup. The first one that is absent is reported by resource name in a
     * NullPointerException, so a layout missing several views only names the first.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LibraryBinding {
        val view = inflater.inflate(R.layout.fragment_library, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.frag_lib_fab
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.frag_lib_fab)
        if (fab != null) {
            missingId = R.id.layout_showcase
            val layoutShowcase = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_showcase)
            if (layoutShowcase != null) {
                missingId = R.id.library_empty_text
                // The empty-state text and container must exist in the layout, but they are not
                // passed into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.library_empty_text) != null) {
                    missingId = R.id.library_empty_view
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.library_empty_view) != null) {
                        missingId = R.id.library_tabs
                        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.library_tabs)
                        if (tabs != null) {
                            missingId = R.id.library_view_pager
                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.library_view_pager)
                            if (pager != null) {
                                missingId = R.id.showcase_view
                                val showcaseView = ViewBindings.findChildViewById<ImageView>(view, R.id.showcase_view)
                                if (showcaseView != null) {
                                    // The cast requires the root of fragment_library to be a
                                    // CoordinatorLayout; any other root type throws a
                                    // ClassCastException here.
                                    return LibraryBinding(view as CoordinatorLayout, fab, layoutShowcase, tabs, pager, showcaseView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its qualified resource name, so the message
        // names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupView() {
        // The guard keeps a repeated setupView from registering twice. EventBus throws when the
        // same subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Bundle.getInt returns 0 for a missing key. When the Alvinor tab is absent, the stored
        // position is the argument minus one, so an incoming 3 is stored as 2.
        if (arguments != null) {
            arguments?.containsKey("position")
            context?.let {
                if (PrefsHelper.getSharedPrefs(it).getBoolean("is_library", false)) {
                    PrefsHelper.getSharedPrefs(it).edit()
                        .putInt("tag_library_tab_position", arguments?.getInt("position")!!)
                        .apply()
                } else {
                    // An incoming 0 becomes -1 and is clamped to 0, so it still selects the first
                    // tab.
                    PrefsHelper.getSharedPrefs(it).edit()
                        .putInt(
                            "tag_library_tab_position",
                            (arguments?.getInt("position")!! - 1).coerceAtLeast(0)
                        )
                        .apply()
                }
            }
        }

        // Without a context none of the pager setup runs, but the NEWSPAPER screen event at the
        // end is still posted.
        context?.let {
            if (PrefsHelper.sharedPreferences == null) {
                PrefsHelper.sharedPreferences = it.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            // The saved index is read under the same key that the arguments block and
            // setTabPosition write. It defaults to 0, the LastRead tab.
            tabPosition = PrefsHelper.sharedPreferences!!
                .getInt("tag_library_tab_position", 0)

            // Tab order is LastRead, Alvinor (only when "is_library" is set), Book, Zine,
            // Newspaper, Download. getScreenPositionLibrary, showDeleteOnboarding and the
            // tab-title arrays all index by this order, so a change here must be mirrored there.
            fragments.clear()
            fragments.add(LibraryLastReadFragment())
            if (PrefsHelper.sharedPreferences == null) {
                PrefsHelper.sharedPreferences = it.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            if (PrefsHelper.sharedPreferences!!.getBoolean("is_library", false)) {
                fragments.add(LibraryAlvinorFragment())
            }
            fragments.add(LibraryBookFragment())
            fragments.add(LibraryZineFragment())
            fragments.add(LibraryNewspaperFragment())
            fragments.add(LibraryDownloadFragment())

            // The adapter receives the same list object that setupFabButton and the click handler
            // index into, so all of them see the same tabs.
            adapter = FragmentListAdapter(fragments, requireActivity() as AppCompatActivity)
            binding.pager.adapter = adapter
            // The saved tab is selected before the TabLayoutMediator is attached, so the tab strip
            // starts on the same page.
            binding.pager.currentItem = tabPosition
            // Keeps one page on each side of the current one alive, so a neighbouring tab's
            // fragment and adapter can already exist when it is selected.
            binding.pager.offscreenPageLimit = 1
            binding.tabs.isSmoothScrollingEnabled = false
            // With swiping turned off, pages change only through the tabs or through code. Either
            // way the change reaches setTabPosition through the page callback.
            binding.pager.isUserInputEnabled = false

            // autoRefresh and smoothScroll are both off. Titles come from an array chosen by the
            // same "is_library" flag as the Alvinor tab, so each array must hold exactly one title
            // per fragment, in list order.
            TabLayoutMediator(
                binding.tabs, binding.pager,
                false,
                false
            ) { tab, position ->
                tab.text = it.resources.getStringArray(if (PrefsHelper.getSharedPrefs(it).getBoolean("is_library", false)) R.array.library_tab_pustaka else R.array.library_tab)[position]
            }
                .attach()

            // The first button setup and the screen event for the real tab are deferred by 100 ms
            // on the root view, which is why runViewPagerSetup checks again that the fragment is
            // still added.
            binding.root.postDelayed(::runViewPagerSetup, 100)
        }
        // Runs on every setupView no matter which tab is selected. Subscribers first see NEWSPAPER
        // and then, after the delay, the screen for the actual current page.
        EventBus.getDefault().post(ScreenPositionLibraryEvent(LibraryScreen.NEWSPAPER))
    }

    /**
     * Refreshes the button without a reload, then posts the screen for the pager's current item. A
     * fragment that was removed during the delay does nothing.
     */
    private fun runViewPagerSetup() {
        if (isAdded && context != null) {
            setupFabButton(false)
            if (!isDetached && isAdded && context != null) {
                EventBus.getDefault().post(ScreenPositionLibraryEvent(getScreenPositionLibrary()))
            }
        }
    }

    override fun setupData() {

    }

    /**
     * The tap reads the current tab and its publisher flag at click time. Only a Book, Zine or
     * Newspaper tab with the flag off reaches a delete dialog; on those tabs with the flag on the
     * tap does nothing.
     */
    override fun setupListeners() {
        binding.fab.setOnClickListener {
            val fragment = fragments[tabPosition]

            val category = when (fragment) {
                is LibraryNewspaperFragment -> LibraryCategory.NEWSPAPER
                is LibraryZineFragment -> LibraryCategory.ZINE
                is LibraryBookFragment -> LibraryCategory.BOOK
                else -> null
            }

            val isPublisher = when (fragment) {
                is LibraryNewspaperFragment -> isPublisherEnabled("tag_library_newspaper_publisher")
                is LibraryZineFragment -> isPublisherEnabled("tag_library_zine_publisher")
                is LibraryBookFragment -> isPublisherEnabled("tag_library_book_publisher")
                else -> false
            }

            if (!isPublisher) {
                if (category == LibraryCategory.NEWSPAPER) {
                    // The selection is read when the positive button is pressed, not when the
                    // button is tapped. If the user changes tabs while the dialog is open, the
                    // cast on the next line uses the tab current at that moment.
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.library_delete_title))
                        .setMessage(getString(R.string.library_delete_message))
                        .setPositiveButton(getString(R.string.library_delete_yes)) { dialog, which ->
                            requireContext().run {
                                val selectedItem = (fragments[tabPosition] as LibraryNewspaperFragment).adapter?.getSelectedItems()
                                // A null result means the Newspaper adapter does not exist yet, so
                                // a failure toast is shown and no event is published.
                                if (selectedItem == null) {
                                    Toast.makeText(requireContext(), getString(R.string.library_delete_failed_on_process), Toast.LENGTH_LONG).show()
                                    dialog.dismiss()
                                    return@setPositiveButton
                                }
                                // The apply block runs completely, including its finally clause,
                                // before the outer post is called. The same event object is
                                // therefore posted sticky first and then delivered a second time
                                // by post.
                                EventBus.getDefault()
                                    .post(
                                        RefreshButtonLibraryEvent(
                                            category = LibraryCategory.NEWSPAPER,
                                            type = RefreshButtonLibraryEvent.Type.REMOVE_ITEM
                                        ).apply {
                                            try {
                                                // Each non-null item is added, and removedItemType
                                                // is set only when the item at the last index is
                                                // non-null. With a selection of [a, null], a is
                                                // added but the type is never set to NEWSPAPER.
                                                selectedItem.forEachIndexed { index, data ->
                                                    if (data != null) {
                                                        addRemovedItem(data)
                                                        if (index == selectedItem.size.minus(1)) {
                                                            removedItemType = RefreshButtonLibraryEvent.RemoveItemType.NEWSPAPER
                                                        }
                                                    }
                                                }
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.library_delete_done_on_process),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } catch (e: Exception) {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.library_delete_failed_on_process),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } finally {
                                                // Also posted when adding the items throws, so the
                                                // event goes out holding whatever items were added
                                                // before the failure. The update subscriber later
                                                // removes the sticky copy.
                                                EventBus.getDefault().postSticky(this)
                                            }
                                        }
                                    )
                                // Closes the dialog only after the event is published. The
                                // negative button below closes it without touching the selection.
                                dialog.dismiss()
                            }
                        }
                        .setNegativeButton("Tidak") { dialog, which ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                } else if (category == LibraryCategory.ZINE) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.library_delete_title))
                        .setMessage(getString(R.string.library_delete_message))
                        .setPositiveButton(getString(R.string.library_delete_yes)) { dialog, which ->
                            requireContext().run {
                                // Same flow as the Newspaper branch, but with the Zine adapter and
                                // ZINE as category and removal type.
                                val selectedItem = (fragments[tabPosition] as LibraryZineFragment).adapter?.getSelectedItems()
                                if (selectedItem == null) {
                                    Toast.makeText(requireContext(), getString(R.string.library_delete_failed_on_process), Toast.LENGTH_LONG).show()
                                    dialog.dismiss()
                                    return@setPositiveButton
                                }
                                EventBus.getDefault()
                                    .post(
                                        RefreshButtonLibraryEvent(
                                            category = LibraryCategory.ZINE,
                                            type = RefreshButtonLibraryEvent.Type.REMOVE_ITEM
                                        ).apply {
                                            try {
                                                // As with newspapers, the ZINE removal type is set
                                                // only when the last selected entry is non-null.
                                                selectedItem.forEachIndexed { index, data ->
                                                    if (data != null) {
                                                        addRemovedItem(data)
                                                        if (index == selectedItem.size.minus(1)) {
                                                            removedItemType = RefreshButtonLibraryEvent.RemoveItemType.ZINE
                                                        }
                                                    }
                                                }
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.library_delete_done_on_process),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } catch (e: Exception) {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.library_delete_failed_on_process),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } finally {
                                                // As in the Newspaper branch, this sticky post
                                                // happens before the outer post, so subscribers
                                                // receive the event twice.
                                                EventBus.getDefault().postSticky(this)
                                            }
                                        }
                                    )
                                dialog.dismiss()
                            }
                        }
                        .setNegativeButton("Tidak") { dialog, which ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                } else if (category == LibraryCategory.BOOK) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.library_delete_title))
                        .setMessage(getString(R.string.library_delete_message))
                        .setPositiveButton(getString(R.string.library_delete_yes)) { dialog, which ->
                            requireContext().run {
                                // Same flow again, with the Book adapter and BOOK as category and
                                // removal type.
                                val selectedItem = (fragments[tabPosition] as LibraryBookFragment).adapter?.getSelectedItems()
                                if (selectedItem == null) {
                                    Toast.makeText(requireContext(), getString(R.string.library_delete_failed_on_process), Toast.LENGTH_LONG).show()
                                    dialog.dismiss()
                                    return@setPositiveButton
                                }
                                EventBus.getDefault()
                                    .post(
                                        RefreshButtonLibraryEvent(
                                            category = LibraryCategory.BOOK,
                                            type = RefreshButtonLibraryEvent.Type.REMOVE_ITEM
                                        ).apply {
                                            try {
                                                // BOOK is set as the removal type only when the last
                                                // selected entry is non-null.
                                                selectedItem.forEachIndexed { index, data ->
                                                    if (data != null) {
                                                        addRemovedItem(data)
                                                        if (index == selectedItem.size.minus(1)) {
                                                            removedItemType = RefreshButtonLibraryEvent.RemoveItemType.BOOK
                                                        }
                                                    }
                                                }
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.library_delete_done_on_process),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } catch (e: Exception) {
                                                Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.library_delete_failed_on_process),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } finally {
                                                // As in the other branches, the event is posted
                                                // sticky before it is posted normally.
                                                EventBus.getDefault().postSticky(this)
                                            }
                                        }
                                    )
                                dialog.dismiss()
                            }
                        }
                        .setNegativeButton("Tidak") { dialog, which ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                } else {
                    // Reached when the current tab is LastRead, Alvinor or Download, for example
                    // if the button is tapped before it hides. The dialog shows only the failure
                    // title and an Ok button.
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.library_delete_failed_on_process))
                        .setPositiveButton("Ok") { dialog, which ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                }
            }
        }

        // Paired with the unregister in onDestroyView, so each view has exactly one registration
        // of the same callback object.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun createPresenter(): LibraryPresenter {
        // The presenter type is satisfied by a DatabaseRepository instance.
        return DatabaseRepository()
    }

    override fun get(): Any {
        return this
    }

    override fun getScreenName(): String {
        return getString(R.string.library)
    }

    override fun onDestroy() {
        // Ends the registration made in setupView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Steps run in this order: the screen event, built from the pager's currentItem rather than
     * from position, then saving position, then updating tabPosition. The button refresh with a
     * reload comes last, after 100 ms.
     */
    fun setTabPosition(position: Int) {
        // Post pager change event
        EventBus.getDefault().post(
            ScreenPositionLibraryEvent(
                getScreenPositionLibrary()
            )
        )

        // Save tab position to preference
        context?.run {
            // Same lazy creation of the shared preferences as in isPublisherEnabled, so the save
            // works even if nothing has created them yet.
            if (PrefsHelper.sharedPreferences == null) {
                PrefsHelper.sharedPreferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val sharedPreferences = PrefsHelper.sharedPreferences!!
            sharedPreferences.edit().putInt("tag_library_tab_position", position).apply()
        }

        // Set current tab position
        tabPosition = position

        // Refresh fab button
        binding.root.postDelayed({ setupFabButton(true) }, 100)
    }

    /**
     * Indices mirror the fragment list. With the Alvinor tab present every later tab shifts up by
     * one. Any index past the known tabs, or a missing context, maps to DOWNLOADED.
     */
    private fun getScreenPositionLibrary(): LibraryScreen {
        // For example, a current item of 3 maps to ZINE when "is_library" is true and to NEWSPAPER
        // when it is false.
        return context?.let {
            if (PrefsHelper.sharedPreferences == null) {
                PrefsHelper.sharedPreferences = it.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            when {
                PrefsHelper.sharedPreferences!!
                    .getBoolean("is_library", false) -> {
                    // Here the ALVINOR entry takes index 1 and moves Book, Zine and Newspaper to 2
                    // through 4, while Download falls to the else branch at 5.
                    when (binding.pager.currentItem) {
                        0 -> LibraryScreen.LAST_READ
                        1 -> LibraryScreen.ALVINOR
                        2 -> LibraryScreen.BOOK
                        3 -> LibraryScreen.ZINE
                        4 -> LibraryScreen.NEWSPAPER
                        else -> LibraryScreen.DOWNLOADED
                    }
                }
                else -> {
                    // Here index 4 is Download, again covered by the else branch.
                    when (binding.pager.currentItem) {
                        0 -> LibraryScreen.LAST_READ
                        1 -> LibraryScreen.BOOK
                        2 -> LibraryScreen.ZINE
                        3 -> LibraryScreen.NEWSPAPER
                        else -> LibraryScreen.DOWNLOADED
                    }
                }
            }
        } ?: LibraryScreen.DOWNLOADED
    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes the button without a reload and then considers the delete hint.
        // Both steps wait 100 ms and are skipped if the fragment was detached in the meantime.
        binding.root.postDelayed({
            if (isAdded && context != null) {
                setupFabButton(false)
                showDeleteOnboarding()
            }
        }, 100)
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView so the binding is still usable when the pager is
        // reached.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread. Because this fragment is registered, it also receives the events it
     * publishes from the delete dialog, once from the sticky post and once from the normal post. A
     * sticky event still stored when register is called is delivered right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(eventButton: RefreshButtonLibraryEvent) {
        setupFabButton(false)
        // Removing the sticky copy keeps it from being delivered again the next time any
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(eventButton)
    }

    /**
     * First works out whether the current tab has any content, choosing the checks by "is_library"
     * and tabPosition. Download, and any other index outside the listed cases, counts as having
     * nothing. The hint is then shown once, anchored on showcaseView.
     */
    fun showDeleteOnboarding() {
        context?.let { context ->
            when {
                PrefsHelper.getSharedPrefs(context).getBoolean("is_library", false) -> {
                    when(tabPosition) {
                        0 -> {
                            val fragment = fragments[tabPosition] as LibraryLastReadFragment
                            fragment.adapter?.itemCount ?: 0 > 0
                        }
                        1 -> {
                            // Unlike the other tabs, the Alvinor adapter is read without a null
                            // check.
                            val fragment = fragments[tabPosition] as LibraryAlvinorFragment
                            fragment.adapter.itemCount > 0
                        }
                        2 -> {
                            val fragment = fragments[tabPosition] as LibraryBookFragment
                            fragment.adapter?.itemCount ?: 0 > 0
                        }
                        3 -> {
                            val fragment = fragments[tabPosition] as LibraryZineFragment
                            fragment.adapter?.itemCount ?: 0 > 0
                        }
                        4 -> {
                            val fragment = fragments[tabPosition] as LibraryNewspaperFragment
                            fragment.adapter?.itemCount ?: 0 > 0
                        }
                        else -> false
                    }
                }
                else -> {
                    // Without the Alvinor tab, Book moves to index 1. Here emptiness is read from
                    // the adapter's data list, and a null list counts as empty.
                    when(tabPosition) {
                        0 -> {
                            val fragment = fragments[tabPosition] as LibraryLastReadFragment
                            fragment.adapter?.run {
                                dataList?.run { size > 0 } ?: false
                            } ?: false
                        }
                        1 -> {
                            val fragment = fragments[tabPosition] as LibraryBookFragment
                            fragment.adapter?.run {
                                libraryDatas?.run { size > 0 } ?: false
                            } ?: false
                        }
                        2 -> {
                            val fragment = fragments[tabPosition] as LibraryZineFragment
                            fragment.adapter?.run {
                                libraryDatas?.run { size > 0 } ?: false
                            } ?: false
                        }
                        3 -> {
                            val fragment = fragments[tabPosition] as LibraryNewspaperFragment
                            fragment.adapter?.run {
                                libraryDatas?.run { size > 0 } ?: false
                            } ?: false
                        }
                        else -> false
                    }
                }
            }.also {
                // Because also is inline, this return leaves showDeleteOnboarding itself. For
                // example, a flag that is still false and a Book tab with 2 items lets the hint
                // through, while either a stored flag or an empty tab stops it.
                if (PrefsHelper.getSharedPrefs(context).getBoolean("tag_onboarding_library_delete", false) || !it) return
            }
            // The showcase container stays visible until the guide's listener hides it again.
            binding.layoutShowcase.visibility = View.VISIBLE
            val showcase = GuideView(context, binding.showcaseView)
            showcase.titleGravity = Gravity.CENTER_HORIZONTAL
            showcase.contentGravity = Gravity.CENTER_HORIZONTAL
            val scale = context.resources.displayMetrics.density
            showcase.setTitle("Hapus Edisi")
            showcase.setContentText("Kamu dapat menghapus edisimu dengan menekan edisi tersebut")
            showcase.setTitleTextSize(14)
            showcase.setContentTextSize(12)
            // Dismissing the guide hides the container and stores the flag that the check above
            // reads, so the hint appears at most once.
            showcase.setListener {
                binding.layoutShowcase.visibility = View.GONE
                PrefsHelper.getSharedPrefs(context).edit()
                    .putBoolean("tag_onboarding_library_delete", true)
                    .apply()
            }
            showcase.show()
        }
    }
}
