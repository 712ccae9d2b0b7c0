/*
 * Lists authors fetched through ApiTask from a path ending in 50 and the offset. onCreateView
 * shows the loader, attaches a ListScrollListener in mode 0 together with the adapter, and
 * requests offset 0. The result and error callbacks both clear the loading flag and hide the
 * loader, so one of them must follow every request.
 */
package com.bravemex.android.book.fragment;

import app.book.ui.BookAuthorAdapter;

import app.pagination.ListScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import org.json.JSONArray;

public class BookAzAuthorFragment extends Fragment implements ApiTask.ApiTaskInterface
{
	/**
	 * Set by loadAuthors and cleared by either callback.
	 */
	public boolean loading = false;
	public BookAuthorAdapter adapter;
	public View loaderView;
	
	public final void loadAuthors(int offset) {
        // Builds the path from the base URL, e.g. offset 50 gives "/book/author/50/50".
        new ApiTask(this, "taskAuthor").execute(new String[]{MyConfig.BASE_API_URL + "/book/author/50/" + offset});
        loading = true;
    }

	/**
	 * The message is shown only while a context exists, but the loading state and loader are reset
	 * either way.
	 */
	@Override public void onMyApiError(String tag, String message)
	{
		if(getContext()!=null)
		{
			Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
		}
		loading = false;
		loaderView.setVisibility(View.GONE);
	}

	@Override public void onMyApiResult(String tag, String result)
	{
		if("taskAuthor".equals(tag))
		{
			JSONArray arr = MyJson.getJSONArray(result);
			
			// A null or empty array leaves the adapter as it was.
			if(arr!=null&&arr.length()>0)
			{
				adapter.setData(BookAuthor.parseJson(arr));
			}
		}
		loading = false;
		loaderView.setVisibility(View.GONE);
	}

	@Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View view = layoutInflater.inflate(R.layout.book_fragment_author_az, viewGroup, false);
		loaderView = view.findViewById(R.id.baf_loader);
        
        loaderView.setVisibility(View.VISIBLE);
       
        ListView listView = (ListView) view.findViewById(R.id.baf_list_az);
        listView.setClipToPadding(false);
        
        listView.setOnScrollListener(new ListScrollListener(this, 0));
        adapter = new BookAuthorAdapter(getContext());
        listView.setAdapter(adapter);
        loadAuthors(0);
		return view;
	}
}
