/*
 * Lists the index entries of one newspaper edition, fetched 48 at a time from the API for a
 * client, newspaper and date passed in the intent. onCreate reads those extras, builds
 * NewspaperIndexAdapter around the shared indexes list and starts the first loadIndex.
 * onMyApiResult then appends each page, moves offset forward when a page is full, and updates the
 * empty view, refresh spinner and bottom loader. loadIndex sets loading and offset before each
 * request, and both callbacks clear loading again.
 */
package com.bravemex.android.newspaper;

import app.callbacks.AppScope;
import app.callbacks.ViewActionRunnable;

import app.ui.base.BaseOfflineActivity;

import app.newspaper.listener.DaftarIsiClickListener;

import app.newspaper.NewspaperIndexAdapter;

import app.library.ScrollVisibilityListener;

import app.core.Utils2;

import app.core3.AppUtils;

import api.newspaper.NewspaperService;
import api.newspaper.NewspaperServiceHolder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.model.newspaper.Index;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class NewspaperDaftarIsiActivity extends BaseOfflineActivity implements ApiTask.ApiTaskInterface {

    public ViewActionRunnable reloadTask;
    public Handler mainHandler;

    /**
     * Read from the intent extras; they stay 0 if the extras could not be read.
     */
    public int clientId, newspaperId;
    public String date;

    /**
     * Shared with indexAdapter as its items, so changes made here show up after
     * notifyDataSetChanged.
     */
    public ArrayList indexes;
    public NewspaperIndexAdapter indexAdapter;

    public RelativeLayout emptyView;
    public RecyclerView indexRecyclerView;
    public View bottomLoadingView, scrollToTopButton;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    public Newspaper newspaper;

    public static final int INITIAL_OFFSET = 0;

    /**
     * Offset of the next page; a 0 offset makes the next result replace the list.
     */
    public int offset = INITIAL_OFFSET;

    public boolean hasMore = true, loading = false;

    /**
     * Any exception, such as a null bundle, is swallowed; the fields not read by then keep 0 or
     * null.
     */
    private void getArgument() {
        Bundle bundle = this.getIntent().getExtras();
        try {
            clientId = bundle.getInt("extra_id_client");
            newspaperId = bundle.getInt("extra_id_newspaper");
            date = bundle.getString("extra_date");
            newspaper = (Newspaper) bundle.getParcelable("extra_newspaper");
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_isi_newspaper);

        mainHandler = new Handler(Looper.getMainLooper());
        reloadTask = new ViewActionRunnable(this, 9);

        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new AppScope(this, 24));

        bottomLoadingView = findViewById(R.id.nsf_loading_bottom);
        progressBar = findViewById(R.id.loading);
        scrollToTopButton = findViewById(R.id.btn_to_top);
        emptyView = findViewById(R.id.nsf_empty_view);

        // Converted to pixels so the scroll threshold scales with screen density.
        int dp48 = AppUtils.dpToPx(48.0f);
        scrollToTopButton.setOnClickListener(new DaftarIsiClickListener(this, 0));

        // The extras must be read before the adapter and toolbar below use newspaper and date.
        getArgument();

        indexes = new ArrayList();
        // The adapter's fields are set directly: the context and activity, the shared list, the
        // newspaper from the extras, a service holder and a disposables container.
        NewspaperIndexAdapter adapter = new NewspaperIndexAdapter();
        adapter.context = this;
        adapter.items = indexes;
        adapter.activity = this;
        adapter.newspaper = newspaper;
        NewspaperService service = (NewspaperService) Utils2.createServiceInstance(NewspaperService.class, "create(...)");
        adapter.helper = new NewspaperServiceHolder(service);
        adapter.disposables = new CompositeDisposable();
        indexAdapter = adapter;

        indexRecyclerView = findViewById(R.id.ns_daftar_isi_newspaper_recycle_view);
        indexRecyclerView.setClipToPadding(false);
        indexRecyclerView.setHasFixedSize(true);
        indexRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        indexRecyclerView.setAdapter(indexAdapter);
        indexRecyclerView.addOnScrollListener(new ScrollVisibilityListener(this, dp48, 3));

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(date);
        toolbar.setNavigationOnClickListener(new DaftarIsiClickListener(this, 1));

        // indexes was created empty just above, so this shows the spinner and requests the first
        // page at offset 0.
        if (indexes.size() > 0) {
            indexAdapter.notifyDataSetChanged();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            loadIndex(offset);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home action closes the screen, then the default handling runs.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onMyApiResult(String result, String json) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (result.equals("do_load_index")) {
            // Offset 0 means a fresh load, so old entries are dropped first.
            if (offset == 0) {
                indexes.clear();
            }
            final List<Index> list = Index.parseJson(MyJson.getJSONArray(json));
            // A full page of 48 means more may follow, so offset moves past it; a shorter page,
            // such as 12 items, sets hasMore false and leaves offset unchanged.
            if (list.size() == 48) {
                this.hasMore = true;
                this.offset += list.size();
            } else {
                this.hasMore = false;
            }
            indexes.addAll(list);
            indexAdapter.notifyDataSetChanged();
        }

        // Runs for every result key, so the loaders are cleared after each response.
        loading = false;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bottomLoadingView.getVisibility() == View.VISIBLE) {
            bottomLoadingView.setVisibility(View.GONE);
        }
        // Evaluated after appending, so the empty view reflects the whole list, not just the last
        // page.
        if (indexes.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMyApiError(String result, String message) {
        // The empty view is shown on failure only if nothing is loaded; loading is reset so
        // another page can be requested.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (indexes.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bottomLoadingView.getVisibility() == View.VISIBLE) {
            bottomLoadingView.setVisibility(View.GONE);
        }
        loading = false;
    }

    public final void loadIndex(int offset) {
        // The offset is stored before the request so onMyApiResult can tell a first page from a
        // later one; the URL ends with the offset and a page size of 48.
        loading = true;
        this.offset = offset;
        new ApiTask(this, "do_load_index").execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/index-newspaper/" + clientId + "/" + newspaperId + "/" + offset + "/48"});
    }
}
