/*
 * Shows the online articles of one newspaper filter as a tabbed pager, with one article fragment
 * per segment, next to a drawer and a filter list. onCreate reads the filter and newspaper from
 * the extras, attaches filterItems to the filter list adapter, and tints the tabs and back button
 * with the filter colour. It then sends two requests: one for filters (tag nsp_task_cat) and one
 * for segments (tag load_online_article). onMyApiResult routes each response by tag. Filters
 * refill filterItems and unlock or lock the drawer. Segments are parsed and handed to
 * showSegments, which builds the fragments and pager adapter once and only refreshes them on later
 * calls.
 */
package com.bravemex.android.newspaper;

import app.listener.CallbackDispatcher;

import app.ui.base.BaseOfflineActivity;
import app.ui.base.FilterAdapter;

import app.newspaper.listener.OnlineClickListener;
import app.newspaper.listener.OnlinePositionListener;
import app.newspaper.listener.OnlinePagerAdapter;

import app.newspaper.CategoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.widget.ImageViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment;
import com.bravemex.model.Filter;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.Segment;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.ui.MyPagerSlidingTabStrip;
import com.bravemex.util.MyConfig;

import app.core3.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class NewspaperOnlineActivity extends BaseOfflineActivity implements
        ApiTask.ApiTaskInterface
{
    public FilterAdapter pagerAdapterSource;
    public View filterMenu;
    public RecyclerView filterList;
    public DrawerLayout drawerLayout4;
    public TextView categoryView;
    public CategoryAdapter segmentAdapter;
    public FloatingActionButton fab;
    public ViewPager viewPager;
    public MyPagerSlidingTabStrip tabStrip;
    public LinearLayout filterHolder;
    public OnlinePagerAdapter pagerAdapter;
    public Filter filter;
    public Newspaper newspaper;
    public ArrayList<Segment> segments;
    public ArrayList<Fragment> fragments;
    public ImageView searchButton;
    public ImageView backButton;
    /**
     * Segment position passed to the segment adapter as selected each time showSegments runs.
     */
    public int selectedPosition = 0;

    // filter menu
    public final ArrayList<Filter> filterItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_online);

        Bundle extras = getIntent().getExtras();
        // filter and newspaper are dereferenced further down for the id, colour, name and
        // publisher, so callers must supply both extras.
        if (extras.containsKey("filter")) {
            this.filter = extras.getParcelable("filter");
        }
        if (extras.containsKey("newspaper")) {
            this.newspaper = extras.getParcelable("newspaper");
        }

        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.iv_search);
        drawerLayout4 = findViewById(R.id.ns_drawer_layout);
        filterMenu = findViewById(R.id.ns_flying_menu);
        categoryView = findViewById(R.id.tvCategory);
        drawerLayout4.setScrimColor(AppUtils.getColorCompat(drawerLayout4.getContext(), R.color.my_transparent));
        filterList = findViewById(R.id.ns_filter_recycler_view);

        ImageView segmentButton = findViewById(R.id.btnOpenDrawerSegment);
        viewPager = findViewById(R.id.ns_view_pager);
        tabStrip = findViewById(R.id.ns_tabs);
        filterHolder = findViewById(R.id.filterHolder);
        fab = findViewById(R.id.nsd_fab);

        // The adapter is given the current filter id; locked and activity are set on it directly
        // before its data list is attached.
        pagerAdapterSource = new FilterAdapter(getContext(), newspaper, new CallbackDispatcher(this, 28), filter.id_filter);
        Activity activity = getActivity();
        pagerAdapterSource.locked = true;
        pagerAdapterSource.activity = activity;
        pagerAdapterSource.setData(filterItems);

        filterList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        filterList.setAdapter(pagerAdapterSource);

        tabStrip.setBackgroundResource(R.color.my_white);
        // filter.color holds a hex colour without the leading '#', so "FF5722" is parsed as
        // #FF5722; the same colour tints the back button below.
        tabStrip.setIndicatorColor(Color.parseColor("#" + filter.color));
        tabStrip.setTextColorResource(R.color.black_pure);

        searchButton.setVisibility(View.GONE);
        int color = Color.parseColor("#" + filter.color);
        ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(color));
        backButton.setOnClickListener(new OnlineClickListener(this, 1));

        Context context = getContext();
        OnlinePositionListener positionListener = new OnlinePositionListener(this);
        segmentAdapter = new CategoryAdapter(context, positionListener);

        ApiTask task = new ApiTask(this, "nsp_task_cat");
        String url = MyConfig.BASE_API_URL + "/newspaper/filter-online/" + this.newspaper.publisher.id + "/" + filter.id_filter;
        task.execute(url);

        // segments is still null at this point in onCreate, so the segment request is always sent,
        // and the showSegments branch runs only if segments were already set.
        if (segments != null && segments.size() > 0) {
            showSegments();
        } else {
            ApiTask segmentTask = new ApiTask(this, "load_online_article");
            String segmentUrl = MyConfig.BASE_API_URL + "/newspaper/list-segmen-online/" + this.newspaper.publisher.id + "/" + filter.id_filter;
            segmentTask.execute(segmentUrl);
        }

        // Places the filter menu at half the display height, for example y = 960 on a display 1920
        // pixels tall.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        filterMenu.setY(height / 2f);
        filterMenu.setOnClickListener(new OnlineClickListener(this, 2));

        // The FAB starts hidden; only its click handler is set here.
        fab.hide();
        fab.setOnClickListener(new OnlineClickListener(this, 0));
    }

    /**
     * When segments are missing, or the activity is finishing or destroyed, only the category
     * label is set and no pager work happens. Fragments are built once, one per segment in segment
     * order, and later calls keep that list even if segments was replaced. The pager adapter is
     * created on the first call and only notified after that.
     */
    public final void showSegments() {
        if (segments == null || isFinishing() || isDestroyed()) {
            categoryView.setText(filter.nama_filter);
            return;
        }

        if (fragments == null) {
            fragments = new ArrayList();

            for (Segment segment : segments) {
                String sectionID = segment.getId_segment();
                Fragment fragment = createFragment(sectionID, newspaper);
                fragments.add(fragment);
            }
        }

        segmentAdapter.setData(segments);

        if (pagerAdapter == null) {
            pagerAdapter = new OnlinePagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        viewPager.setClipToPadding(false);
        segmentAdapter.setSelectedPosition(selectedPosition);
        segmentAdapter.notifyDataSetChanged();
        categoryView.setText(filter.nama_filter);
    }

    /**
     * Packs the segment id and newspaper into the fragment's arguments Bundle, which Android keeps
     * when it re-creates the fragment.
     */
    private Fragment createFragment(String sectionID, Newspaper newspaper) {
        Bundle data = new Bundle();
        data.putString("extra_string_online_id", sectionID);
        data.putParcelable("extra_newspaper", newspaper);

        Fragment fragment = new NewspaperOnlineArticleFragment();
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public final void onMyApiError(String tag, String url) {
        if (tag.equals("load_online_article")) {
            Log.e(tag, url);
        }
    }

    @Override
    public final void onMyApiResult(String tag, String json) {
        // segments is replaced wholesale on each response, and showSegments then sets the adapter
        // data again and builds or refreshes the pager.
        if (tag.equals("load_online_article")) {
            JSONArray items = MyJson.getJSONArray(json);
            segments = new ArrayList();
            segments.addAll(Segment.parseJson(items));
            segmentAdapter.setData(segments);

            showSegments();
        }
        else if (tag.equals("nsp_task_cat")) {
            JSONArray items = MyJson.getJSONArray(json);

            // An absent or empty filter array locks the drawer closed and hides the filter menu,
            // then returns before filterItems is touched.
            if (items == null || items.length() == 0) {
                drawerLayout4.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                filterMenu.setVisibility(View.GONE);
                return;
            }

            drawerLayout4.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            filterMenu.setVisibility(View.VISIBLE);
            filterItems.clear();
            // The list is cleared before the parsed filters are added, so a repeated response does
            // not duplicate entries.
            filterItems.addAll(Filter.parseToJson(MyJson.getJSONArray(json)));
            pagerAdapterSource.notifyDataSetChanged();
        }
    }

    /**
     * Only acts when the menu is not visible: it then slides in from the right and becomes
     * visible. A menu that is already visible is left alone.
     */
    public final void toggleFlyingMenu() {
        if (filterMenu.getVisibility() != View.VISIBLE) {
            filterMenu.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right));
            filterMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the drawer at filterHolder unless it is already open, and does nothing while
     * drawerLayout4 is unbound.
     */
    public void openSegmenListClick(View view) {
        if (drawerLayout4 != null) {
            if (!drawerLayout4.isDrawerOpen(filterHolder)) {
                drawerLayout4.openDrawer(filterHolder);
            }
        }
    }
}
