/*
 * Routes clicks on the publisher book screen to one of four actions, chosen by the type passed at
 * construction. Type 0 opens the category picker and 1 starts a search scoped to the publisher.
 * Type 2 jumps back to the top, and any other value acts as back.
 */
package com.bravemex.android.book;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.SearchActivity;

public final class BookPublisherClickListener implements View.OnClickListener
{
    public final int type;
    public final BookPublisherActivity activity;

    
    public BookPublisherClickListener(BookPublisherActivity bpa,int i)
    {
        type = i;
        activity = bpa;
        
    }

    @Override
    public final void onClick(View v)
    {
        long clientId;
        Intent intent;
        switch(type)
        {
        case 0:
            activity.openCategoryClick(v);
            return;

        case 1:
            // The string id parameter wins when it is non-empty. Otherwise the loaded publisher's
            // id is used, so an empty parameter requires a non-null publisher.
            clientId = !activity.getPublisherIdParam().isEmpty() ? Long.parseLong(activity.getPublisherIdParam()) : activity.getPublisher().id;
            intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("id_publication", 2);
            intent.putExtra("client_id", clientId);
            activity.startActivity(intent);
            return;

        case 2:
            activity.bookRecyclerView.scrollToPosition(0);
            // The pending flying-menu task is cancelled and the menu is shown at once, since the
            // list is back at its first item.
            activity.getHandler().removeCallbacks(activity.getFlyingMenuRunnable());
            activity.topButton.hide();
            activity.flyingMenu.setVisibility(View.VISIBLE);
            return;

        default:
            activity.onBackPressed();
            return;
        }
    }
}
