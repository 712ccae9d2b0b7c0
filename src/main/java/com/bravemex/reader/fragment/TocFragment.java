/*
 * Shows the document's table of contents as a list built from outline items supplied by the
 * hosting ReaderView. It highlights the entry for the page being read and scrolls the list to that
 * entry. If the host returns no outline, the list stays empty and has no click handling.
 */
package com.bravemex.reader.fragment;

import app.location.view.ProfileItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bravemex.reader.core.OutlineItem;

import app.reader.OutlineAdapter;

import model.ReaderView;

public class TocFragment extends Fragment {
    public ReaderView readerCallback;
    public ListView listView;
    public OutlineItem[] outlineItems;
    public OutlineAdapter tocAdapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReaderView) {
            readerCallback = (ReaderView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ReaderCallback");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        listView = new ListView(container.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The bottom padding is 82dp converted to pixels with the display density and rounded.
        // With clipping off, the last entries can scroll clear of that space.
        listView.setPadding(0, 0, 0, Math.round(container.getContext().getResources().getDisplayMetrics().density * 82.0f));
        listView.setClipToPadding(false);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        outlineItems = readerCallback.getOutlineItems();
        if (outlineItems != null) {
            tocAdapter = new OutlineAdapter(inflater, outlineItems);
            listView.setAdapter(tocAdapter);
            listView.setOnItemClickListener(new ProfileItemClickListener(this, 3));
        }
        updateSelection();
        return listView;
    }

    /**
     * Walks the outline in order and stops at the first item that starts after the current page.
     * Example: pages 0, 5, 12 with current page 7 give selectedPage 5 and count 2, so row 1 is
     * selected. If the first item already lies past the current page, selectedPage is -1 and the
     * selection index is -1.
     */
    public final void updateSelection() {
        if (readerCallback != null && outlineItems != null && listView != null) {
            int pageIndex = readerCallback.getCurrentPageIndexCall();
            int index = 0;
            int selectedIndex = -1;
            for (OutlineItem item : outlineItems) {
                if (item.page <= pageIndex) {
                    selectedIndex = item.page;
                    index++;
                } else {
                    break;
                }
            }
            tocAdapter.selectedPage = selectedIndex;
            tocAdapter.notifyDataSetChanged();
            listView.setSelection(index - 1);
        }
    }
}
