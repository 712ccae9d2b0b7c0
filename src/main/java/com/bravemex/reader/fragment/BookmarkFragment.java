/*
 * Shows the reader's bookmarks in a grid inside a fragment that must be hosted by a ReaderView,
 * which supplies both the bookmark data and the current page index. onAttach stores that host,
 * onCreateView builds the grid and its adapter, and refreshBookmarks then pushes fresh data, marks
 * the current page and scrolls to it. Refresh runs once when the view is built and again on every
 * resume, so bookmarks added while the fragment was hidden show up when it returns.
 */
package com.bravemex.reader.fragment;

import app.location.view.ProfileItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.reader.BookmarkAdapter;

import model.ReaderView;

import app.core3.AppUtils;

public class BookmarkFragment extends Fragment {
    public ReaderView readerCallback;
    public BookmarkAdapter bookmarkAdapter;
    public GridView gridView;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReaderView; any other host fails at attach time, so later code
        // can rely on readerCallback once attached.
        if (context instanceof ReaderView) {
            readerCallback = (ReaderView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ReaderCallback");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to size or attach the grid to, so no view is
        // created and the fields stay null.
        if (container == null) {
            return null;
        }
        Context context = container.getContext();
        gridView = new GridView(context);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int dpToPx = AppUtils.dpToPx(16.0f);
        // The top padding is two 16dp steps, and the bottom is the reader's bottom padding plus
        // one step. Clipping is turned off so items scroll under the padding instead of being cut
        // off at it.
        gridView.setPadding(0, dpToPx + dpToPx, 0, AppUtils.getReaderPaddingBottom() + dpToPx);
        gridView.setClipToPadding(false);
        // create bookmark adapter
        bookmarkAdapter = new BookmarkAdapter(readerCallback);
        // click listener.
        gridView.setOnItemClickListener(new ProfileItemClickListener(this, 1));

        // Calculate number of columns for gridview
        int columnsCount;
        // Four cases pick the column count: a landscape tablet gets 7, a portrait tablet 4, a
        // landscape phone 5 and a portrait phone 3.
        if (AppUtils.isTablet()) {
            // tablet
            if (AppUtils.isLandscape()) { // landscape
                columnsCount = 7;
            } else { // portrait
                columnsCount = 4;
            }
        } else {
            // phone
            if (AppUtils.isLandscape()) { // landscape
                columnsCount = 5;
            } else { // portrait
                columnsCount = 3;
            }
        }

        gridView.setNumColumns(columnsCount);
        gridView.setAdapter(bookmarkAdapter);
        refreshBookmarks();
        return gridView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshBookmarks();
    }

    public final void refreshBookmarks() {
        // This method is public and also runs from onResume, so each field is checked on its own:
        // the adapter or grid may not exist yet when it is called.
        if (readerCallback != null) {
            if (bookmarkAdapter != null)
                bookmarkAdapter.setBookmark(readerCallback.getBookmarkDataCall());
            int pageIndex = readerCallback.getCurrentPageIndexCall();
            if (bookmarkAdapter != null)
                bookmarkAdapter.setCurrentlyViewing(pageIndex);
            if (gridView != null)
                gridView.smoothScrollToPosition(pageIndex);
        }
    }
}
