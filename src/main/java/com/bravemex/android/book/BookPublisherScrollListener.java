/*
 * Drives the publisher book list's scroll behaviour from a running sum of vertical scroll. The sum
 * decides when the back-to-top button and the flying menu are shown or hidden. It also triggers
 * the activity's next-page load when the last item comes into view. The sum starts at 0 and adds
 * each dy, so it matches the real offset only while every scroll event reaches this listener.
 */
package com.bravemex.android.book;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

public final class BookPublisherScrollListener extends RecyclerView.OnScrollListener 
{
    public final BookPublisherActivity activity;
    public final int scrollThreshold;
    public int scrollDistance;
    public int numVisibleItems;
    public int totalItemCount;
    
    public BookPublisherScrollListener(BookPublisherActivity bpa,int scrollThreshold)
    {
        activity = bpa;
        this.scrollThreshold = scrollThreshold;
        scrollDistance = 0;
    }

    @Override
    public final void onScrolled(RecyclerView view, int differenceX, int differenceY)
    {
        super.onScrolled(view, differenceX, differenceY);
        // dy is positive when scrolling down, so the sum grows going down and shrinks going up.
        scrollDistance = scrollDistance + differenceY;
        
        // Within the threshold the top button is hidden and any delayed flying-menu task is
        // dropped.
        if(scrollDistance <= scrollThreshold)
        {
            activity.getHandler().removeCallbacks(activity.getFlyingMenuRunnable());
            activity.topButton.hide();
        }
        if(differenceY <= 0)
        {
            // Visibility 0 is VISIBLE. While the breadcrumb is not visible, the flying menu slides
            // back in on a quick upward flick (dy below -10) or once the offset is within the
            // breadcrumb's height.
            if(activity.breadcrumb.getVisibility() != 0 && (differenceY < -10 || scrollDistance <= activity.breadcrumb.getHeight()))
            {
                activity.flyingMenu.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.enter_from_right));
                activity.flyingMenu.setVisibility(View.VISIBLE);
            }
        } else
        {
            if(scrollDistance > scrollThreshold)
            {
                // Showing the button schedules the flying-menu task 3000 ms later. If the button
                // is already shown, the task is removed and posted again, so it runs 3 s after the
                // last downward scroll past the threshold.
                if(activity.topButton.getVisibility() != 0)
                {
                    activity.topButton.show();
                    activity.getHandler().postDelayed(activity.getFlyingMenuRunnable(), 3000L);
                } else
                {
                    activity.getHandler().removeCallbacks(activity.getFlyingMenuRunnable());
                    activity.getHandler().postDelayed(activity.getFlyingMenuRunnable(), 3000L);
                }
            }
            if(!activity.getLoading() && activity.getHasMore())
            {
                numVisibleItems = activity.gridLayoutManager.getChildCount();
                totalItemCount = activity.gridLayoutManager.getItemCount();
                int k = activity.gridLayoutManager.findFirstVisibleItemPosition();
                // Loads more when the visible range reaches the end. For example, 6 visible
                // children from position 14 with 20 items gives 20 >= 20, so loading starts at
                // offset 20.
                if(numVisibleItems + k >= totalItemCount)
                    activity.loadBooks(totalItemCount);
            }
            // Once the offset reaches the breadcrumb height while the breadcrumb is visible, the
            // flying menu slides out and is removed from layout.
            if(activity.breadcrumb.getVisibility() == 0 && scrollDistance >= activity.breadcrumb.getHeight())
            {
                activity.flyingMenu.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.exit_to_right));
                activity.flyingMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int differenceX)
    {
    }
}
