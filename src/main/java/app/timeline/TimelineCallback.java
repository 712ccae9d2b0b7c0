package app.timeline;

import app.data.paging.PagingLoadState;

import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment;

/**
 * Callback for {@link NewZineTimelineFragment}.
 *
 * <p>The kind selects the argument: 0 takes a load state, 1 a boolean,
 * any other value a selected date.
 */
public final class TimelineCallback implements L5.c_2 {

    public final int kind;
    public final NewZineTimelineFragment callerFragment;

    public TimelineCallback(NewZineTimelineFragment callerFragment, int kind) {
        this.kind = kind;
        this.callerFragment = callerFragment;
    }

    /**
     * Each branch casts the argument for its kind, so an argument of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                NewZineTimelineFragment.applyLoadState(callerFragment, (PagingLoadState) value);
                return y5.A_2.a;
            case 1:
                NewZineTimelineFragment.applyOnScreenBool(callerFragment, (Boolean) value);
                return y5.A_2.a;
            // Any other kind ignores the argument and only calls retry.
            default:
                callerFragment.retry();
                return y5.A_2.a;
        }
    }
}
