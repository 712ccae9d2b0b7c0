/*
 * Shows the articles of one newspaper's publisher that carry a given tag, 48 at a time, with a
 * side drawer that filters them by year and month. onCreate reads the newspaper and tag ids from
 * the intent, wires up the views and first fetches the newspaper itself. Its result in
 * onMyApiResult then starts the first bookmark page and the year/month tag list, because both URLs
 * need the publisher id. Each ApiTask reports back through onMyApiResult or onMyApiError under the
 * key it was created with, and that key picks the branch. The fields offset, hasMore and loading
 * carry the paging state between loadBookmarks and those callbacks, while categoryItems and
 * categorySerial hold the chosen year and month.
 */
package com.bravemex.android.newspaper;

import app.callbacks.ViewActionRunnable;

import app.ui.base.BaseOfflineActivity;
import app.ui.base.CategoryAdapter;
import app.ui.base.CategoryListener;

import app.library.ScrollVisibilityListener;

import app.newspaper.BookmarkAdapter;

import app.listener.ArticleCallbacks;

import app.newspaper.listener.ArticleByTagListener;
import app.newspaper.listener.ArticleByTagClickListener;

import app.core3.AppUtils;
import app.core3.DownloadUtils;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.Category;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewspaperArticleByTagActivity extends BaseOfflineActivity implements ApiTask.ApiTaskInterface,
        CategoryListener, ArticleCallbacks {

    /**
     * Null until the "do_load_newspaper" result is parsed; loadBookmarks dereferences its
     * publisher, so it must not run before then.
     */
    public Newspaper newspaper;
    /**
     * Set from the intent extras; the ids stay 0 if no extras were passed.
     */
    public int newspaperId = 0;
    public int tagId = 0;
    public String tagName;

    public RelativeLayout emptyView;
    public DrawerLayout drawerLayout3;
    public MaterialToolbar toolbar;
    public FloatingActionButton scrollToTopButton;
    public View bottomLoadingView, flyingMenuView;
    public RecyclerView tagDateRecyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;

    public ViewActionRunnable reloadTask;
    public Handler mainHandler;

    public MyDatabase database;
    public BookmarkAdapter bookmarkAdapter;
    public RecyclerView bookmarkRecyclerView;
    /**
     * Raw list shared with bookmarkAdapter; it is cleared and filled in place, so the adapter sees
     * the changes after notifyDataSetChanged.
     */
    public ArrayList bookmarks;
    public CategoryAdapter categoryAdapter;
    /**
     * Year and month of the drawer selection; both 0 means no date filter, which is what the first
     * drawer entry sets.
     */
    public int categoryItems = 0, categorySerial = 0;
    /**
     * Top level of the drawer, rebuilt on each "nsp_task_cat" result.
     */
    public ArrayList<Category> categories = new ArrayList<>();

    public static final int INITIAL_OFFSET = 0;

    /**
     * Offset of the next page to request. It moves forward after a full page of 48 and is reset to
     * 0 on a category change, and a 0 offset makes the next result replace the list instead of
     * appending to it.
     */
    public int offset = INITIAL_OFFSET;

    /**
     * hasMore stays true while the last page came back full; loading is true from a request until
     * its result or error arrives.
     */
    public boolean hasMore = true, loading = false;

    /**
     * Missing extras leave both ids at 0 and tagName null.
     */
    private void getArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newspaperId = bundle.getInt("newspaper");
            tagId = bundle.getInt("id_tag");
            tagName = bundle.getString("name_tag");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = DownloadUtils.getDb();

        mainHandler = new Handler(Looper.getMainLooper());
        reloadTask = new ViewActionRunnable(this, 7);

        setContentView(R.layout.activity_newspaper_article_by_tag);

        getArgument();

        flyingMenuView = findViewById(R.id.ns_flying_menu);

        progressBar = findViewById(R.id.loading);

        drawerLayout3 = findViewById(R.id.ns_drawer_layout);

        tagDateRecyclerView = findViewById(R.id.ns_tag_date_recycler_view);

        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new ArticleByTagListener(this));

        categoryAdapter = new CategoryAdapter(getContext(), this);
        tagDateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tagDateRecyclerView.setAdapter(categoryAdapter);

        // Half the display height in pixels sets the floating menu's vertical position; for
        // example, a display 1920 px high puts its top edge at y 960.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        flyingMenuView.setY(screenHeight / 2.0f);

        flyingMenuView.setOnClickListener(new ArticleByTagClickListener(this, 2));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(tagName);
        toolbar.setNavigationOnClickListener(new ArticleByTagClickListener(this, 0));

        bookmarks = new ArrayList();
        bookmarkAdapter = new BookmarkAdapter(getContext(), bookmarks, new ArticleByTagListener(this), newspaper);
        bookmarkRecyclerView = findViewById(R.id.ns_bookmark_newspaper_recycle_view);
        emptyView = findViewById(R.id.nsf_empty_view);

        bookmarkRecyclerView.setHasFixedSize(true);
        bookmarkRecyclerView.setClipToPadding(false);
        bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bookmarkRecyclerView.setAdapter(bookmarkAdapter);

        bottomLoadingView = findViewById(R.id.nsf_loading_bottom);
        scrollToTopButton = findViewById(R.id.btn_to_top);

        int dp16 = AppUtils.dpToPx(16.0f);
        // The threshold is passed in pixels, so 16 dp is converted for the screen density first.
        bookmarkRecyclerView.addOnScrollListener(new ScrollVisibilityListener(this, dp16, 1));
        scrollToTopButton.setOnClickListener(new ArticleByTagClickListener(this, 1));

        // The spinner stays until the newspaper result or error hides it; the bookmark fetch waits
        // for that result.
        progressBar.setVisibility(View.VISIBLE);
        String url = MyConfig.BASE_API_URL + "/newspaper/select/" + newspaperId;
        new ApiTask(this, "do_load_newspaper").execute(url);
    }

    @Override
    public void setCurrentCategory(Category category) {
        if (category == null) {
            categoryAdapter.setData(categories);
        } else {
            List<Category> childs = category.childs;
            if (childs != null) {
                categoryAdapter.setData(childs);
            } else {
                categoryAdapter.setData(categories);
            }
        }
    }

    @Override
    public long getCurrentCategory() {
        return (long) 0;
    }

    @Override
    public final void onMyApiResult(String result, String json) {
        // 0 is the value of View.VISIBLE, so the spinner is hidden after any result.
        if (progressBar.getVisibility() == 0) {
            progressBar.setVisibility(View.GONE);
        }
        int iCounter;
        switch (result) {
            case "do_load_bookmark_newspaper":
                JSONArray values = MyJson.getJSONArray(json);
                // A zero offset means a first page (initial load, refresh or new filter), so
                // earlier rows are dropped before the new ones are added.
                if (offset == 0) {
                    this.bookmarks.clear();
                }

                List<NewspaperBookmark> list = NewspaperBookmark.parseJson(values);

                // A full page of 48 means more rows may exist, so offset moves past it. For
                // example, pages of 48 and then 20 leave offset at 48 and hasMore false.
                if (list.size() == 48) {
                    this.hasMore = true;
                    this.offset += list.size();
                } else {
                    this.hasMore = false;
                }

                // Each received page is written to the local database before it is shown.
                database.saveBookmarkArticles(list);

                bookmarks.addAll(list);

                // Checked after appending, so an empty later page keeps the rows already shown
                // visible.
                if (bookmarks.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

                bookmarkAdapter.notifyDataSetChanged();

                loading = false;

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                if (bottomLoadingView.getVisibility() == View.VISIBLE) {
                    bottomLoadingView.setVisibility(View.GONE);
                }

                break;
            case "do_load_newspaper":
                JSONArray newspaperValues = MyJson.getJSONArray(json);

                if (newspaperValues != null && newspaperValues.length() > 0) {
                    JSONObject jSONObject = MyJson.getJSONObject(newspaperValues, 0);

                    if (jSONObject != null) {
                        newspaper = Newspaper.parseJson(jSONObject);
                        // Both follow-up requests need newspaper.publisher.id, which is only known
                        // from this parsed object.
                        loadBookmarks(offset);

                        new ApiTask(this, "nsp_task_cat").execute(
                                new String[]{MyConfig.BASE_API_URL + "/newspaper/publisher-year-tags/" + newspaper.publisher.id + "/" + tagId});
                    }
                }
                break;
            case "nsp_task_cat":
                JSONArray catValue = MyJson.getJSONArray(json);

                // An empty or unparsable list locks the drawer closed, so no filter can be chosen.
                if (catValue != null && catValue.length() != 0) {

                    drawerLayout3.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                    // Month names in the configured locale are indexed 0 to 11, so a server month
                    // m maps to months[m - 1].
                    String[] months = new DateFormatSymbols(MyConfig.locale).getMonths();

                    // Drawer entries: "all" first, then the years with their months
                    categories = new ArrayList<>();
                    // This entry has items and serial 0, so choosing it clears the date filter in
                    // loadBookmarks.
                    Category all = new Category(0, "Semua");
                    all.items = 0;
                    all.backEnable = false;
                    all.isAllLink = false;
                    all.childs = null;
                    all.url = "";
                    all.serial = 0;

                    categories.add(all);

                    // With a single year the drawer is flat: the year label and then its months
                    // directly, with month ids counting from 1.
                    if (catValue.length() == 1) {
                        JSONObject object = MyJson.getJSONObject(catValue, 0);
                        if (object != null) {
                            String year = MyJson.getString(object, "year");
                            Category yCat = new Category(0, year);
                            categories.add(yCat);

                            JSONArray array = MyJson.getJSONArray(object, "months");

                            if (array != null) {
                                iCounter = 1;
                                int mj = 0;
                                while (mj < array.length()) {
                                    int month = MyJson.getInt(array, mj);
                                    // Values outside 1..12 are skipped so they cannot index past
                                    // the month-name array.
                                    if (month > 0 && month < 13) {
                                        Category mCat = new Category(iCounter, months[month - 1]);
                                        mCat.serial = month;
                                        // The year comes in as a string here; a non-numeric value
                                        // makes Integer.parseInt throw NumberFormatException.
                                        mCat.items = Integer.parseInt(year);
                                        categories.add(mCat);
                                        iCounter++;
                                    }
                                    mj++;
                                }
                            }

                        }
                    } else {
                        // With several years, each year becomes a top entry whose children are a
                        // back entry labelled with the year, followed by its months. One counter
                        // numbers all entries across years; for example, two years with months [1,
                        // 2] each get ids 0, back 1, months 2 and 3, and then 4, 5, 6 and 7.
                        iCounter = 0;
                        int i = 0;
                        while (i < catValue.length()) {
                            JSONObject object = MyJson.getJSONObject(catValue, i);
                            Category yCat;
                            int year;
                            if (object != null) {
                                year = MyJson.getInt(object, "year");
                                JSONArray array = MyJson.getJSONArray(object, "months");
                                yCat = new Category(iCounter, year + "");
                                iCounter++;
                                if (array != null) {
                                    ArrayList<Category> mChilds = new ArrayList<>();
                                    Category mCat = new Category(iCounter, year + "");
                                    // Marks the first child as the entry that leads back to the
                                    // top list.
                                    mCat.backEnable = true;
                                    mChilds.add(mCat);
                                    iCounter++;
                                    for (int j = 0; j < array.length(); j++) {
                                        int month = MyJson.getInt(array, j);
                                        if (month > 0 && month < 13) {
                                            mCat = new Category(iCounter, months[month - 1]);
                                            mCat.items = year;
                                            mCat.serial = month;
                                            mChilds.add(mCat);
                                            iCounter++;
                                        }
                                    }
                                    yCat.childs = mChilds;
                                }
                                categories.add(yCat);
                            }
                            i++;
                        }
                    }
                    // Passing null shows the top-level list built above.
                    setCurrentCategory(null);
                } else {
                    drawerLayout3.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                break;
        }
    }

    @Override
    public final void onMyApiError(String result, String message) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A visible bottom loader means a later page failed, so the rows already shown stay;
        // otherwise a failed newspaper load shows the empty view.
        if (bottomLoadingView.getVisibility() == View.VISIBLE) {
            bottomLoadingView.setVisibility(View.GONE);
        } else if (result.equals("do_load_newspaper")) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Cleared so that another page request can start.
        loading = false;
    }

    @Override
    public final void onCategorySelected(Category category) {
        // END is the edge the filter drawer opens from.
        if (drawerLayout3.isDrawerOpen(Gravity.END)) {
            this.drawerLayout3.closeDrawer(Gravity.END);
        }
        // For month entries, items holds the year and serial the month; the first entry sets both
        // to 0.
        categoryItems = category.items;
        categorySerial = category.serial;

        // Restarting at 0 makes the result replace the current list.
        offset = 0;
        loadBookmarks(offset);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public final void onArticleUpdated() {
        // The check keeps the exit animation from replaying when the menu is already hidden.
        if (flyingMenuView.getVisibility() != View.GONE) {
            flyingMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_right));
            flyingMenuView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Brings the floating menu back with a slide-in animation only if it is not visible yet;
        // the refreshing argument is not read.
        if (this.flyingMenuView.getVisibility() != View.VISIBLE) {
            flyingMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right));
            flyingMenuView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks a request as in progress and stores the offset that onMyApiResult uses to choose
     * between replacing and appending.
     */
    public final void loadBookmarks(int offset) {

        loading = true;
        this.offset = offset;

        ApiTask task = new ApiTask(this, "do_load_bookmark_newspaper");

        // Without a filter, the URL ends with the offset and the page size 48. With a filter it
        // adds one segment holding the year digits followed directly by the month digits, with no
        // separator, so months 3 and 11 of the same year add one and two digits.
        if (categorySerial == 0 && categoryItems == 0) {
            task.execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/list-article-tags/" + newspaper.publisher.id + "/" + tagId + "/" + offset + "/" + 48});
        } else {
            String url = MyConfig.BASE_API_URL + "/newspaper/list-article-tags/" + newspaper.publisher.id + "/" + tagId + "/";
            task.execute(new String[]{url + offset + "/" + 48 + "/" + categoryItems + categorySerial});
        }
    }
}
