/*
 * Runs after each layout of the author's about text. When the text spans more than maxLines lines,
 * it is cut to that many and the expand control is shown, with the expand image and the text both
 * wired to one IndexedClickListener; otherwise the expand control is hidden.
 */
package com.bravemex.android.book;

import android.view.View;

import app.alvinor.member.IndexedClickListener;

public final class AboutLayoutListener implements View.OnLayoutChangeListener {
    public final BookAuthorActivity activity;
    public final int maxLines;

    public AboutLayoutListener(BookAuthorActivity act, int lines) {
        activity = act;
        maxLines = lines;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (activity.about.getLineCount() > maxLines) {
            activity.about.setMaxLines(maxLines);
            activity.expandAbout.setVisibility(View.VISIBLE);
            IndexedClickListener listener = new IndexedClickListener(activity, maxLines, 2);
            activity.expandImage.setOnClickListener(listener);

            // klik about
            activity.about.setClickable(true);
            activity.about.setOnClickListener(listener);
        } else activity.expandAbout.setVisibility(View.GONE);
    }
}
