/*
 * Reports each newly selected pager page to the library view model as a current-position event,
 * and ignores scroll progress.
 */
package app.download;

import androidx.viewpager2.widget.ViewPager2;

import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.android.revamp.viewmodel.PerpustakaanEvent;

public final class AlvinorPageChangeListener extends ViewPager2.OnPageChangeCallback
{
    public final AlvinorActivity activity;

    public AlvinorPageChangeListener(AlvinorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        // The position is the zero-based index of the page ViewPager2 selected.
        AlvinorActivity.accessViewModel(activity).onEvent(new PerpustakaanEvent.CurrentPosition(position));
    }
}
