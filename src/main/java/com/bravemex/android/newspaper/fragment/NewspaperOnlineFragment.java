/*
 * Hosts the online segments of the newspaper supplied by NewspaperDetailNavActivity as pager tabs,
 * with a drawer for the filter list. onCreateView wires the views and always requests the filter
 * list. It requests the segment list only when no segments are held yet; otherwise it builds the
 * pager at once. onMyApiResult routes by tag. Segment results go to setupViewPager, which creates
 * one NewspaperOnlineArticleFragment per segment. Filter results either unlock the drawer and
 * refill the filters, or lock the drawer closed and hide the flying menu. Child article fragments
 * use fab and showFlyingMenu from their scrollToTop.
 */
package com.bravemex.android.newspaper.fragment;

import app.ui.base.FilterAdapter;

import app.newspaper.CategoryAdapter;

import app.listener.CallbackDispatcher;
import app.listener.OnlineClickListener;
import app.listener.SegmentPositionListener;
import app.listener.SegmentPagerAdapter;
import app.listener.LogoLoadCallback;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.android.common.BaseFragment;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.model.Filter;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.Segment;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.ui.MyPagerSlidingTabStrip;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;

import app.core3.AppUtils;

public class NewspaperOnlineFragment extends BaseFragment implements ApiTask.ApiTaskInterface {

    public View rootView;
    public ImageView logoView, backIcon, searchIcon;
    public Toolbar toolbar;
    public MyPagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public Newspaper newspaper;
    public SegmentPagerAdapter pagerAdapter;
    /**
     * Page fragments created by setupViewPager. They are reused for as long as the list is
     * non-empty.
     */
    public ArrayList fragments;
    /**
     * Parsed segment list. It is replaced on each segment result and survives view recreation, so
     * a new view can build the pager without a request.
     */
    public ArrayList segments;
    public RecyclerView filterRecyclerView;
    public CategoryAdapter segmentAdapter;
    public FloatingActionButton fab;
    public FilterAdapter filterAdapter;
    public DrawerLayout drawerLayout;
    public View searchHolder, flyingMenu;
    /**
     * Passed to segmentAdapter on every setupViewPager call. It defaults to the first segment.
     */
    public int selectedPosition = 0;
    public LinearLayout filterHolder;

    /**
     * Cleared and refilled in place on each non-empty filter result, then filterAdapter is
     * notified. It is never replaced.
     */
    public final ArrayList filters = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newspaper_online, container, false);
        // The cast requires the host activity to be NewspaperDetailNavActivity, which supplies the
        // newspaper used throughout.
        newspaper = ((NewspaperDetailNavActivity) getActivity()).getNewspaper();
        backIcon = (ImageView) rootView.findViewById(R.id.iv_back);
        logoView = (ImageView) rootView.findViewById(R.id.logo);
        searchIcon = (ImageView) rootView.findViewById(R.id.iv_search);
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.ns_drawer_layout);
        flyingMenu = rootView.findViewById(R.id.ns_flying_menu);
        drawerLayout.setScrimColor(AppUtils.getColorCompat(drawerLayout.getContext(), R.color.my_transparent));
        filterRecyclerView = (RecyclerView) rootView.findViewById(R.id.ns_filter_recycler_view);
        ImageView btnOpenFilterList = (ImageView) rootView.findViewById(R.id.btnOpenDrawerSegment);
        toolbar = (Toolbar) rootView.findViewById(R.id.my_toolbar);
        fab = rootView.findViewById(R.id.nsd_fab);
        viewPager = (ViewPager) rootView.findViewById(R.id.ns_view_pager);
        tabStrip = (MyPagerSlidingTabStrip) rootView.findViewById(R.id.ns_tabs);
        filterHolder = (LinearLayout) rootView.findViewById(R.id.filterHolder);
        searchHolder = rootView.findViewById(R.id.searchHolder);

        Context context = getContext();
        Newspaper ns = newspaper;


        // The same literal value that NewspaperOnlineArticleFragment compares its onlineId
        // against.
        filterAdapter = new FilterAdapter(context, ns, new CallbackDispatcher(this, 3), 9999991);
        filterAdapter.setData(filters);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filterRecyclerView.setAdapter(filterAdapter);
        toolbar.setBackgroundResource(R.color.blue_dark);
        tabStrip.setBackgroundResource(R.color.blue_dark);
        tabStrip.setIndicatorColorResource(R.color.my_white);
        tabStrip.setTextColorResource(R.color.my_white);
        searchIcon.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);


        searchHolder.setOnClickListener(new OnlineClickListener(this, 0));

        // Runs only when the publisher has a second logo URL. NetworkPolicy.OFFLINE makes Picasso
        // skip the network and use only its cache. Picasso holds targets weakly, and the
        // picassoTarget field keeps this one reachable.
        if (!TextUtils.isEmpty(newspaper.publisher.logoUrl2)) {
            Picasso.get()
                    .load(newspaper.publisher.logoUrl2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(picassoTarget);
        }

        segmentAdapter = new CategoryAdapter(getContext(), new SegmentPositionListener(this));



        // Sent on every view creation, even when segments are already held.
        new ApiTask(this, "nsp_task_cat").execute(MyConfig.BASE_API_URL + "/newspaper/filter-online/" + this.newspaper.publisher.id);


        // Held segments from an earlier view are reused directly. An empty or missing list
        // triggers the request, and its result reaches setupViewPager later.
        if (segments == null || segments.size() <= 0) {
            new ApiTask(this, "load_online_article").execute(MyConfig.BASE_API_URL + "/newspaper/list-segmen-online/" + this.newspaper.publisher.id);
        } else if (segments != null) {
            setupViewPager(rootView);
        }

        // Places the flying menu at half the display height. For example, a 1920 px tall display
        // gives y = 960.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        flyingMenu.setY(height / 2.0F);

        flyingMenu.setOnClickListener(new OnlineClickListener(this, 2));

        // The FAB starts hidden. Child article fragments hide it again when they scroll back to
        // the top.
        fab.hide();

        fab.setOnClickListener(new OnlineClickListener(this, 1));
        return rootView;
    }

    /**
     * A result can arrive after the view is gone or the fragment is detached, hence the early
     * returns. Page fragments are built when none are held yet, one per segment in list order.
     * Later calls reuse them even if segments was replaced, and the pager adapter and tab binding
     * are created once per pager view.
     */
    private void setupViewPager(View rootView) {
        if (rootView == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }
        if (fragments == null || fragments.isEmpty()) {
            fragments = new ArrayList<>();
            for (Object object : segments) {
                Segment segment = (Segment) object;
                String onlineId = segment.getId_segment();

                Newspaper newspaper = this.newspaper;

                Bundle bundle = new Bundle();
                bundle.putString("extra_string_online_id", onlineId);
                bundle.putParcelable("extra_newspaper", newspaper);
                NewspaperOnlineArticleFragment fragment = new NewspaperOnlineArticleFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        segmentAdapter.setData(segments);
        if (pagerAdapter == null || viewPager.getAdapter() != pagerAdapter) {
            pagerAdapter = new SegmentPagerAdapter(this, getChildFragmentManager());
            // Its state names pages of this view's child fragments; a later view must not restore it.
            viewPager.setSaveEnabled(false);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        viewPager.setClipToPadding(false);
        segmentAdapter.setSelectedPosition(selectedPosition);
        segmentAdapter.notifyDataSetChanged();
    }

    /**
     * The check stops a repeated call from restarting the enter animation on a menu that is
     * already visible.
     */
    public final void showFlyingMenu() {
        if (flyingMenu.getVisibility() != View.VISIBLE) {
            flyingMenu.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right));
            flyingMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onMyApiError(String tag, String error) {
        if (tag.equals("load_online_article")) {
            Log.e(tag, error);
        }
    }

    @Override
    public final void onMyApiResult(String tag, String result) {
        if (tag.equals("load_online_article")) {
            JSONArray jsonArray = MyJson.getJSONArray(result);
            segments = new ArrayList();
            segments.addAll(Segment.parseJson(jsonArray));
            segmentAdapter.setData(segments);
            View rootView = getView();
            if (segments != null) {
                setupViewPager(rootView);
            }
        } else if (tag.equals("nsp_task_cat")) {
            JSONArray jsonArray = MyJson.getJSONArray(result);
            // A null or empty filter array locks the drawer closed and hides the menu. It returns
            // before touching filters, so any earlier filter list stays in place.
            if (jsonArray == null || jsonArray.length() == 0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                flyingMenu.setVisibility(View.GONE);
                return;
            }
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            flyingMenu.setVisibility(View.VISIBLE);
            filters.clear();
            // The result string is parsed a second time here to build the Filter list.
            filters.addAll(Filter.parseToJson(MyJson.getJSONArray(result)));
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Initialized with the field declaration, so it already exists when onCreateView passes it to
     * Picasso.
     */
    public final LogoLoadCallback picassoTarget = new LogoLoadCallback(this);
}
