/*
 * Shows the member's favourite authors in a list. It reloads from offset 0 on every resume and
 * requests later pages through a ListScrollListener in mode 1. loadFavAuthors cancels any earlier
 * task before starting a new one and records whether this load is a refresh. The result callback
 * uses that flag to replace the list or append to it. The large loader marks a first-page load and
 * the small one a later page; both are hidden when the request ends.
 */
package com.bravemex.android.book.fragment;

import app.book.ui.BookAuthorListAdapter;

import app.pagination.ListScrollListener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import java.util.List;

public class BookFavAuthorFragment extends Fragment implements ApiTask.ApiTaskInterface
{
	public ApiTask apiTask;
    public boolean hasMore = true;
    public boolean loading = false;
    public BookAuthorListAdapter adapter;
    public View loaderView;
    public View smallLoaderView;

    public boolean refreshing = false;
    
	public final void loadFavAuthors(int offset)
	{
		loading = true;
		// Offset 0 is a refresh: its result replaces the list instead of being appended.
		refreshing = offset == 0;
        if (offset==0 && loaderView!=null)
        {
            loaderView.setVisibility(View.VISIBLE);
        }
        else if (offset!=0 && smallLoaderView!=null)
        {
            smallLoaderView.setVisibility(View.VISIBLE);
        }
		// Only one task is kept, so a reload from offset 0 during a next-page load cancels that
		// load first.
		if (apiTask != null)
		{
			apiTask.cancel();
		}
		apiTask = new ApiTask(this, "authorFavFrag");
		// The path puts the fixed segment 0 before the offset, e.g. offset 20 gives
		// "/book/fav-author/0/20".
		apiTask.execute(new String[]
		{
			(MyConfig.BASE_API_URL + "/book/fav-author/0") + "/" + offset
		});
	}
	
	/**
	 * Cancels the running task when the fragment leaves its activity.
	 */
	@Override public void onDetach()
	{
        super.onDetach();
        if(apiTask!=null)
            apiTask.cancel();
	}

	/**
	 * An error resets loading and hides both loaders but leaves hasMore and the list unchanged.
	 */
	@Override public void onMyApiError(String tag, String message)
	{
        if ("authorFavFrag".equals(tag)) 
        {
        	loading = false;
        	if (loaderView != null)
            {
            	loaderView.setVisibility(View.GONE);
            }
            if (smallLoaderView != null)
            {
            	smallLoaderView.setVisibility(View.GONE);
            }
        }
	}

	@Override public void onMyApiResult(String tag, String result)
	{
        if ("authorFavFrag".equals(tag)) 
        {
            // An empty page clears hasMore; on a refresh that returns nothing, the previous items
            // are cleared as well.
            List<BookAuthor> list= BookAuthor.parseJson(result);
            // An empty page clears hasMore. On a refresh that returns nothing, the previous
            // items are cleared as well.
            if (list.size() == 0)
            {
            	hasMore = false;
            	if (refreshing && adapter != null)
            	{
            		adapter.set(list);
            	}
            } 
            else 
            {
            	hasMore = true;
                if (adapter == null)
                {
                	adapter = new BookAuthorListAdapter(getContext());
                }
                if(refreshing)
                {
                	adapter.set(list);
                }
                else
                {
                	// Appends straight into the adapter's author list, then asks for a rebind.
                	adapter.authors.addAll(list);
                	adapter.notifyDataSetChanged();
                }
            }
            if (loaderView != null)
            {
                loaderView.setVisibility(View.GONE);
            }

            if (smallLoaderView != null) 
            {
            	smallLoaderView.setVisibility(View.GONE);
            }
            loading = false;
        }
	}

	@Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View view = layoutInflater.inflate(R.layout.book_fragment_author_fav, viewGroup, false);
		loaderView = view.findViewById(R.id.bfava_loader);
        smallLoaderView = view.findViewById(R.id.bfava_loader_small);
        
        // Both loaders start hidden; the first load comes from onResume, not from here.
        loaderView.setVisibility(View.GONE);
        smallLoaderView.setVisibility(View.GONE);
        
        ListView listView = (ListView) view.findViewById(R.id.bfava_list_az);
        listView.setClipToPadding(false);
        listView.setDivider(new ColorDrawable(Color.parseColor("#FFCCCCCC")));
        listView.setDividerHeight(1);
        
        listView.setOnScrollListener(new ListScrollListener(this, 1));
        adapter = new BookAuthorListAdapter(getContext());
        listView.setAdapter(adapter);
		return view;
	}
	
	/**
	 * Every resume reloads from offset 0, so returning to the screen replaces the list with fresh
	 * favourites.
	 */
	@Override public void onResume()
	{
		super.onResume();
		loadFavAuthors(0);
	}
}
