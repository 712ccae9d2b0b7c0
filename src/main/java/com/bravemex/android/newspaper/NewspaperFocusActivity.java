/*
 * Shows a focus topic, made of a header image, title and description, above a paged list of
 * articles fetched for one article id. onCreate binds the views and fonts, reads the article id
 * and newspaper through getArgument, and sets up the RecyclerView over the shared items list. It
 * then starts the first load with loadFocus. The activity is its own ApiTask callback:
 * onMyApiResult fills the header, appends each page of articles and updates offset and hasMore,
 * while onMyApiError only clears the loading indicators. Scroll, refresh and button handling go to
 * dispatcher objects holding this activity.
 */
package com.bravemex.android.newspaper;

import app.listener.CallbackDispatcher;
import app.callbacks.ViewActionRunnable;

import app.scroll.ViewModelCallback;

import app.ui.base.BaseOfflineActivity;

import app.library.ClickHandler;

import app.newspaper.listener.FocusPictureTarget;

import app.newspaper.NewspaperAdapter;
import app.newspaper.BookmarkChangeListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravemex.android.R;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import app.core3.AppUtils;
import app.core3.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewspaperFocusActivity extends BaseOfflineActivity implements
        BookmarkChangeListener,
        ApiTask.ApiTaskInterface
{
    public RecyclerView listView;
    public Newspaper newspaper;
    public int articleId;
    public NewspaperAdapter adapter;
    /**
     * Backing list shared with NewspaperAdapter; it is cleared and appended in place, so the
     * adapter sees the changes after notifyDataSetChanged.
     */
    public ArrayList items;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar loadingBar;
    public TextView descView;
    public View toTopButton;
    public ImageView focusImage;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout titleHolder;
    public TextView focusTitleView;
    public RelativeLayout emptyView;
    public View bottomLoading;
    public Handler uiHandler;

    // pagination
    public int offset = 0;
    public boolean hasMore = true;

    public ViewActionRunnable listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newspaper_focus_activity);

        uiHandler = new Handler(Looper.getMainLooper());
        listener = new ViewActionRunnable(this, 11);

        NestedScrollView nestedScrollView = findViewById(R.id.nested_scroll);
        nestedScrollView.setOnScrollChangeListener(new ViewModelCallback(this));
        refreshLayout = findViewById(R.id.refresh);
        descView = findViewById(R.id.tvDesc);
        focusImage = findViewById(R.id.ivObjectHot);
        shimmerLayout = findViewById(R.id.shimmer1);
        focusTitleView = findViewById(R.id.tvTitleHot);
        descView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/librefranklin-light.ttf"));
        titleHolder = findViewById(R.id.title_holder);
        focusTitleView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSerifPro-Semibold.otf"));

        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 27));

        bottomLoading = findViewById(R.id.nsf_loading_bottom);
        loadingBar = findViewById(R.id.loading);
        toTopButton = findViewById(R.id.nsf_to_top);
        emptyView = findViewById(R.id.nsf_empty_view);
        AppUtils.dpToPx(48.0F);
        toTopButton.setOnClickListener(new ClickHandler(this, 9));

        // Must run before the adapter is built, because the adapter is handed the newspaper read
        // here.
        getArgument();

        items = new ArrayList();
        adapter = new NewspaperAdapter(getContext(), items, (android.app.Activity) this, newspaper);

        listView = (RecyclerView) findViewById(R.id.ns_focus_list);
        listView.setClipToPadding(false);
        listView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        ToolbarHelper helper = new ToolbarHelper(this, 1);
        helper.setTitle("FOKUS");
        helper.showHomeAsUp();

        // items was created empty just above, so on create the first page load always starts here
        // with the loading bar shown.
        if (items.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            loadFocus(offset);
        }
    }

    /**
     * Any exception while reading the extras is swallowed, so missing or malformed extras leave
     * articleId at 0 and newspaper null.
     */
    private void getArgument() {
        Bundle args = getIntent().getExtras();

        try {
            articleId = args.getInt("extra_id_article");
            newspaper = args.getParcelable("extra_newspaper");
            SegmentNewspaper focusItem = args.getParcelable("extra focus");
        } catch(Exception e) {}
    }

    /**
     * Records the requested offset before sending, so onMyApiResult can tell a first page (offset
     * 0, which clears items) from a later one. The last path segment asks for 48 articles,
     * matching the full-page check in onMyApiResult.
     */
    public final void loadFocus(int offset) {
        this.offset = offset;
        ApiTask task = new ApiTask(this, "do_load_focus");
        task.execute(MyConfig.BASE_API_URL + "/newspaper/list-article-focus/" + articleId + "/" + offset + "/48");
    }

    @Override
    public final void onMyApiError(String tag, String url) {
        if (tag.equals("do_load_focus")) {}
        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bottomLoading.getVisibility() == View.VISIBLE) {
            bottomLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMyApiResult(String tag, String json) {
        // Leaves early when the header views were never bound.
        if (titleHolder == null) return;

        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }
        if (tag.equals("do_load_focus")) {
            JSONObject data = MyJson.getJSONObject(json);
            JSONObject focusItem = MyJson.getJSONObject(data, "focus");
            // Keeping the target as the image view's tag holds a strong reference to it. Picasso
            // keeps Target objects only weakly and could otherwise drop it before the image
            // arrives.
            FocusPictureTarget target = new FocusPictureTarget(this);
            focusImage.setTag(target);
            // With no focus image, a fixed cover drawable is shown and the shimmer placeholder is
            // hidden at once.
            if (TextUtils.isEmpty(MyJson.getString(focusItem, "image_focus"))) {
                focusImage.setImageResource(R.drawable.cover_shade);
                shimmerLayout.setVisibility(View.GONE);
            }
            else {
                String thumb = MyJson.getString(focusItem, "image_focus");
                Picasso.get()
                    .load(thumb).into(target);
            }
            titleHolder.setVisibility(View.VISIBLE);
            focusTitleView.setVisibility(View.VISIBLE);
            focusTitleView.setText(MyJson.getString(focusItem, "title"));
            TextView textView = focusTitleView;
            // Longer titles get smaller text: over 30 characters 20sp, 20 to 30 gives 22sp, 15 to
            // 19 gives 24sp, 10 to 14 gives 26sp, and under 10 gives 28sp. For example, an
            // 18-character title gets 24sp.
            if (MyJson.getString(focusItem, "title").length() > 30) {
                textView.setTextSize(20);
            }
            else if (MyJson.getString(focusItem, "title").length() >= 20) {
                textView.setTextSize(22);
            }
            else if (MyJson.getString(focusItem, "title").length() >= 15) {
                textView.setTextSize(24);
            }
            else if (MyJson.getString(focusItem, "title").length() >= 10) {
                textView.setTextSize(26);
            }
            else {
                textView.setTextSize(28);
            }
            int focusStart = 0;
            String str = "";

            TextView tv = focusTitleView;
            String excerpt = MyJson.getString(focusItem, "title");
            str = tv.getText().toString();
            focusStart = str.indexOf(excerpt, 0);
            Spannable spannable = new SpannableString(tv.getText());
            int i = 0;
            // Puts a black background span on each occurrence of the title inside the view text.
            // Since the view text is the title itself, the first search finds it at 0 and the span
            // covers the whole title. The next search, starting from 1, returns -1 and ends the
            // loop. An empty title skips the loop because str is empty.
            for (; i < str.length() && focusStart != -1; i = focusStart + 1) {
                //for Highlight words
                focusStart = str.indexOf(excerpt, i);
                if (focusStart == -1) {
                    break;
                } else {
                    spannable.setSpan(new BackgroundColorSpan(getContext().getResources()
                                    .getColor(R.color.black_pure)), focusStart, focusStart + excerpt.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(spannable, TextView.BufferType.SPANNABLE);
                }
            }

            descView.setText(MyJson.getString(focusItem, "description"));

            // A request made from offset 0 replaces the list instead of appending to it.
            if (offset == 0) {
                items.clear();
            }
            List<SegmentNewspaper> itemz = SegmentNewspaper.parseJson(MyJson.getJSONArray(data, "article"));
            if (itemz == null) {
                itemz = new ArrayList();
            }
            // Exactly 48 results means another page may exist, so offset advances by that count;
            // fewer results mark the end. For example, pages of 48 and then 12 leave offset at 48
            // and hasMore false.
            if (itemz.size() == 48) {
                hasMore = true;
                offset += itemz.size();
            } else {
                hasMore = false;
            }
            items.addAll(itemz);
            adapter.notifyDataSetChanged();
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bottomLoading.getVisibility() == View.VISIBLE) {
            bottomLoading.setVisibility(View.GONE);
        }

        // The empty view follows the list size after every result, including results with another
        // tag.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBookmarksChanged() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still passes the item on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
