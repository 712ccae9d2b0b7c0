/*
 * Lists publishers fetched through ApiTask from a path ending in 50 and the offset. Further pages
 * are driven by a RecyclerPaginationListener that is given this fragment and the list's layout
 * manager. loadPublishers sets loading, and the result callback clears it and sets hasMore from
 * whether the page had any items.
 */
package com.bravemex.android.book.fragment;

import app.book.ui.PublisherListAdapter;

import app.pagination.RecyclerPaginationListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.book.BookPublisher;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import org.json.JSONArray;

public class BookAzPublisherFragment extends Fragment implements ApiTask.ApiTaskInterface 
{
	public boolean hasMore = true;
    public boolean loading = false;
    public PublisherListAdapter adapter;
    public View loaderView;
    
    public final void loadPublishers(int offset) {
        // Builds the path from the base URL, e.g. offset 100 gives "/book/publisher/50/100".
        new ApiTask(this, "taskPublisher").execute(new String[]{MyConfig.BASE_API_URL + "/book/publisher/50/" + offset});
        loading = true;
    }

	@Override public void onMyApiError(String tag, String message)
	{
		if(getContext()!=null) {
			Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
			loading = false;
			// An error keeps hasMore true; only an empty page sets it false.
			hasMore = true;
			loaderView.setVisibility(View.GONE);
		}
		
	}

	@Override public void onMyApiResult(String tag, String result)
	{
		if("taskPublisher".equals(tag))
		{
			JSONArray arr = MyJson.getJSONArray(result);
			
			// A non-empty page hands the parsed publishers to the adapter. A null or empty array
			// sets hasMore false and leaves the adapter unchanged.
			if(arr!=null&&arr.length()>0)
			{
				hasMore = true;
				adapter.setData(BookPublisher.parseJson(arr));
			}
			else
			{
				hasMore = false;
			}
		}
		loading = false;
		loaderView.setVisibility(View.GONE);
	}

	@Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View view = layoutInflater.inflate(R.layout.book_fragment_publisher_az, viewGroup, false);
		loaderView = view.findViewById(R.id.bpf_loader);
        
        loaderView.setVisibility(View.VISIBLE);
       
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bpf_list_az);
        // The cast requires the layout to give this RecyclerView a LinearLayoutManager or a
        // subclass of it.
        recyclerView.addOnScrollListener(new RecyclerPaginationListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        
        adapter = new PublisherListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        loadPublishers(0);
		return view;
	}
}
