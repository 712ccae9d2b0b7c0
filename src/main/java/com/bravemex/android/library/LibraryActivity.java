/*
 * Runs the library screen: a ViewPager with a tab strip, a floating filter button and a reload
 * menu item. onCreate sets up the toolbar and drawer, builds the tabs only when the download
 * database exists, registers syncReceiver, and marks the first sync as started before calling
 * ApiConsumer.syncAll. updateFab links the current page to the button icon and to an
 * OnReloadDataLibraryEvent on the EventBus, with type 1, 2 or 3 for the newspaper, zine and book
 * page. The reload item opens the publisher download screen that matches the page on show.
 */
package com.bravemex.android.library;

import app.download.BackNavigationClickListener;
import listeners.DefaultSelectionListener;
import app.download.DownloadReceiver;

import app.ui.base.BaseActivity;

import app.library.LibraryPagerAdapter;
import app.library.PageChangeListener;
import app.library.DatabaseProvider;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.core3.AppUtils;
import app.core3.DownloadUtils;
import app.core3.PrefUtil;
import app.core3.ToolbarHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.event.OnReloadDataLibraryEvent;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiConsumer;
import com.bravemex.ui.MyPagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Library screen with newspaper, zine and book tabs. It starts one full sync when created and
 * listens for "com.bravemex.library_sync" broadcasts.
 */
public class LibraryActivity extends BaseActivity implements DatabaseProvider {
	public static final int DEFAULT_VALUE = 0;
	public MyPagerSlidingTabStrip tabStrip;
	public ViewPager viewPager, tipsPager;
	public ArrayList<Fragment> fragments;
	public ArrayList<String> titles;
	public MyDatabase database;
	public LibraryPagerAdapter pagerAdapter;
	public FloatingActionButton fab;
	public MenuItem reloadItem;
	public View emptyView;
	/**
	 * synced guards the sync started in onCreate, and canReload reads it; syncing and syncState
	 * are set when that sync begins.
	 */
	public boolean synced = false, syncing = false;
	public int syncState = 0;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it stays registered for the
	 * activity's lifetime.
	 */
	public final DownloadReceiver syncReceiver = new DownloadReceiver(this, 2);
	public LibraryZineFragment zineFragment;
	public LibraryBookFragment bookFragment;
	public LibraryNewspaperFragment newspaperFragment;



	/**
	 * True only when AppUtils reports a connection and synced is still false; once onCreate has
	 * started the sync, this returns false.
	 */
	public boolean canReload() {
		if (!AppUtils.connected.get() || synced) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onBackPressed() {
		// Back always goes to MainActivity with a fade and finishes this screen, instead of
		// popping the back stack.
		AppUtils.startActivityWithFade(this, new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_library);
		setupDrawer((DrawerLayout) findViewById(R.id.library_drawer_layout), findViewById(R.id.library_drawer));
		tipsPager = findViewById(R.id.library_tips);
		tabStrip = findViewById(R.id.library_tabs);
		viewPager = findViewById(R.id.library_view_pager);
		emptyView = findViewById(R.id.library_empty_view);
		fab = findViewById(R.id.frag_lib_fab);
		ToolbarHelper toolbarHelper = new ToolbarHelper(this);
		toolbarHelper.setTitle(getResources().getString(R.string.library));
		ActionBar actionBar = toolbarHelper.actionBar;
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(toolbarHelper.homeIndicatorRes);
			toolbarHelper.actionBar.setDisplayHomeAsUpEnabled(true);
		}

		//set DB
		database = DownloadUtils.getDb();
		// Without a database no tabs are built, so fragments, pagerAdapter and the fab listener
		// stay unset and the dialog is shown instead.
		if (database == null) {
			AppUtils.showConfirmDialogCancelable(this, "Error", "tutup lah", "ok", new DefaultSelectionListener(this, 14), false);
		} else {
			setupTabs();
		}

		// Registration happens whether or not the database exists, which keeps it paired with the
		// unconditional unregister in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
				new IntentFilter("com.bravemex.library_sync"));


		// synced is set before syncAll is called, so this block starts the sync only once for each
		// activity instance.
		if (!synced) {
			synced = true;
			syncState = 0;
			syncing = true;
			// If the menu already exists, the reload item's action view is replaced by a syncing
			// icon with 8dp padding on every side.
			if (reloadItem != null) {
				int dp8 = AppUtils.dpToPx(8.0F);
				ImageView refreshImg = new ImageView(this);
				refreshImg.setImageResource(R.drawable.ic_library_syncing);
				refreshImg.setPadding(dp8, dp8, dp8, dp8);
				reloadItem.setActionView(refreshImg);
			}
			ApiConsumer.syncAll();
		}


	}

	/**
	 * Always adds the three fragments in the order newspaper, zine, book, at positions 0, 1 and 2;
	 * the lists read from the database do not change which tabs appear.
	 */
	public final void setupTabs()
	{
		fragments = new ArrayList<>();
		titles = new ArrayList<>();

		List<LibraryData> zines = database.getLibraryData("zines", true);
		List<LibraryData> books = database.getLibraryData("books", true);
		List<LibraryData> newspapers = database.getLibraryData("newspaper", false);

		if (zines != null) {
		 zines.size();
		}
		if (books != null) {
			books.size();
		}

		if (newspapers != null) {
			newspapers.size();
		}

			newspaperFragment = new LibraryNewspaperFragment();
			fragments.add(newspaperFragment);
			titles.add(getString(R.string.newspaper));

			zineFragment = new LibraryZineFragment();
			fragments.add(zineFragment);
			titles.add(getString(R.string.zines));

			bookFragment = new LibraryBookFragment();
			fragments.add(bookFragment);
			titles.add(getString(R.string.book));

		if (fragments.size() != 0) {
			emptyView.setVisibility(View.GONE);
			tabStrip.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.VISIBLE);

			pagerAdapter = new LibraryPagerAdapter(this, getSupportFragmentManager());
			// The last tab is stored as a string preference and parsed here; with no stored value
			// the first tab, newspapers, opens.
			int lastTab = Integer.parseInt(PrefUtil.getString("librarySelectedIndex", "0"));
			viewPager.setAdapter(pagerAdapter);
			tabStrip.setViewPager(viewPager);
			viewPager.setCurrentItem(lastTab);
			// The listener is added after the tab is restored, and updateFab(false, false) then
			// matches the icon to the restored page without posting an event or fading the button
			// in.
			viewPager.addOnPageChangeListener(new PageChangeListener(this, 0));
			updateFab(false, false);
			fab.setOnClickListener(new BackNavigationClickListener(this, 29));
		}
	}

	/**
	 * Finds which tab the current page is and, for that tab, may post a reload event and picks the
	 * filter icon by whether that tab groups by publisher. The button fades in only when visible
	 * is true and it is currently GONE. With three fragments the zine and book pages are 1 and 2;
	 * with any other count they are 2 and 3. A page that matches none of these fades the button
	 * out. For example, with three tabs and page 2 showing, the event type is 3 and the icon
	 * follows LibraryBookFragment.
	 */
	public void updateFab(boolean visible, boolean sendEvent) {
		int zinePos, bookPos;
		if (fragments.size() == 3) {
			zinePos = 1;
			bookPos = 2;
		} else {
			zinePos = 2;
			bookPos = 3;
		}


		if (viewPager.getCurrentItem() == 0) {
			if (sendEvent) {
				OnReloadDataLibraryEvent event = new OnReloadDataLibraryEvent();
				event.type = 1;
				EventBus.getDefault().post(event);
			}

			if (LibraryNewspaperFragment.isGroupByPublisher()) {
				fab.setImageResource(R.drawable.filter_new);
			} else {
				fab.setImageResource(R.drawable.ic_news_filter);
			}

			if (visible && fab.getVisibility() == View.GONE) {
				fab.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
				fab.show();
			}
		} else if (viewPager.getCurrentItem() == zinePos) {
			if (sendEvent) {
				OnReloadDataLibraryEvent event = new OnReloadDataLibraryEvent();
				event.type = 2;
				EventBus.getDefault().post(event);
			}

			if (LibraryZineFragment.isGroupByPublisher()) {
				fab.setImageResource(R.drawable.filter_new);
			} else {
				fab.setImageResource(R.drawable.ic_news_filter);
			}

			if (visible && fab.getVisibility() == View.GONE) {
				fab.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
				fab.show();
			}
		} else if (viewPager.getCurrentItem() == bookPos) {
			if (sendEvent) {
				OnReloadDataLibraryEvent event = new OnReloadDataLibraryEvent();
				event.type = 3;
				EventBus.getDefault().post(event);
			}

			if (LibraryBookFragment.isGroupByPublisher()) {
				fab.setImageResource(R.drawable.filter_new);
			} else {
				fab.setImageResource(R.drawable.ic_news_filter);
			}

			if (visible && fab.getVisibility() == View.GONE) {
				fab.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
				fab.show();
			}
		}
		else {
			fab.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
			fab.hide();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.menu_library, menu);

		reloadItem = menu.findItem(R.id.menu_library_reload);
		if (reloadItem != null) {
			if (!AppUtils.connected.get()) {
				reloadItem.setVisible(false);
			} else {
				reloadItem.setVisible(true);
			}
		}


		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (getDrawerLayout().isDrawerOpen(getDrawerView())) {
					getDrawerLayout().closeDrawer(getDrawerView());
				} else {
					getDrawerLayout().openDrawer(getDrawerView());
				}

				break;
			case R.id.menu_library_reload:
				// Gets the fragment for the current page; anything that is not a newspaper or zine
				// fragment opens the book publisher download screen.
				Fragment f = pagerAdapter.getItem(viewPager.getCurrentItem());
				if (f instanceof LibraryNewspaperFragment) {
					AppUtils.startActivityWithFade(this, new Intent(this, LibraryNewspaperPublisherDownloadActivity.class));
				} else if (f instanceof LibraryZineFragment) {
					AppUtils.startActivityWithFade(this, new Intent(this, LibraryZinePublisherDownloadActivity.class));
				} else {
					AppUtils.startActivityWithFade(this, new Intent(this, LibraryBookPublisherDownloadActivity.class));
				}
				break;
		}

		// Both handled cases still go on to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	public void hideTipsClick(View view) {
		tipsPager.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate, which happens on every creation.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the reload item only while connected, checked again on every resume, as
		// onCreateOptionsMenu does when the menu is first built.
		if (AppUtils.connected.get()) {
			if (reloadItem != null) {
				reloadItem.setVisible(true);
			}
		} else {
			if (reloadItem != null) {
				reloadItem.setVisible(false);
			}
		}
	}

	@Override
	public MyDatabase getDatabase() {
		return database;
	}
}
