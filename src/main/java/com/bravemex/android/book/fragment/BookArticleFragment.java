/*
 * Shows a title and body text passed as the "title" and "content" arguments, and adds the system
 * navigation bar height to the body's bottom padding. Without a host activity or arguments, the
 * inflated layout is returned with nothing filled in.
 */
package com.bravemex.android.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;

public class BookArticleFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.book_fragment_article, viewGroup, false);
        Bundle arguments = getArguments();
        Context context = getActivity();
        if (!(context==null) && !(arguments==null)) {
            String title = arguments.getString("title");
            String content = arguments.getString("content");
            TextView titleView = (TextView) rootView.findViewById(R.id.book_article_title);
            TextView bodyView = (TextView) rootView.findViewById(R.id.book_article_body);
            titleView.setText(title);
            bodyView.setText(content);
            // The navigation bar height is looked up by name in the platform's resources. An
            // identifier of 0 means it is not defined, so no extra padding is added.
            int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
            int paddingLeft = bodyView.getPaddingLeft();
            int paddingTop = bodyView.getPaddingTop();
            int paddingRight = bodyView.getPaddingRight();
            int paddingBottom = bodyView.getPaddingBottom();

            // The left, top and right paddings are kept and only the bottom one grows, e.g. 16 px
            // plus a 48 px bar gives 64 px.
            bodyView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navigationBarHeight);
        }
        return rootView;
    }
}
