/*
 * Shows the member's favourite books in a grid with swipe-to-refresh. It reloads from offset 0 on
 * every resume and requests later pages through a PaginationScrollListener. Each load cancels the
 * previous task. Offset 0 marks a refresh whose result replaces the grid, and any other offset
 * appends. Both callbacks stop the swipe spinner and hide both loaders, and onDestroy cancels the
 * task still running.
 */
package com.bravemex.android.book.fragment;

import app.callbacks.AppScope;

import app.book.ui.BookGridAdapter;

import app.pagination.NoOpClickListener;
import app.pagination.PaginationScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.model.book.Book;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import java.util.List;

public class BookFavFragment extends Fragment implements ApiTask.ApiTaskInterface
{

	public ApiTask apiTask;
    public boolean hasMore = true;
    public boolean loading = false;
    public BookGridAdapter adapter;
    public View loaderView;
    public View smallLoaderView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Starts true; loadFavBooks sets it from the offset before every request.
     */
    public boolean refreshing = true;
    
	public final void loadFavBooks(int offset)
	{
		loading = true;
		refreshing = offset == 0;
		// The large loader appears only for offset 0 when the swipe layout exists and is not
		// already refreshing, so a pull-to-refresh shows only its own spinner.
		if (swipeRefresh != null && offset==0 && loaderView!=null)
	    {
			if (!swipeRefresh.isRefreshing()) 
			{
				loaderView.setVisibility(View.VISIBLE);
			}
	    } 
		else if (offset!=0 && smallLoaderView!=null) 
		{
			smallLoaderView.setVisibility(View.VISIBLE);
	    }
		if (apiTask != null)
		{
			apiTask.cancel();
		}
		apiTask = new ApiTask(this, "favBookFrag");
		// The path has 48 before the offset, e.g. offset 48 gives "/book/fav-book/48/48".
		apiTask.execute(new String[]
		{
			(MyConfig.BASE_API_URL + "/book/fav-book/48" + "/") + offset
		});
	}

	@Override public void onMyApiError(String tag, String message)
	{
        if("favBookFrag".equals(tag))
        {
        	// An error keeps hasMore true and stops every loading indicator, including the swipe
        	// spinner.
        	Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            loading = false;
            hasMore = true;
            if(swipeRefresh!=null)
            	swipeRefresh.setRefreshing(false);
            if(loaderView!=null)
            	loaderView.setVisibility(View.GONE);
            if(smallLoaderView!=null)
            	smallLoaderView.setVisibility(View.GONE);
        }
	}

	@Override public void onMyApiResult(String tag, String result)
	{
        if("favBookFrag".equals(tag))
        {
            // An empty page clears hasMore, and on a refresh it also empties the grid.
            List<Book> list = Book.parseJson(result);
            // An empty page clears hasMore. On a refresh it also empties the grid.
            if(list.size()>0)
            {
            	hasMore = true;
                if(adapter==null)
                	adapter = new BookGridAdapter(getContext());
                if(refreshing)
                	adapter.set(list);
                else
                {
                	// Later pages are added straight into the adapter's book list, followed by a
                	// full rebind.
                	adapter.books.addAll(list);
                	adapter.notifyDataSetChanged();
                }
            } else
            {
            	hasMore = false;
            	if(refreshing && adapter!=null)
            		adapter.set(list);
            }
            // The spinner and loaders stop whether the page was empty or not.
            if(swipeRefresh!=null)
            	swipeRefresh.setRefreshing(false);
            if(loaderView!=null)
            	loaderView.setVisibility(View.GONE);
            if(smallLoaderView!=null)
            	smallLoaderView.setVisibility(View.GONE);
            loading = false;
        }
	}

	@Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View view = layoutInflater.inflate(R.layout.book_fragment_fav, viewGroup, false);

		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.bfav_swipe_refresh);
		loaderView = view.findViewById(R.id.bfav_loader);
        smallLoaderView = view.findViewById(R.id.bfav_loader_small);
        loaderView.setVisibility(View.GONE);
        smallLoaderView.setVisibility(View.GONE);
        
        // One NoOpClickListener instance is shared by both loader views.
        NoOpClickListener noOpClickListener = new NoOpClickListener(0);
        loaderView.setOnClickListener(noOpClickListener);
        smallLoaderView.setOnClickListener(noOpClickListener);
        
        swipeRefresh.setOnRefreshListener(new AppScope(this, 15));
        RecyclerView recyclerView =(RecyclerView) view.findViewById(R.id.bfav_recycler_view);
        recyclerView.setClipToPadding(false);
        // The column count is read from an integer resource, so it can differ by screen
        // configuration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.column_count));
        
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this, gridLayoutManager));
        
        adapter = new BookGridAdapter(getContext());
        recyclerView.setAdapter(adapter);
        
		return view;
	}

	/**
	 * Each resume reloads from offset 0, replacing the grid with fresh favourites.
	 */
	@Override public void onResume()
	{
		super.onResume();
		loadFavBooks(0);
	}
	
	/**
	 * Cancels the running task before the fragment is torn down.
	 */
	@Override public void onDestroy()
	{
        if (apiTask != null) 
        {
            apiTask.cancel();
        }
        super.onDestroy();
	}
}
