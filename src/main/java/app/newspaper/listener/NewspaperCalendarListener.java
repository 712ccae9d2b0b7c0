/*
 * Applies a date picked in a calendar to one of two newspaper screens, chosen by the action code.
 * Code 0 casts the owner to the NewspaperActivity in the newspaper package and sets the date on
 * its timeline fragment. Any other code casts the owner to the NewspaperActivity in the revamp
 * package and sets the date on its view model. Both paths then dismiss the date dialog.
 */
package app.newspaper.listener;

import android.widget.CalendarView;

import app.ui.base.BaseActivity;

import com.bravemex.android.newspaper.NewspaperActivity;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;

import java.util.Calendar;
import java.util.Date;

public final class NewspaperCalendarListener implements CalendarView.OnDateChangeListener {

    public final int action;
    public final BaseActivity owner;

    public NewspaperCalendarListener(BaseActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        if (action == 0) {

            NewspaperActivity activity = (NewspaperActivity) owner;
            NewspaperFragment fragment = activity.timelineFragment;
            if (fragment != null) {
                // CalendarView reports a zero-based month, which Calendar.set also expects, so it
                // passes through unchanged. Hour and minute keep the current time of day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                Date date = new Date(calendar.getTimeInMillis());
                fragment.setCurrentDate(date);
            }

            activity.dateDialog.dismiss();
        } else {

            long date;
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            date = calendar.getTimeInMillis();

            com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity activity =
                    (com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity) owner;

            activity.getViewModel().setCurrentDate(new Date(date));
            if (activity.dateDialog != null) {
                activity.dateDialog.dismiss();
            }
        }
    }
}
