package com.bravemex.android.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;

/**
 * Shows one article built from the "title" and "content" arguments.
 */
public class BookArticleFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.book_fragment_article, viewGroup, false);
        Bundle arguments = getArguments();
        Context context = getActivity();
        // With no host activity or no arguments, the inflated layout is returned without text.
        if (!(context==null) && !(arguments==null)) {
            String string = arguments.getString("title");
            String string2 = arguments.getString("content");
            TextView textView = (TextView) inflate.findViewById(R.id.book_article_title);
            TextView textView2 = (TextView) inflate.findViewById(R.id.book_article_body);
            textView.setText(string);
            textView2.setText(string2);
            // The platform dimen navigation_bar_height is looked up by name. An identifier of 0
            // means it is absent, and no extra padding is added.
            int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int i = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
            int paddingLeft = textView2.getPaddingLeft();
            int paddingTop = textView2.getPaddingTop();
            int paddingRight = textView2.getPaddingRight();
            int paddingBottom = textView2.getPaddingBottom();

            // The bar height is added to the existing bottom padding, so the end of the text
            // clears the navigation bar. For example, 16 px plus a 48 px bar gives 64 px.
            textView2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + i);
        }
        return inflate;
    }
}
