/*
 * Hosts the saved-items screen: a two-page ViewPager2 with reading history at index 0 and
 * bookmarks at index 1, plus a right-hand drawer of year/month categories for each page. On every
 * resume it requests both category lists by publisher. onMyApiResult turns each JSON array into
 * Category entries, loads them into that page's CategoryAdapter and updates the drawer lock and
 * the floating "flying" menu. Choosing a category in onCategorySelected writes its year and month
 * into the visible child page and makes that page reload from offset 0. The remaining callbacks
 * show and hide the flying menu and the scroll-to-top button with animations and a delayed task.
 */
package com.bravemex.android.newspaper.fragment;

import app.pdf.PageChangeDispatcher;

import app.ui.TaskRunnable;

import app.ui.base.CategoryListener;
import app.ui.base.CategoryAdapter;

import app.listener.ArticleCallbacks;
import app.listener.CallbackDispatcher;
import app.listener.NavClickListener;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.newspaper2.FragmentTabAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.model.Category;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.material.tabs.TabLayoutMediator;

import welbetec.listener.VisibilityCallback;

public class NewspaperNavSavedFragment extends Fragment implements CategoryListener, ApiTask.ApiTaskInterface, ArticleCallbacks, VisibilityCallback {

    /**
     * Last filter chosen for each page, where 0 and 0 mean unfiltered;
     * NewspaperHistoryFragment.onResume compares its own filter against historyYear and
     * historyMonth.
     */
    public int bookmarkYear = 0;
    public int bookmarkMonth = 0;
    public int historyYear = 0;
    public int historyMonth = 0;

    public Newspaper newspaper;
    public FloatingActionButton fab;

    public DrawerLayout drawerLayout;
    public FragmentTabAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public View flyingMenu;
    public RelativeLayout rightHolder;

    public CategoryAdapter bookmarkCategoryAdapter;
    public CategoryAdapter historyCategoryAdapter;
    public RecyclerView bookmarkCategoryList;
    public RecyclerView historyCategoryList;

    /**
     * Index 0 must stay the history page and index 1 the bookmark page, because onCategorySelected
     * casts by these positions. The list is filled only while empty, so the same child instances
     * are reused when the view is rebuilt.
     */
    public final ArrayList fragments = new ArrayList<Fragment>();
    public ArrayList bookmarkCategories = new ArrayList<Category>();
    public ArrayList historyCategories = new ArrayList<Category>();

    /**
     * Posted on the fab by show() and pushed back on each later call.
     */
    public final TaskRunnable hideMenuTask = new TaskRunnable(this, 2);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View v = inflater.inflate(R.layout.fragment_nav_saved, container, false);
       {
           drawerLayout = v.findViewById(R.id.ns_drawer_layout);
           newspaper = ((NewspaperDetailNavActivity) getActivity()).getNewspaper();
           fab = v.findViewById(R.id.nsf_to_top);
           flyingMenu = v.findViewById(R.id.ns_flying_menu);
           rightHolder = v.findViewById(R.id.holder_right);

           // category
           bookmarkCategoryList = (RecyclerView) v.findViewById(R.id.ns_saved_date_recycler_view);
           historyCategoryList = (RecyclerView) v.findViewById(R.id.ns_saved_date_recycler_view_history);

           // Both adapters report back to this fragment, so a tap in either list comes through
           // onCategorySelected or setCurrentCategory, which pick the list by the visible page.
           bookmarkCategoryAdapter = new CategoryAdapter(this.getContext(), this);
           historyCategoryAdapter = new CategoryAdapter(this.getContext(), this);

           bookmarkCategoryList.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
           bookmarkCategoryList.setAdapter(bookmarkCategoryAdapter);

           historyCategoryList.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
           historyCategoryList.setAdapter(historyCategoryAdapter);
       }
        // setup all
        setupUI(v);
        // Must run after the category lists are looked up above, because setupViewPager hides
        // them.
        setupViewPager(v);

        // setup flying menu position and event
        // init flying menu position near center
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // Places the menu's top edge at half the display height; a 1920 px tall display puts it at
        // y = 960.
        flyingMenu.setY((float) height/2);
        flyingMenu.setOnClickListener(new NavClickListener(this, 2));
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two requests finish independently and in either order. Each result rebuilds only its
        // own category list, but both touch the shared drawer and menu state.
        if(newspaper != null && newspaper.publisher != null) {
            ApiTask getBookmarkCategories = new ApiTask(this, "nsp_task_cat_bookmark");
            getBookmarkCategories.execute(MyConfig.BASE_API_URL + "/newspaper/publisher-year-bookmark/" + newspaper.publisher.id);

            ApiTask getHistoryCategories = new ApiTask(this, "nsp_task_cat_history");
            getHistoryCategories.execute(MyConfig.BASE_API_URL + "/history/publisher-news-history/" + newspaper.publisher.id);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        MaterialToolbar toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar_1);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavClickListener(this, 0));
        }
    }

    private void setupUI(View v) {
        fab.setOnClickListener(new NavClickListener(this, 1));
    }

    private void setupViewPager(View view) {
        // Without a view or while not added to an activity, nothing is set up.
        if (view == null || !isAdded())
            return;
        viewPager = view.findViewById(R.id.ns_view_pager);
        tabLayout = view.findViewById(R.id.tabs);

        if (this.fragments.isEmpty()) {
           fragments.add(new NewspaperHistoryFragment());
           fragments.add(new NewspaperBookmarkFragment());
        }
        // The adapter and the tab mediator are set up once per view; later calls just notify the
        // existing adapter.
        if(pagerAdapter == null || viewPager.getAdapter() == null) {
            pagerAdapter = new FragmentTabAdapter(this, fragments);
            // Its state names pages of this view's child fragments; a later view must not restore it.
            viewPager.setSaveEnabled(false);
            viewPager.setAdapter(pagerAdapter);
            new TabLayoutMediator(tabLayout, viewPager, new CallbackDispatcher(this, 1)).attach();
        } else pagerAdapter.notifyDataSetChanged();
        viewPager.setClipToPadding(false);
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this,2));
        // hide category list before categories received
        bookmarkCategoryList.setVisibility(View.GONE);
        historyCategoryList.setVisibility(View.GONE);
        bookmarkCategoryList.setVisibility(View.GONE);
        historyCategoryList.setVisibility(View.GONE);
    }

    /**
     * updateIndex is the pager position: 0 selects the history list and anything else the bookmark
     * list. The menu is hidden while that page's categories are still empty.
     */
    public final void updateFlyingMenu(final int updateIndex) {
        if(updateIndex == 0) {
            // The category lists stay empty until the first non-empty response of their kind
            // arrives. An empty or null response returns early and keeps whatever was built
            // before.
            if (historyCategories.size() == 0) flyingMenu.setVisibility(View.GONE);
            else flyingMenu.setVisibility(View.VISIBLE);
            bookmarkCategoryList.setVisibility(View.GONE);
            historyCategoryList.setVisibility(View.VISIBLE);
        }
        else {
            if (bookmarkCategories.size() == 0) flyingMenu.setVisibility(View.GONE);
            else flyingMenu.setVisibility(View.VISIBLE);
            bookmarkCategoryList.setVisibility(View.VISIBLE);
            historyCategoryList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyApiError(String tag, String response) {

    }

    @Override
    public void onMyApiResult(String tag, String response) {
        // Results can arrive after the fragment is removed or detached; its views are not touched then.
        if(!isAdded())
            return;
        // parse and populate those categories
        if(tag.equals("nsp_task_cat_bookmark")) {
            // construct array list
            JSONArray categories = MyJson.getJSONArray(response);
            // The drawer lock and menu visibility are shared by both responses, so whichever
            // arrives last decides them, whatever page is showing.
            if(categories == null || categories.length() == 0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                flyingMenu.setVisibility(View.GONE);
                return;
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                flyingMenu.setVisibility(View.VISIBLE);
            }
            int inc = 0;
            // getMonths() starts with January at index 0, hence monthId - 1; the 1..12 check below
            // keeps that index in range.
            String[] monthsArray = (new DateFormatSymbols(MyConfig.locale)).getMonths();
            bookmarkCategories = new ArrayList<Category>();
            // Leading entry with items 0 and serial 0. Choosing it passes year 0 and month 0 to
            // the page, which the history page treats as no filter.
            Category semua = new Category(0L, "Semua");
            semua.items = 0;
            semua.isAllLink = false;
            semua.backEnable = false;
            semua.serial = 0;
            semua.url = "";
            semua.childs = null;
            bookmarkCategories.add(semua);
            // With a single year the list stays flat: the leading entry, the year, then one entry
            // per valid month, with no child lists.
            if(categories.length() == 1) {
                // only one year (in json object)
                // if there any months construct month or semua bla bla
                JSONObject category = MyJson.getJSONObject(categories, 0);
                if (category != null) {
                    String year = MyJson.getString(category, "year");
                    Category itemYear = new Category(0, year);
                    bookmarkCategories.add(itemYear);
                    JSONArray months = MyJson.getJSONArray(category, "months");
                    if(months != null) {
                        for (int j =0; j < months.length(); j++) {
                            int monthId = MyJson.getInt(months, j);
                            if(monthId > 0 && monthId < 13) {
                                // Month entries get ids 1, 2, 3… in the order of valid months.
                                // items holds the year and serial the month number, which
                                // onCategorySelected reads as the filter.
                                Category item = new Category(inc+1, monthsArray[monthId-1]);
                                item.serial = monthId;
                                item.items = Integer.parseInt(year);
                                bookmarkCategories.add(item);
                                inc++;
                            }
                        }
                    }
                }
            }else {
                // With several years a heading with id 0 follows the leading entry, and each year
                // becomes an entry whose months sit in its childs list.
                Category itemAll = new Category(0, getString(R.string.year));
                bookmarkCategories.add(itemAll);
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = MyJson.getJSONObject(categories, i);
                    if (category == null)
                        continue;
                    int year = MyJson.getInt(category, "year");
                    JSONArray months = MyJson.getJSONArray(category, "months");
                    // inc gives unique ids across all years. For two years, the first with months
                    // [1, 2] and the second with [5], the year entry, back link and months get 1,
                    // 2, 3, 4, then 5, 6, 7. A year without a months array uses a single id.
                    inc += 1;
                    Category itemYear = new Category(inc, String.valueOf(year));
                    if (months != null) {
                        inc += 1; // change inc
                        ArrayList<Category> childs = new ArrayList<Category>();
                        // add back item to child
                        Category backLink = new Category(inc, String.valueOf(year));
                        backLink.backEnable = true;
                        childs.add(backLink);
                        for (int j = 0; j < months.length(); j++) {
                            int monthId = MyJson.getInt(months, j);
                            if (monthId > 0 && monthId < 13) {
                                inc += 1; // change inc
                                Category item = new Category(inc, monthsArray[monthId - 1]);
                                item.items = year;
                                item.serial = monthId;
                                childs.add(item);
                            }
                        }
                        // A year without a months array keeps childs null, and setCurrentCategory
                        // then shows the top-level list for it.
                        itemYear.childs = childs;
                    }
                    bookmarkCategories.add(itemYear);
                }
            }
            // load into adapter
            bookmarkCategoryAdapter.setData(bookmarkCategories);
            // reset category list
            setCurrentCategory(null);
            updateFlyingMenu(viewPager.getCurrentItem());
        }
        else if(tag.equals("nsp_task_cat_history")) {

            // construct array list
            JSONArray categories = MyJson.getJSONArray(response);
            if(categories == null || categories.length() == 0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                flyingMenu.setVisibility(View.GONE);
                return;
            }
            else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                flyingMenu.setVisibility(View.VISIBLE);
            }
            int inc = 0;
            String[] monthsArray = (new DateFormatSymbols(MyConfig.locale)).getMonths();
            historyCategories = new ArrayList<Category>();
            Category semua = new Category(0L, "Semua");
            semua.items = 0;
            semua.backEnable = false;
            semua.isAllLink = false;
            semua.childs = null;
            semua.url = "";
            semua.serial = 0;
            historyCategories.add(semua);
            if(categories.length() == 1) {
                // only one year (in json object)
                // if there any months construct month or semua bla bla
                // this for singular, used by history category
                JSONObject category = MyJson.getJSONObject(categories, 0);
                if (category != null) {
                    String year = MyJson.getString(category, "year");
                    Category itemYear = new Category(0, year);
                    historyCategories.add(itemYear);
                    JSONArray months = MyJson.getJSONArray(category, "months");
                    if(months != null) {
                        for (int j =0; j < months.length(); j++) {
                            int monthId = MyJson.getInt(months, j);
                            if(monthId > 0 && monthId < 13) {
                                Category item = new Category(inc+1, monthsArray[monthId-1]);
                                item.serial = monthId;
                                item.items = Integer.parseInt(year);
                                historyCategories.add(item);
                                inc++;
                            }
                        }
                    }
                }
            }else {
                Category itemAll = new Category(0, getString(R.string.year));
                historyCategories.add(itemAll);
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = MyJson.getJSONObject(categories, i);
                    if (category == null)
                        continue;
                    int year = MyJson.getInt(category, "year");
                    JSONArray months = MyJson.getJSONArray(category, "months");
                    inc += 1;
                    Category itemYear = new Category(inc, String.valueOf(year));
                    if (months != null) {
                        inc += 1;
                        ArrayList<Category> childs = new ArrayList<Category>();
                        // add back item to child
                        Category backLink = new Category(inc, String.valueOf(year));
                        backLink.backEnable = true;
                        childs.add(backLink);
                        for (int j = 0; j < months.length(); j++) {
                            int monthId = MyJson.getInt(months, j);
                            if (monthId > 0 && monthId < 13) {
                                inc += 1; // change inc
                                Category item = new Category(inc, monthsArray[monthId - 1]);
                                item.items = year;
                                item.serial = monthId;
                                childs.add(item);
                            }
                        }
                        itemYear.childs = childs;
                    }
                    historyCategories.add(itemYear);
                }
            }
            // load into adapter
            historyCategoryAdapter.setData(historyCategories);
            // reset category list
            setCurrentCategory(null);
            updateFlyingMenu(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onCategorySelected(Category category) {
        // The drawer closes first so the list is out of view while the page reloads.
        if(drawerLayout.isDrawerOpen(Gravity.END))
            drawerLayout.closeDrawer(Gravity.END);
        // dispatch to child fragment view pager here
        if(viewPager.getCurrentItem() == 1) {
            // items carries the year and serial the month, as set when the lists were built.
            bookmarkYear = category.items;
            bookmarkMonth = category.serial;
            // The open page takes the filter and reloads from its first page.
            NewspaperBookmarkFragment page = (NewspaperBookmarkFragment) fragments.get(1);
            // The page's filter is set directly because loadBookmarks reads it right away;
            // loadPage on the history page does the same.
            page.bookmarkYear = bookmarkYear;
            page.bookmarkMonth = bookmarkMonth;
            page.loadBookmarks(0);
        }
        else {
            historyYear = category.items;
            historyMonth = category.serial;
            NewspaperHistoryFragment page = (NewspaperHistoryFragment) fragments.get(0);
            page.categoryYear = historyYear;
            page.categoryMonth = historyMonth;
            page.loadPage(0);
        }
        // Reloading the pages' data happens inside the child pages; this only notifies the pager
        // adapter.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentCategory(Category category) {
        // Drilling into a year with months shows its child list. A null category, or one without
        // children, restores the top-level list of the visible page.
        if(viewPager.getCurrentItem() == 1) {
            if (category == null)
                bookmarkCategoryAdapter.setData(bookmarkCategories);
            else
                if(category.childs != null) {
                    bookmarkCategoryAdapter.setData(category.childs);
                }
                else {
                    bookmarkCategoryAdapter.setData(bookmarkCategories);
                }
        }
        else {
            if (category == null)
                historyCategoryAdapter.setData(historyCategories);
            else {
                if(category.childs != null)
                    historyCategoryAdapter.setData(category.childs);
                else {
                    historyCategoryAdapter.setData(historyCategories);
                }
            }
        }
    }

    @Override
    public long getCurrentCategory() {
        return 0;
    }

    @Override
    public void onArticleUpdated() {
        // Slides the menu out only if it is showing or invisible, so repeated calls while it is
        // gone do not restart the animation.
        if(flyingMenu.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.exit_to_right);
            flyingMenu.startAnimation(animation);
            flyingMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean b) {
        // Slides the menu back in only when it is not already visible; calls while it is showing
        // do nothing.
        if(flyingMenu.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.enter_from_right);
            flyingMenu.startAnimation(animation);
            flyingMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        fab.show();
        // restart the delayed task, run after 3 seconds
        fab.removeCallbacks(hideMenuTask);
        fab.postDelayed(hideMenuTask, 3000);
    }

    @Override
    public void hide() {
        fab.hide();
    }
}
