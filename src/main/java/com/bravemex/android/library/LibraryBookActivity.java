/*
 * Shows, in a grid, the downloaded books of one publisher given by the LibraryData in the
 * "libDataBook" extra, and finishes at once if that extra is missing. The list is read again from
 * the database on every resume and on each RefreshLibraryEvent, which is delivered on the main
 * thread. The activity stays registered for "com.bravemex.library_sync" broadcasts and on the
 * EventBus from creation until onDestroy. The swipe-to-refresh listener is a ViewDispatcher built
 * with this activity.
 */
package com.bravemex.android.library;

import app.ui.ViewDispatcher;

import app.download.DownloadReceiver;

import app.ui.base.BaseActivity;

import app.library.BookAdapter;
import app.library.ClickHandler;

import app.core3.DownloadUtils;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.revamp.event.RefreshLibraryEvent;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryBookActivity extends BaseActivity {
	public MaterialToolbar toolbar;
	public LibraryData library;
	public BookAdapter bookAdapter;
	public SwipeRefreshLayout swipeRefresh;
	public static final int DEFAULT_VALUE = 0;
	public final DownloadReceiver syncReceiver = new DownloadReceiver(this, 3);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.library_detail);
		library = getIntent().getParcelableExtra("libDataBook");
		toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new ClickHandler(this, 0));

		if (library == null) {
			finish();
			return;
		}

		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
				new IntentFilter("com.bravemex.library_sync"));
		EventBus.getDefault().register(this);

		toolbar.setTitle(library.client_name);

		bookAdapter = new BookAdapter(this);


		RecyclerView rv = findViewById(R.id.library_detail_recycle_view);
		rv.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.column_count)));
		rv.setHasFixedSize(true);
		rv.setClipToPadding(false);
		((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);

		rv.setAdapter(bookAdapter);



		swipeRefresh = findViewById(R.id.library_detail_swipe_refresh);
		swipeRefresh.setOnRefreshListener(new ViewDispatcher(this, 14));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshData(RefreshLibraryEvent event) {
		loadBooks();
		// Removes the event as a sticky event after the reload, so a later registration does not
		// receive it again.
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadBooks();
	}

	/**
	 * Stops the refresh spinner first, then loads the books for the publisher's client_id. When
	 * there is no database the adapter keeps its current list; a null or empty result is passed on
	 * unchanged.
	 */
	public final void loadBooks() {
		swipeRefresh.setRefreshing(false);


		MyDatabase db = DownloadUtils.getDb();
		if (db != null) {
			List<LibraryData> books = db.getBookPublisher(library.client_id);
			if (books != null && books.size() > 0) {
				int columnCount = getResources().getInteger(R.integer.column_count);
				// Pads the last grid row: with 3 columns and 7 books the remainder is 1, so 2
				// placeholder items are added to reach 9.
				int remainder = books.size() % columnCount;
				if (remainder > 0) {
					// pad the last grid row with empty placeholder items
					for (int i = 0; i < (columnCount - remainder); i++) {
						books.add(new LibraryData("books"));
					}
				}
			}
			bookAdapter.setBooks(books);

		}

	}
}
