/*
 * Builds the newspaper's article screen: a drawer listing segments next to a ViewPager2 that holds
 * one NewspaperSegmentArticleFragment per segment, plus a list of year and month filter
 * categories. onCreateView wires the views and, when a publisher is present, starts up to two
 * ApiTask requests; onMyApiResult tells the replies apart by their tag. Segment replies go through
 * setupSegments, which rebuilds the fragment list and calls setupViewPager. Category replies
 * become a category tree that is handed to categoryAdapter. Picking a month moves the first
 * segment and its fragment into the hidden lists, and picking an entry with a zero serial or items
 * puts them back, so segments and fragments stay index-aligned.
 */
package com.bravemex.android.newspaper.fragment;

import app.listener.CallbackDispatcher;

import app.ui.ClickHandler;

import app.ui.base.CategoryListener;
import app.ui.base.CategoryAdapter;

import app.newspaper.listener.DismissDialogListener;

import app.core.Utils2;

import app.listener.NewspaperArticleClickListener;
import app.listener.ArticlePositionListener;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.newspaper2.FragmentTabAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.model.Category;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.Segment;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.material.tabs.TabLayoutMediator;

import app.core3.AppUtils;
import app.core3.PrefUtil;

import app.analytics.AnalyticsHelper;

import logging.Logger;

/**
 * Implements the ApiTask callbacks for both requests, and CategoryListener so that the category
 * adapter can report picks and ask which level of the tree to show.
 */
public class NewspaperArticleFragment extends Fragment implements ApiTask.ApiTaskInterface, CategoryListener {
    public ImageView backButton;
    public ImageView logoView;
    public ImageView searchButton;
    public DrawerLayout drawerLayout;
    public View flyingMenu;
    public FloatingActionButton nsdFab;
    public app.newspaper.CategoryAdapter segmentListAdapter;
    public Newspaper newspaper;
    public RecyclerView segmentRecycler;
    public RecyclerView segmentDateRecycler;
    public CategoryAdapter categoryAdapter;
    /**
     * These two lists run in parallel: fragment i is built from segment i, and onCategorySelected
     * removes or reinserts index 0 of both together.
     */
    public ArrayList segments;
    public ArrayList fragments;
    public FragmentTabAdapter pagerAdapter;
    public FloatingActionButton filterFab;
    public LinearLayout categoryHolder;
    /**
     * Holds at most one entry, the first fragment, while a month filter is active; hiddenSegments
     * holds the matching segment.
     */
    public final ArrayList hiddenFragments = new ArrayList<>();
    /**
     * Copied from the picked category. Month entries built in onMyApiResult carry the year in
     * items and the month number 1-12 in serial, so both values are non-zero only for a month
     * pick.
     */
    public int selectedItems = 0;
    public int selectedSerial = 0;
    public final ArrayList hiddenSegments = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public ArrayList categories = new ArrayList<>();
    public ImageView openDrawerButton;
    /**
     * Index of the pager page and of the highlighted segment. setupViewPager applies it only when
     * it is below the fragment count.
     */
    public int currentPosition = 0;
    public final ClickHandler clickListener = new ClickHandler(this, 1);

    private void setupViewPager(View view) {
        // Returns early when getView() is null, for example when an API reply arrives after the
        // view was destroyed, or when the fragment is detached.
        if (view == null || !isAdded()) {
            return;
        }

        // Initialize ViewPager2 and tabs
        viewPager = view.findViewById(R.id.ns_view_pager);
        tabLayout = view.findViewById(R.id.tabs);

        // The adapter and tab mediator are created for each new pager; later calls only notify the
        // existing adapter of changes to fragments.
        if (pagerAdapter == null || viewPager.getAdapter() == null) {
            pagerAdapter = new FragmentTabAdapter(this, fragments);
            // Its state names pages of this view's child fragments; a later view must not restore it.
            viewPager.setSaveEnabled(false);
            viewPager.setAdapter(pagerAdapter);

            new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(this, 29)).attach();
        } else {
            // Reuses the existing adapter and only signals that the fragment list changed.
            pagerAdapter.notifyDataSetChanged();
        }

        // Keeps the drawer's highlighted segment in step with currentPosition.
        segmentListAdapter.setSelectedPosition(currentPosition);
        segmentListAdapter.notifyDataSetChanged();

        viewPager.setClipToPadding(false);

        // The bound check stops an out-of-range jump, for example currentPosition 5 with 5
        // fragments after the first segment is hidden. Passing false switches the page without
        // animation.
        if(currentPosition < fragments.size() && (viewPager.getCurrentItem() != currentPosition)){
            viewPager.setCurrentItem(currentPosition,false);
        }

    }

    public final void setupSegments(View view) {
        // Nothing can be built before segments exist, either from the API reply or kept from an
        // earlier view.
        if (segments == null) {
            return;
        }
        // The fragment list is rebuilt from scratch on every call, so repeated calls do not
        // duplicate pages.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }else {
            fragments.clear();
        }

        Iterator it = segments.iterator();
        while (it.hasNext()) {
            Segment segment = (Segment) it.next();
            String idSegment = segment.getId_segment();
            Newspaper abstractArticle = this.newspaper;
            // Each page receives its segment id and the whole newspaper as arguments, which the
            // framework keeps when it recreates the fragment.
            Bundle arguments = new Bundle();
            arguments.putString("extra_string_segment_id", idSegment);
            arguments.putParcelable("extra_newspaper", abstractArticle);
            Fragment fragment = new NewspaperSegmentArticleFragment();
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        segmentListAdapter.setData(segments);
        setupViewPager(view);
    }

    @Override
    public final void onCategorySelected(Category category) {
        // Closes the drawer first so the effect of the pick shows on the pager.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        selectedItems = category.items;
        selectedSerial = category.serial;
        // A month pick has both values non-zero, for example items 2023 and serial 5 from the
        // publisher-year reply.
        if (selectedSerial != 0 && selectedItems != 0) {
            // Hides only when nothing is hidden yet, so picking a second month keeps the same
            // first segment out instead of dropping another.
            boolean ze = hiddenFragments.size() <= 0 && fragments != null && !fragments.isEmpty();
            if (ze) {
                hiddenFragments.add((Fragment) fragments.get(0));
                fragments.remove(0);
                hiddenSegments.add((Segment) segments.get(0));
                segments.remove(0);
            }
        } else if (hiddenFragments.size() != 0) {
            fragments.add(0, (Fragment) hiddenFragments.get(0));
            hiddenFragments.clear();
            segments.add(0, (Segment) hiddenSegments.get(0));
            hiddenSegments.clear();
        }
        // The fragment list stays null until segments have loaded; after that the pager is rebuilt
        // or notified from the current view.
        if (fragments != null) {
            setupViewPager(getView());
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_article_newspaper, container, false);
        backButton = view.findViewById(R.id.iv_back);
        logoView = view.findViewById(R.id.logo);
        searchButton = view.findViewById(R.id.iv_search);
        drawerLayout = view.findViewById(R.id.ns_drawer_layout);
        flyingMenu = view.findViewById(R.id.ns_flying_menu);
        nsdFab = view.findViewById(R.id.nsd_fab);
        drawerLayout.setScrimColor(AppUtils.getColorCompat(drawerLayout.getContext(), R.color.my_transparent));
        segmentRecycler = view.findViewById(R.id.ns_segment_recycler_view);
        segmentDateRecycler = view.findViewById(R.id.ns_segment_date_recycler_view);
        openDrawerButton = view.findViewById(R.id.btnOpenDrawerSegment);
        categoryHolder = view.findViewById(R.id.categoryHolder);
        filterFab = view.findViewById(R.id.fab_filter);

        // The start drawer cannot be opened by swiping; it stays closed until code opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        // One shared handler receives the drawer, back, search and filter clicks.
        openDrawerButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        filterFab.setOnClickListener(clickListener);

        newspaper = ((NewspaperDetailNavActivity) getActivity()).getNewspaper();
        // Without a newspaper the bare views are returned and no request is sent.
        if (newspaper == null) {
            return view;
        }

        // Shown only while the "topik_tutorial" preference is empty or unset.
        if (TextUtils.isEmpty(PrefUtil.getString("topik_tutorial", ""))) {
            Spanned message = AppUtils.fromHtml("<b>Topik</b> adalah konten berita yang dipilih secara khusus dari halaman koran. Mengacu kepada kriteria tertentu, tidak semua konten yang dimuat koran tersedia dalam menu Topik ini.<br><br><b>Unduh</b> koran digital untuk membaca/menyimak konten yang dimuat pada edisi tersebut secara keseluruhan.");
            AppUtils.showMessageDialogCancelable(getContext(), message, "OK", new DismissDialogListener(4), true);
        }

        if (newspaper.publisher != null) {
            String logoUrl = newspaper.publisher.logoUrl;
            if (logoUrl != null && !TextUtils.isEmpty(logoUrl)) {
                boolean isDarkMode = requireActivity().getResources().getBoolean(R.bool.is_dark_mode);
                // In dark mode the dark logo is used unless its URL is empty. logoUrlDark must be
                // non-null for isEmpty to be called on it.
                String url = (isDarkMode && !newspaper.publisher.logoUrlDark.isEmpty()) ? newspaper.publisher.logoUrlDark : newspaper.publisher.logoUrl;
                Picasso.get()
                        .load(url)
                        .error(2131231251)
                        .into(logoView);
            }
        }

        // categoryAdapter lists the filter categories and reports picks back here through
        // CategoryListener. segmentListAdapter lists the segments, and its ArticlePositionListener
        // holds this fragment.
        categoryAdapter = new CategoryAdapter(getContext(), this);
        segmentDateRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        segmentDateRecycler.setAdapter(categoryAdapter);

        segmentListAdapter = new app.newspaper.CategoryAdapter(getContext(), new ArticlePositionListener(this));
        segmentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        segmentListAdapter.setTransparent(true);

        segmentRecycler.setAdapter(segmentListAdapter);
        if (newspaper.publisher != null) {
            // Asks for the publisher's years and months. The reply, under the tag nsp_task_cat,
            // builds the filter list.
            new ApiTask(this, "nsp_task_cat").execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/publisher-year/" + newspaper.publisher.id});
        }

        // Segments kept from an earlier view are reused. Otherwise they are fetched, which needs a
        // publisher id.
        if (segments == null || segments.size() <= 0) {
            if (newspaper.publisher == null) {
                Toast.makeText(requireActivity(), "tidak ada publisher", Toast.LENGTH_SHORT).show();

                // report ke analytic
                Bundle bundle = new Bundle();
                StringBuilder stringBuilder = new StringBuilder();
                long idNewspaper = newspaper.id;

                // The bundle key reuses the segment request's tag name.
                bundle.putString("load_segment_article", Utils2.appendLongAndString(idNewspaper, "", stringBuilder));
                AnalyticsHelper.create(requireContext())
                        .logSelectContent(bundle);
            } else {
                new ApiTask(this, "load_segment_article").execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/list-segmen/" + newspaper.publisher.id});
            }
        } else {
            setupSegments(view);
        }

        // Places the floating menu's top edge at half the display height in pixels, for example y
        // 1200 on a display 2400 pixels tall.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        flyingMenu.setY(size.y / 2.0F);
        flyingMenu.setOnClickListener(new NewspaperArticleClickListener(this, 0));
        nsdFab.hide();
        nsdFab.setOnClickListener(new NewspaperArticleClickListener(this, 1));

        return view;
    }

    @Override
    public final void onMyApiError(String apiName, String message) {
        // Only errors from the segment load are logged; a failed category load leaves flyingMenu
        // as it was laid out.
        if (apiName.equals( "load_segment_article")) {
            Logger.instance.log(message, new Object[0]);
        }
    }

    @Override
    public final void onMyApiResult(String apiName, String response) {
        if (apiName.equals( "load_segment_article")) {
            // When the reply yields no array, segments becomes empty rather than null, so
            // setupSegments still runs and clears the old pages.
            JSONArray result = MyJson.getJSONArray(response);
            segments = new ArrayList<>();
            if (result != null) {
                segments.addAll(Segment.parseJson(result));
            }
            segmentListAdapter.setData(segments);
            setupSegments(getView());
            return;
        }
        if(apiName.equals( "nsp_task_cat")) {
            JSONArray categories = MyJson.getJSONArray(response);

            // No years means no filter, so the floating menu is hidden.
            if (categories == null || categories.length() == 0) {
                this.flyingMenu.setVisibility(View.GONE);
            } else {
                this.flyingMenu.setVisibility(View.VISIBLE);

                Category firstItem;
                // Month names come from the configured locale. Month m maps to index m-1, and
                // values outside 1-12 are skipped so the index stays inside the array.
                String[] localeMonths = new DateFormatSymbols(MyConfig.locale).getMonths();

                this.categories = new ArrayList();
                // The first entry has items and serial set to 0, so picking it in
                // onCategorySelected restores any hidden segment.
                Category allItem = new Category(0L, "Semua");
                allItem.items = 0;
                allItem.backEnable = false;
                allItem.isAllLink = false;
                allItem.childs = null;
                allItem.url = "";
                allItem.serial = 0;
                this.categories.add(allItem);

                int idCategory = 1;
                // A single year gives a flat list: the year entry, then its months directly, each
                // month carrying that year in items.
                if (categories.length() == 1) {
                    JSONObject obj2 = MyJson.getJSONObject(categories, 0);

                    if (obj2 != null) {
                        String year = MyJson.getString(obj2, "year");
                        firstItem = new Category(0, year);
                        this.categories.add(firstItem);
                        JSONArray months = MyJson.getJSONArray(obj2, "months");

                        int j;

                        if (months != null) {
                            for (j = 0; j < months.length(); j++) {
                                int m = MyJson.getInt(months, j);
                                if ((m > 0) && (m < 13)) {
                                    // Ids start at 1 and rise only for months that are kept. For
                                    // example, months [3, 13, 4] yield ids 1 and 2 for months 3
                                    // and 4.
                                    Category child = new Category(idCategory++, localeMonths[m - 1]);
                                    child.serial = m;
                                    // The year string must be numeric, or Integer.parseInt throws.
                                    child.items = Integer.parseInt(year);
                                    this.categories.add(child);
                                }
                            }
                        }
                    }
                } else {
                    // Several years form a tree. Each year entry holds in childs a back-enabled
                    // copy of the year followed by its months, with ids counted across all years.
                    // For example, 2023 with [1, 2] and 2024 with [5] give 2023 id 0, its copy id
                    // 1, its months ids 2 and 3, then 2024 id 4, its copy id 5 and its month id 6.
                    int indexId = 0;
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject yearObj = MyJson.getJSONObject(categories, i);

                        if (yearObj != null) {
                            int year = MyJson.getInt(yearObj, "year");
                            JSONArray months = MyJson.getJSONArray(yearObj, "months");

                            Category categoryFinal = new Category(indexId, String.valueOf(year));
                            indexId++;

                            if (months != null) {
                                List childList = new ArrayList();
                                Category childItem = new Category(indexId, String.valueOf(year));
                                childItem.backEnable = true;
                                indexId++;
                                childList.add(childItem);
                                for (int j = 0; j < months.length(); j++) {
                                    int m = MyJson.getInt(months, j);
                                    if ((m > 0) && (m < 13)) {
                                        Category child = new Category(indexId, localeMonths[m - 1]);
                                        child.items = year;
                                        child.serial = m;
                                        childList.add(child);
                                        indexId++;
                                    }
                                }
                                // Only years that come with a months array get children.
                                categoryFinal.childs = childList;
                            }
                            this.categories.add(categoryFinal);
                        }
                    }

                }
                // Shows the top level: the all-items entry plus either the single year's months or
                // the list of year entries.
                setCurrentCategory(null);
            }
        }
    }

    @Override
    public void setCurrentCategory(Category category){
        // A null category, or one without children, shows the top-level list. A year with children
        // replaces the list with its back entry and months.
        if(category == null) {
            categoryAdapter.setData(categories);
        }else {
            if(category.childs != null) {
                categoryAdapter.setData(category.childs);
            }else{
                categoryAdapter.setData(categories);
            }
        }
    }


}
