/*
 * Shows newspapers from the host activity's database in a grid, grouped by publisher or by date
 * according to the "lib_np_group" preference. A reload event of type 1 flips that preference and
 * redraws. reloadNewspapers runs when the view is created and on every resume, and pads the list
 * with placeholder entries to fill the last grid row. On resume, pull-to-refresh is enabled only
 * while AppUtils.connected is true.
 */
package com.bravemex.android.library;

import app.callbacks.AppScope;

import app.library.DatabaseProvider;
import app.library.NewspaperAdapter;
import app.core3.AppUtils;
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

import com.bravemex.android.R;
import com.bravemex.android.common.BaseFragment;
import com.bravemex.android.event.OnReloadDataLibraryEvent;
import com.bravemex.db.LibraryData;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class LibraryNewspaperFragment extends BaseFragment {

	public SwipeRefreshLayout swipeRefresh;
	public LinearLayout emptyView;
	public TextView emptyCaption;
	public View loadingHolder;
	public NewspaperAdapter adapter;
	/**
	 * Set in onAttach; reloadNewspapers returns early while it is null.
	 */
	public DatabaseProvider activityInterface;

	/**
	 * The string "1" means grouped by publisher; any other stored value, or none, means grouped by
	 * date.
	 */
	public static boolean isGroupByPublisher() {
		return PrefUtil.getString("lib_np_group", "0").equals("1");
	}

	public static void setGroupByPublisher(boolean groupByPublisher) {
		PrefUtil.putString("lib_np_group", groupByPublisher ? "1" : "0");
	}

	@Override
	public void onAttach(Context context) {
		// Registration happens before super.onAttach here, and onDetach undoes it.
		EventBus.getDefault().register(this);
		super.onAttach(context);

		try {
			// The host must implement DatabaseProvider, or a ClassCastException with a fixed
			// message is thrown.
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
		// Only type 1 flips the newspaper grouping and redraws.
		if (event.type == 1) {
			setGroupByPublisher(!isGroupByPublisher());
			reloadNewspapers();
		}

		// Every delivered event is removed from the sticky cache, whatever its type, so later
		// registrations do not receive it again.
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.library_fragment_content, container, false);
		swipeRefresh = view.findViewById(R.id.frag_lib_swipe_refresh);
		loadingHolder = view.findViewById(R.id.frag_loading_holder);
		emptyCaption = view.findViewById(R.id.text_empty_caption);
		emptyView = view.findViewById(R.id.library_empty_view);

		swipeRefresh.setOnRefreshListener(
				new AppScope(this, 19)
		);

		// requireActivity throws IllegalStateException when there is no host, and the cast
		// requires an AppCompatActivity host.
		adapter = new NewspaperAdapter((AppCompatActivity) requireActivity());
		adapter.setMinItemForShowingFolder(0);

		final RecyclerView recyclerView = view.findViewById(R.id.frag_lib_recycle_view);
		int colCount = getResources().getInteger(R.integer.column_count);

		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), colCount);

		if (recyclerView != null) {
			recyclerView.setHasFixedSize(true);
			recyclerView.setClipToPadding(false);
			recyclerView.setLayoutManager(layoutManager);
			((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

			recyclerView.setAdapter(adapter);
		}

		this.reloadNewspapers();
		return view;
	}

	public final void reloadNewspapers() {
		// The indicators are cleared before any early return, so they are hidden whatever happens
		// below.
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(false);
		}
		if (loadingHolder != null) {
			loadingHolder.setVisibility(View.GONE);
		}

		// The adapter is null until onCreateView runs, so an event arriving before then only
		// clears the indicators.
		if (activityInterface == null || adapter == null) {
			return;
		}

		List<LibraryData> data = isGroupByPublisher() ?
				activityInterface.getDatabase().getNewspaperByPublisher() :
				activityInterface.getDatabase().getNewspaperByDate();

		// A null or empty result gives the adapter a fresh empty list, so items from an earlier
		// load are dropped before the empty view shows.
		if (data == null || data.size() <= 0) {
			adapter.setNewspapers(new ArrayList<LibraryData>());
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.VISIBLE);
			emptyCaption.setText("Pustaka koran kosong");
			return;
		}
		emptyView.setVisibility(View.GONE);

		//menambah dummy item baru
		int colCount = getResources().getInteger(R.integer.column_count);
		// Example: 4 columns and 10 newspapers give check 2, so two placeholders bring the count
		// to 12. The database list is changed in place.
		int check = data.size() % colCount;

		if (check > 0) {
			for (int i = 0, loop = colCount - check; i < loop; i++) {
				data.add(new LibraryData("newspaper"));
			}
		}

		adapter.setNewspapers(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (swipeRefresh != null) {
			// Pull-to-refresh follows connectivity as read at resume time; nothing here updates it
			// while the fragment stays resumed.
			if (AppUtils.connected.get()) {
				swipeRefresh.setEnabled(true);
			} else {
				swipeRefresh.setEnabled(false);
			}
		}

		this.reloadNewspapers();
	}

}
