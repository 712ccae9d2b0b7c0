/*
 * An abstract FragmentActivity that holds reading state for one library item and sends bookmark
 * add and remove requests to the server. Each request keeps its ApiTask in a field, and the
 * matching callback class sets that field back to null when a result or an error arrives.
 * onDestroy cancels the pending add and list tasks. The bookmarks set holds page numbers that
 * BookmarkListCallback fills in.
 */
package app.hotspot;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.Utils2;

import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.db.LibraryData;
import com.bravemex.net.ApiTask;
import com.bravemex.reader.core.OutlineItem;
import com.bravemex.reader.core.ReaderCore;
import com.bravemex.util.MyConfig;

import model.HotspotList;

import java.util.HashSet;

public abstract class ArticleBaseFragment extends FragmentActivity {
    /**
     * Returns the activity itself, which is already a Context.
     */
    public Context getContext() {
        return this;
    }
    public int counter;

    public LibraryData library;

    public String url;
    public String title;

    public OutlineItem[] outline;

    /**
     * Reads lastPage from library, so library must be set before this is called.
     */
    public int getPageIndex() {
        return this.library.lastPage;
    }

    public ReaderCore readerCore;
    public HotspotList pageView;

    public ApiTask bookmarkAddTask;
    public ApiTask bookmarkRemoveTask;
    public ApiTask bookmarkListTask;

    public HashSet bookmarks;

    public CallbackDispatcher readerHolder;

    {
        // The set starts empty so page lookups work before the server list has loaded.
        this.bookmarks = new HashSet();
    }

    {
        this.counter = 0;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.getSharedPreferences("myreader", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        // Each pending task is cancelled and its field cleared before the activity is torn down.
        if (this.bookmarkAddTask != null) {
            this.bookmarkAddTask.cancel();
            this.bookmarkAddTask = (ApiTask)null;
        }

        if (this.bookmarkListTask != null) {
            this.bookmarkListTask.cancel();
            this.bookmarkListTask = (ApiTask)null;
        }
        super.onDestroy();
    }

    /**
     * Posts the library id and page to the remove endpoint chosen by library type. For example, id
     * 42 and page 7 give the body "id=42&page=7". Zines use the zine path, and books and yearbooks
     * use the book path. For other types the task is built but never executed.
     */
    public final void removeBookmark(int page) {
        this.bookmarkRemoveTask = new ApiTask(new BookmarkRemoveCallback(this), "bookmark");
        this.bookmarkRemoveTask.setPost("id=" + this.library.id + "&page=" + page);
        if (this.library.isZine()) {
            this.bookmarkRemoveTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/zine/bookmark-remove")});
        } else if (this.library.isBook() || this.library.isYearBook()) {
            this.bookmarkRemoveTask.execute(new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/book/bookmark-remove")});
        }
    }


    /**
     * Works like removeBookmark but with the "bookmark-new" endpoints, and only zines and books
     * send a request.
     */
    public final void addBookmark(int page) {
        this.bookmarkAddTask = new ApiTask(new BookmarkAddCallback(this), "bookmark");
        this.bookmarkAddTask.setPost("id=" + this.library.id + "&page=" + page);
        if (this.library.isZine()) {
            this.bookmarkAddTask.execute( new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/zine/bookmark-new")});
        } else if (this.library.isBook()) {
            this.bookmarkAddTask.execute( new String[]{Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/book/bookmark-new")});
        }

    }
}
