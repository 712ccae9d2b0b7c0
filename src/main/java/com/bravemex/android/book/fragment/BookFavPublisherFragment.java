/*
 * Shows a paged list of favourite book publishers fetched from the API. onResume requests page 0
 * through loadPage, and the list also gets a PagingScrollListener built with this fragment.
 * Results come back through onMyApiResult or onMyApiError, and both only act on the tag
 * "pubsFavFrag". The loading, reloading and hasMore flags are shared between a request and its
 * callback. reloading decides whether a result replaces or extends the adapter's list, and hasMore
 * turns false once a page comes back empty.
 */
package com.bravemex.android.book.fragment;

import app.book.ui.PublisherAdapter;

import app.pagination.PagingScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.book.BookPublisher;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import java.util.List;

public class BookFavPublisherFragment extends Fragment implements ApiTask.ApiTaskInterface {

    public PublisherAdapter adapter;
    public ApiTask apiTask;
    /**
     * True from loadPage until a tagged result or error callback clears it.
     */
    public boolean loading = false;
    /**
     * Cleared when a page returns no publishers and set again by any non-empty page; the error
     * callback leaves it unchanged.
     */
    public boolean hasMore = true;
    /**
     * Set by loadPage only for page 0, and read in onMyApiResult to choose between replacing and
     * appending.
     */
    public boolean reloading = false;
    public View loaderView;
    public View smallLoaderView;

    /**
     * Starts the request for one page and cancels any request still running, so only the latest
     * request is held in apiTask. Page 0 shows the full-screen loader and later pages show the
     * small one. The URL ends in /48/ followed by the page number, so page 2 gives
     * .../book/fav-publisher/48/2.
     */
    public final void loadPage(int page) {
        loading = true;
        reloading = page == 0;

        if (apiTask != null) {
            apiTask.cancel();
        }
        if (reloading && loaderView != null) {
            loaderView.setVisibility(View.VISIBLE);
        } else if (!reloading && smallLoaderView != null) {
            smallLoaderView.setVisibility(View.VISIBLE);
        }
        apiTask = new ApiTask(this, "pubsFavFrag");
        apiTask.execute(MyConfig.BASE_API_URL + "/book/fav-publisher/48/" + page);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_fragment_publisher_fav, container, false);
        loaderView = view.findViewById(R.id.bfavp_loader);
        smallLoaderView = view.findViewById(R.id.bfavp_loader_small);

        loaderView.setVisibility(View.GONE);
        smallLoaderView.setVisibility(View.GONE);

        RecyclerView listView = view.findViewById(R.id.bfavp_list_az);
        listView.addOnScrollListener(new PagingScrollListener(this, listView.getLayoutManager()));
        adapter = new PublisherAdapter(getContext());
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the running request when the fragment detaches, using the same call loadPage
        // makes before it starts a new request.
        if (apiTask != null) {
            apiTask.cancel();
        }
    }

    @Override
    public void onMyApiError(String tag, String message) {
        // Handles only this fragment's tag: loading is cleared and both loaders are hidden, while
        // the list and hasMore are kept.
        if ("pubsFavFrag".equals(tag)) {
            loading = false;
            if (loaderView != null) {
                loaderView.setVisibility(View.GONE);
            }
            if (smallLoaderView != null) {
                smallLoaderView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMyApiResult(String tag, String resultJson) {
        if ("pubsFavFrag".equals(tag)) {
            List<BookPublisher> publishers = BookPublisher.parseJson(resultJson);
            // An empty page marks the end of the list; on a reload it also empties the list.
            if (publishers.size() == 0) {
                hasMore = false;
                if (reloading && adapter != null) {
                    adapter.set(publishers);
                }
            } else {
                hasMore = true;
                // Creates an adapter if none exists yet, so the set or append below always has a
                // target; an adapter made here is not attached to the list.
                if (adapter == null) {
                    adapter = new PublisherAdapter(getContext());
                }
                if (reloading) {
                    adapter.set(publishers);
                } else {
                    // Appending writes straight into the adapter's publishers list, so the full
                    // refresh on the next line is needed for the list to show the new rows.
                    adapter.publishers.addAll(publishers);
                    adapter.notifyDataSetChanged();
                }
            }
            if (loaderView != null) {
                loaderView.setVisibility(View.GONE);
            }
            if (smallLoaderView != null) {
                smallLoaderView.setVisibility(View.GONE);
            }
            loading = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, which replaces whatever pages were loaded before.
        loadPage(0);
    }

}
