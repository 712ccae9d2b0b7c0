package com.bravemex.reader;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core3.DownloadUtils;
import app.hotspot.ArticleBaseFragment;
import app.hotspot.BookmarkListCallback;
import app.library.PageChangeListener;
import app.reader.ReaderPagerAdapter;
import app.reader.ui.PageReaderView;
import app.reader.ui.ReaderClickListener;
import app.reader.ui.ReaderInitTask;
import app.reader.ui.ReaderSeekBarListener;

import com.bravemex.android.R;
import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.db.LibraryData;
import com.bravemex.net.ApiTask;
import com.bravemex.reader.core.OutlineItem;
import com.bravemex.reader.core.ReaderCore;
import com.bravemex.reader.fragment.BookmarkFragment;
import com.bravemex.reader.fragment.ThumbnailFragment;
import com.bravemex.reader.fragment.TocFragment;
import com.bravemex.util.MyConfig;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import model.HotspotList;
import model.ReaderView;

/**
 * The PDF reader of a downloaded edition, opened with the reader Intent (the file as data,
 * "password", "lib_data" and optionally "x_halaman"): the pages, a control bar (title, contents
 * and bookmark buttons, page slider) and the contents panel with the table of contents, the page
 * thumbnails and the member's bookmarked pages. A file that does not open with its password is
 * not shown.
 */
public class MyReader extends ArticleBaseFragment implements ReaderView {
    public LibraryData edition;
    public HotspotList hotspotList;
    public ApiTask bookmarkTask;

    public int currentPage;
    public int tocIndex;
    public HashSet<Integer> bookmarkedPages = new HashSet<>();
    public boolean controlsVisible = true;

    public ViewGroup rootLayout;
    public PageReaderView pageView2;
    public View controlView;
    public View tocContainer;
    public ImageView bookmarkButton;
    public TextView pageNumberText;
    public View pageNumberHolder;
    public SeekBar seekBar;
    public ViewPager tocPager;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Intent intent = getIntent();
        library = intent.getParcelableExtra("lib_data");
        edition = library;
        readerCore = new ReaderCore(intent.getData().getPath(), intent.getStringExtra("password"), true);
        if (readerCore.isLocked() || readerCore.totalPageSingle() == 0) {
            Toast.makeText(this, "Gagal membaca file epaper", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        outline = readerCore.getOutline();
        currentPage = Math.max(0, Math.min(intent.getIntExtra("x_halaman", library.lastPage),
                readerCore.totalPageSingle() - 1));
        readerHolder = new CallbackDispatcher(this, 0);
        setContentView(R.layout.my_reader);
        rootLayout = findViewById(R.id.my_reader_root);

        LayoutInflater inflater = getLayoutInflater();
        controlView = inflater.inflate(R.layout.reader_control, rootLayout, false);
        ((TextView) controlView.findViewById(R.id.Reader_Title)).setText(library.title);
        bookmarkButton = controlView.findViewById(R.id.Reader_Bookmark);
        bookmarkButton.setOnClickListener(new ReaderClickListener(this, 1));
        controlView.findViewById(R.id.Reader_Taf).setOnClickListener(new ReaderClickListener(this, 0));
        pageNumberHolder = controlView.findViewById(R.id.Reader_PageNumberHolder);
        pageNumberText = controlView.findViewById(R.id.Reader_PageNumber);
        seekBar = controlView.findViewById(R.id.Reader_SeekBar);
        seekBar.setMax(readerCore.totalPageSingle() - 1);
        seekBar.setOnSeekBarChangeListener(new ReaderSeekBarListener(this));

        tocContainer = inflater.inflate(R.layout.my_reader_toc, rootLayout, false);
        tocPager = tocContainer.findViewById(R.id.my_reader_pager);
        ReaderPagerAdapter tabs = new ReaderPagerAdapter(getSupportFragmentManager());
        tabs.fragments = new ArrayList<Fragment>(Arrays.asList(new TocFragment(), new ThumbnailFragment(), new BookmarkFragment()));
        tabs.titles = new ArrayList<CharSequence>(Arrays.asList(getString(R.string.daftar_isi),
                getString(R.string.my_reader_tab_pages), getString(R.string.bookmarks)));
        tocPager.setAdapter(tabs);
        tocPager.addOnPageChangeListener(new PageChangeListener(this, 2));
        ((TabLayout) tocContainer.findViewById(R.id.my_reader_tabs)).setupWithViewPager(tocPager);

        pageView2 = new PageReaderView(this, this);
        pageView2.setCore(readerCore);
        new ReaderInitTask(this, 2).run();
        pageView2.setCurrentPage(displayIndex(currentPage));
        updateProgressUi();

        // The member's bookmarked pages, then the edition's hotspots.
        bookmarkListTask = new ApiTask(new BookmarkListCallback(this));
        bookmarkListTask.execute(MyConfig.BASE_API_URL + "/bookmark/" + (library.isZine() ? "zine" : "book") + "/" + library.id);
        new ReaderInitTask(this, 0).run();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (library != null) saveProgress();
    }

    @Override
    public void onDestroy() {
        if (bookmarkTask != null) {
            bookmarkTask.cancel();
            bookmarkTask = null;
        }
        if (readerCore != null) readerCore.onDestroy();
        super.onDestroy();
    }

    /** The display page that shows a page: in spread view the cover, then two pages a spread. */
    private int displayIndex(int page) {
        return readerCore.isSingleView() ? page : (page + 1) / 2;
    }

    public void showControls() {
        controlsVisible = true;
        controlView.setVisibility(View.VISIBLE);
    }

    public void hideControls() {
        controlsVisible = false;
        controlView.setVisibility(View.GONE);
    }

    /** Opens the contents panel on the tab last chosen, marking the page being read. */
    public void showToc() {
        tocContainer.setVisibility(View.VISIBLE);
        tocPager.setCurrentItem(tocIndex);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof TocFragment) ((TocFragment) f).updateSelection();
            if (f instanceof ThumbnailFragment) ((ThumbnailFragment) f).scrollToCurrentPage();
            if (f instanceof BookmarkFragment) ((BookmarkFragment) f).refreshBookmarks();
        }
    }

    /** Page number, slider and the bookmark button of the page being read. */
    public void updateProgressUi() {
        pageNumberText.setText(String.valueOf(currentPage + 1));
        seekBar.setProgress(currentPage);
        bookmarkButton.setImageResource(bookmarkedPages.contains(currentPage)
                ? R.drawable.ic_bookmark_border_black_48dp : R.drawable.ic_bookmark_black_24dp);
    }

    /** The page reached is kept with the edition, so the reader opens there next time. */
    public void saveProgress() {
        library.lastPage = currentPage;
        ContentValues values = new ContentValues();
        values.put("lastPage", currentPage);
        DownloadUtils.getDb().updateLibrary(library.getTableName(), values, "id=?", new String[]{String.valueOf(library.id)});
        if (pageView2.getCurrentPage() != displayIndex(currentPage)) {
            pageView2.setCurrentPage(displayIndex(currentPage));
        }
    }

    /** The member's bookmarked pages arrived (BookmarkListCallback). */
    public void onBookmarksLoaded() {
        bookmarkedPages = (HashSet<Integer>) bookmarks;
        updateProgressUi();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BookmarkFragment) ((BookmarkFragment) f).refreshBookmarks();
        }
    }

    /** The edition's hotspots are stored and handed to the core: the page is shown again with them (on the main thread; the hotspot job calls this from an io thread). */
    public static void updateState(MyReader reader, int state) {
        reader.runOnUiThread(() -> reader.pageView2.setCurrentPage(reader.pageView2.getCurrentPage()));
    }

    @Override
    public HashSet<Integer> getBookmarkDataCall() {
        return bookmarkedPages;
    }

    @Override
    public int getCurrentPageIndexCall() {
        return currentPage;
    }

    @Override
    public android.content.Context getContextCall() {
        return this;
    }

    @Override
    public ReaderCore getCoreCall() {
        return readerCore;
    }

    @Override
    public OutlineItem[] getOutlineItems() {
        return outline;
    }

    @Override
    public String getSubfolderNameCall() {
        return library.getTableName() + "_" + library.id;
    }

    /** A page picked in the contents panel: turn to it and close the panel. */
    @Override
    public void setDisplayIndexCall(int index) {
        currentPage = index;
        pageView2.setCurrentPage(displayIndex(index));
        tocContainer.setVisibility(View.GONE);
        updateProgressUi();
    }
}
