/*
 * Pages the user's bookmarked newspaper articles from the API into a vertical list, 48 at a time.
 * loadPage records the requested offset and marks a load in flight. onMyApiResult parses the
 * response, saves the page to the local database and appends it to the bookmarks list. It advances
 * offset only when a full page came back. onMyApiError clears the indicators but leaves offset and
 * the list alone. Creating the view starts the first load.
 */
package com.bravemex.android.library;

import app.callbacks.ViewActionRunnable;

import app.library.ClickHandler;
import app.library.ArticleRefreshListener;
import app.library.ScrollVisibilityListener;

import app.core.Utils2;
import app.core3.AppUtils;
import app.core3.DownloadUtils;

import app.newspaper.BookmarkAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LibraryNewspaperArticleFragment extends Fragment implements ApiTask.ApiTaskInterface {
	/**
	 * Offset of the next page to request; loadPage sets it to the requested value and a full page
	 * moves it forward by 48.
	 */
	public int offset = 0;
	/**
	 * Becomes false once a page shorter than 48 items arrives.
	 */
	public boolean hasMore = true;
	public boolean loading = false;

	public ArrayList<NewspaperBookmark> bookmarks;
	public MyDatabase database;
	public BookmarkAdapter adapter;
	public SwipeRefreshLayout swipeRefresh;
	public RecyclerView recyclerView;
	public RelativeLayout emptyView;

	public View loadingBottom;
	public View toTopButton;

	public Handler handler;
	public ViewActionRunnable loadTask;

	/**
	 * Example: loadPage(96) sets offset to 96 and requests BASE_API_URL followed by
	 * "/library/article/96/48", whose last segment is the page size onMyApiResult checks against.
	 */
	public final void loadPage(int offset) {
		this.loading = true;
		this.offset = offset;

		ApiTask apiTask = new ApiTask(this, "do_load_bookmark_newspaper");
		String url = Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/library/article/" + offset + "/48");
		String[] urls = new String[]{url};
		apiTask.execute(urls);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Database and main-thread handler are created once per fragment instance, before any
		// view, and outlive view re-creation.
		database = DownloadUtils.getDb();
		handler = new Handler(Looper.getMainLooper());
		loadTask = new ViewActionRunnable(this, 6);
	}

	@Override
	public android.view.View onCreateView(android.view.LayoutInflater inflater,
										  android.view.ViewGroup container,
										  android.os.Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_newspaper_bookmark, container, false);

		// Swipe Refresh
		swipeRefresh = view.findViewById(R.id.refresh);
		swipeRefresh.setOnRefreshListener(
				new ArticleRefreshListener(this)
		);

		// Adapter setup
		bookmarks = new ArrayList<>();
		adapter = new BookmarkAdapter(
				getActivity(),
				bookmarks,
				new ArticleRefreshListener(this),
				null
		);

		// Recycle View setup
		recyclerView = view.findViewById(R.id.ns_bookmark_newspaper_recycle_view);
		emptyView = view.findViewById(R.id.nsf_empty_view);

		recyclerView.setHasFixedSize(true);
		recyclerView.setClipToPadding(false);

		// vertical orientation, not reversed
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		// To Top setup
		loadingBottom = view.findViewById(R.id.nsf_loading_bottom);
		toTopButton = view.findViewById(R.id.nsf_to_top);

		final int threshold = AppUtils.dpToPx(26.0F);

		ScrollVisibilityListener onScrollListener = new ScrollVisibilityListener(this, threshold, 0);
		recyclerView.addOnScrollListener(onScrollListener);

		toTopButton.setOnClickListener(
				new ClickHandler(this, 3)
		);

		// The spinner shows before the request, and either result callback hides it. The request
		// uses the current offset field, which is 0 for a new fragment.
		swipeRefresh.setRefreshing(true);
		loadPage(offset);

		return view;
	}

	@Override
	public void onMyApiResult(String tag, String responseBody) {
		// Responses that arrive before onCreateView has built the list are ignored.
		if (bookmarks == null) return;
		if (tag.equals("do_load_bookmark_newspaper")) {
			JSONArray obj = MyJson.getJSONArray(responseBody);

			// Offset 0 marks a first load or refresh, so earlier items are cleared before the new
			// page is added.
			if (offset == 0) {
				bookmarks.clear();
			}

			List<NewspaperBookmark> products = NewspaperBookmark.parseJson(obj);

			final int size = 48;
			// Example: a 48-item page at offset 0 moves offset to 48 and keeps hasMore true; a
			// later 20-item page sets hasMore false and leaves offset at 48.
			if (products.size() == size) {
				hasMore = true;
				offset += products.size();
			} else {
				hasMore = false;
			}

			// The page is written to the database before it is added to the list the adapter
			// shows.
			database.saveBookmarkArticles(products);
			bookmarks.addAll(products);

			adapter.notifyDataSetChanged();
			// Emptiness is judged on the whole accumulated list, not on this page alone.
			if (bookmarks.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
		}

		// These resets run for every tag, so the in-flight flag and both indicators clear even for
		// responses this class does not parse.
		loading = false;
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		if(loadingBottom.getVisibility() == View.VISIBLE) {
			loadingBottom.setVisibility(View.GONE);
		}
	}

	@Override
	public void onMyApiError(String tag, String payload) {
		tag.equals("do_load_bookmark_newspaper");
		// Only the indicators and the loading flag are reset; bookmarks and offset stay as they
		// were, so loadPage(offset) requests the same page again.
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		if (loadingBottom.getVisibility() == View.VISIBLE) {
			loadingBottom.setVisibility(View.GONE);
		}
		loading = false;
	}
}
