/*
 * Shows zines from the host activity's database in a grid, grouped by publisher or by month
 * according to the "lib_zine_group" preference. A reload event of type 2 flips the preference and
 * redraws. reloadZines runs when the view is created and on every resume. It shows the empty view
 * for a null or empty result, and otherwise pads the list with placeholders so the last grid row
 * is full. On resume, pull-to-refresh is enabled only while AppUtils.connected is true.
 */
package com.bravemex.android.library;

import app.callbacks.AppScope;

import app.library.ClickHandler;
import app.library.DatabaseProvider;
import app.library.LibraryZineAdapter;
import app.core3.AppUtils;
import app.core3.PrefUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.event.OnReloadDataLibraryEvent;
import com.bravemex.db.LibraryData;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class LibraryZineFragment extends Fragment {

	public SwipeRefreshLayout swipeRefresh;
    public View loadingHolder;
	public FloatingActionButton fab;
	public LinearLayout emptyView;
    public TextView emptyCaption;
	public LibraryZineAdapter adapter;
	/**
	 * Set in onAttach; reloadZines reads the database through it and returns early while it is
	 * null.
	 */
	public DatabaseProvider activityInterface;

	/**
	 * The string "1" means grouped by publisher; any other stored value, or none, means grouped by
	 * month.
	 */
	public static boolean isGroupByPublisher() {
		return PrefUtil.getString("lib_zine_group", "0").equals("1");
	}

	public static void setGroupByPublisher(boolean groupByPublisher) {
		PrefUtil.putString("lib_zine_group", groupByPublisher ? "1" : "0");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Registered after super.onAttach and unregistered in onDetach, so events arrive only
		// while the fragment is attached.
		EventBus.getDefault().register(this);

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
		// Only type 2 flips the zine grouping and redraws.
		if (event.type == 2) {
			setGroupByPublisher(!isGroupByPublisher());
            reloadZines();
		}

		// Every delivered event is removed from the sticky cache, whatever its type, so later
		// registrations do not receive it again.
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (swipeRefresh != null) {
			// Connectivity is read once per resume; the refresh gesture keeps that state until the
			// next resume.
			if (AppUtils.connected.get()) {
				swipeRefresh.setEnabled(true);
			} else {
				swipeRefresh.setEnabled(false);
			}
		}

		this.reloadZines();
	}

	public final void reloadZines() {
		// The indicators are cleared before any early return, so they end up hidden.
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(false);
		}
		if (loadingHolder != null) {
			loadingHolder.setVisibility(View.GONE);
		}

		// The adapter is null until onCreateView runs, so an early event or resume only clears the
		// indicators.
		if (activityInterface == null || adapter == null) {
			return;
		}

		List<LibraryData> data = isGroupByPublisher() ?
				activityInterface.getDatabase().getZineByPublisher() :
				activityInterface.getDatabase().getZineByMonth();

		if (data == null || data.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
			emptyCaption.setText(getResources().getString(R.string.caption_empty_library_zine));
			// A non-null empty list is passed through as is, and null is replaced by a new empty
			// list, so the adapter never receives null here.
			adapter.setZines(data != null ? data : new ArrayList<LibraryData>());
			adapter.notifyDataSetChanged();
			return;
		}

		//menambah dummy item baru
		int colCount = getResources().getInteger(R.integer.column_count);
		// Example: 2 columns and 5 zines give check 1, so one placeholder makes 6 items; with 4
		// zines nothing is added. The database list is changed in place, so it must support add.
		int check = data.size() % colCount;

		if (check > 0) {
			for (int i = 0, loop = colCount - check; i < loop; i++) {
				data.add(new LibraryData("zines"));
			}
		}

		emptyView.setVisibility(View.GONE);
		adapter.setZines(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.library_fragment_content, container, false);
        swipeRefresh = view.findViewById(R.id.frag_lib_swipe_refresh);
        loadingHolder = view.findViewById(R.id.frag_loading_holder);
        fab = view.findViewById(R.id.frag_lib_fab);
        emptyCaption = view.findViewById(R.id.text_empty_caption);
        emptyView = view.findViewById(R.id.library_empty_view);

        // The refresh listener is attached only when the layout supplies the refresh view.
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(
                    new AppScope(this, 20)
            );
        }

		AppCompatActivity activity = (AppCompatActivity) getActivity();
		// The host must be an app.ui.base.BaseActivity; any other host makes this cast throw
		// ClassCastException.
		adapter = new LibraryZineAdapter((app.ui.base.BaseActivity) activity);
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

		if (fab != null) {
			final boolean byPublisher = isGroupByPublisher();

			// The icon matches the grouping at view creation only, and the button is hidden right
			// after.
			if (byPublisher) {
				fab.setImageResource(R.drawable.ic_date);
			} else {
				fab.setImageResource(R.drawable.ic_news_filter);
			}

			fab.setOnClickListener(
					new ClickHandler(this, 5)
			);

			fab.hide();
		}


		// The first load happens after the adapter is assigned, so reloadZines does not return
		// early.
		this.reloadZines();

		return view;
	}
}
