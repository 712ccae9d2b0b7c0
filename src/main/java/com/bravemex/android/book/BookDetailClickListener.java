/*
 * One click listener class for several controls of the book detail screen, where the action number
 * given at construction decides what a click does. 0 shows the balloon above the question button,
 * 1 opens PelteVanActivity with the book's id and title, and 2 toggles the summary. 3 opens the
 * publisher page, 4 the shopping cart and 5 the preview; any other number goes back.
 */
package com.bravemex.android.book;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity;
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity;
import com.bravemex.model.book.Book;

import app.core3.AppUtils;

public final class BookDetailClickListener implements View.OnClickListener {
    public final BookDetailActivity activity;
    public final int action;

    public BookDetailClickListener(BookDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
        case 0: {
            activity.getBalloon().showAlignTop(activity.getQuestionButton());
            return;
        }

        case 1: {
            // buka layar baru
            Intent i = new Intent(activity, PelteVanActivity.class);
            i.putExtra("id", activity.getBook().id);
            i.putExtra("title", activity.getBook().title);
            activity.startActivity(i);
            return;
        }

        case 2: {
            activity.toggleSummary();
            return;
        }

        case 3: {
            Book book = activity.getBook();

            if (book != null) {
                Intent i;
                // The banner publisher screen is used when either the book or its publisher has
                // new_home_publisher 1; a book with 0 and a publisher with 1 still picks the
                // banner screen.
                if (book.new_home_publisher == 1 || book.publisher.new_home_publisher == 1) {
                    i = new Intent(activity, BookBannerPublisherActivity.class);
                } else {
                    i = new Intent(activity, BookPublisherActivity.class);
                }

                i.putExtra("extraBookPublisher", activity.getBook().publisher);
                AppUtils.startActivityWithFade(activity.getActivity(), i);
            }
            return;
        }

        case 4: {
            AppUtils.openShoppingCart(activity.getActivity());
            return;
        }

        case 5: {
            activity.btnPreviewClick(null);
            return;
        }}

        activity.onBackPressed();
    }
}
