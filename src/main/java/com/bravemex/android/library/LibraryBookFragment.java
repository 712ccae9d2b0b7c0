/*
 * Shows the user's books from the host activity's database in a grid, grouped by publisher or not
 * according to the "lib_book_group" preference. The host is captured in onAttach, and the fragment
 * listens on the default EventBus while attached. A reload event of type 3 flips the grouping and
 * redraws. reloadBooks runs when the view is created and on every resume. It reads the chosen
 * query, shows an empty view when nothing comes back, and otherwise pads the list with placeholder
 * entries so the last grid row is full.
 */
package com.bravemex.android.library;

import app.callbacks.AppScope;

import app.library.ClickHandler;
import app.library.BookAdapter;
import app.library.DatabaseProvider;
import app.core3.PrefUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.common.BaseFragment;
import com.bravemex.android.event.OnReloadDataLibraryEvent;
import com.bravemex.db.LibraryData;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class LibraryBookFragment extends BaseFragment {

	public SwipeRefreshLayout swipeRefreshLayout;
	public LinearLayout emptyView;
	public TextView emptyCaption;
	public View loadingHolder;
	public FloatingActionButton fab;
	public BookAdapter adapter;
	/**
	 * Set in onAttach; reloadBooks reads the database through it and returns early while it is
	 * null.
	 */
	public DatabaseProvider activityInterface;

	/**
	 * The flag is stored as the string "1" or "0"; any other stored value, or none, reads as not
	 * grouped.
	 */
	public static boolean isGroupByPublisher() {
		return PrefUtil.getString("lib_book_group", "0").equals("1");
	}

	public static void setGroupByPublisher(boolean groupByPublisher) {
		PrefUtil.putString("lib_book_group", groupByPublisher ? "1" : "0");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Registered on attach and unregistered in onDetach, so reload events reach this fragment
		// only while it is attached.
		EventBus.getDefault().register(this);

		try {
			// The host must implement DatabaseProvider; otherwise the cast failure is rethrown as
			// a ClassCastException with a fixed message.
			activityInterface = (DatabaseProvider) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Must implement LibraryActivityInterface");
		}
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onReloadData(OnReloadDataLibraryEvent event) {
		// Only type 3 flips the book grouping and redraws; other types reach only the sticky
		// removal below.
		if (event.type == 3) {
			setGroupByPublisher(!isGroupByPublisher());
			reloadBooks();
		}
		// Every delivered event is removed from the sticky cache, whatever its type, so it is not
		// delivered again to a later registration.
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadBooks();
	}

	public final void reloadBooks() {
		// The indicators are cleared first so they end up hidden even when the method returns
		// early below.
		if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
		if (loadingHolder != null) loadingHolder.setVisibility(View.GONE);

		// The adapter is null until onCreateView runs, so a reload event arriving before then only
		// clears the indicators.
		if (activityInterface == null || adapter == null) {
			return;
		}
        List<LibraryData> data = isGroupByPublisher() ?
                activityInterface.getDatabase().getBookByPublisher() :
                activityInterface.getDatabase().getBook();

		// A null or empty result gives the adapter a fresh empty list, so items from an earlier
		// load disappear.
		if (data == null || data.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
			emptyCaption.setText("Pustaka buku kosong");
			adapter.setBooks(new ArrayList<LibraryData>());
			adapter.notifyDataSetChanged();
			return;
		}

		//menambah dummy item baru
		int colCount = getResources().getInteger(R.integer.column_count);
		// With 3 columns and 7 books, check is 1, so two placeholders are added and the adapter
		// gets 9 items; with 6 books nothing is added. The database list is changed in place, so
		// it must support add.
		int check = data.size() % colCount;

		if (check > 0) {
            for (int i = 0, loop = colCount - check; i < loop; i++) {
                data.add(new LibraryData("books"));
            }
		}

		emptyView.setVisibility(View.GONE);
		adapter.setBooks(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.library_fragment_content, container, false);
		swipeRefreshLayout = view.findViewById(R.id.frag_lib_swipe_refresh);
		emptyCaption = view.findViewById(R.id.text_empty_caption);
		emptyView = view.findViewById(R.id.library_empty_view);

		swipeRefreshLayout.setOnRefreshListener(
				new AppScope(this, 18)
		);

		AppCompatActivity activity = (AppCompatActivity) getActivity();
		adapter = new BookAdapter(activity);

		final RecyclerView recyclerView = view.findViewById(R.id.frag_lib_recycle_view);
		if (recyclerView != null) {
			recyclerView.setHasFixedSize(true);
			recyclerView.setClipToPadding(false);

			int colCount = getResources().getInteger(R.integer.column_count);
			GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), colCount);

			recyclerView.setLayoutManager(layoutManager);
			((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
			recyclerView.setAdapter(adapter);
		}

		fab = view.findViewById(R.id.frag_lib_fab);
		if (fab != null) {
			final boolean byPublisher = isGroupByPublisher();

			// The icon matches the grouping at view creation only; onReloadData does not change
			// it, and the button is hidden right after.
			if (byPublisher) {
				fab.setImageResource(R.drawable.filter_new);
			} else {
				fab.setImageResource(R.drawable.ic_news_filter);
			}
			fab.setOnClickListener(
					new ClickHandler(this, 1)
			);
			fab.hide();
		}

		loadingHolder = view.findViewById(R.id.frag_loading_holder);

		// The first load happens here, once the adapter and views exist.
		reloadBooks();

		return view;
	}

}
