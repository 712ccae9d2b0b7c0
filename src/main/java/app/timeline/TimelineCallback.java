package app.timeline;

import androidx.paging.CombinedLoadStates;

import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment;

/**
 * Callback for {@link NewZineTimelineFragment}.
 *
 * <p>The kind selects the argument: 0 takes a load state, 1 a boolean,
 * any other value a selected date.
 */
public final class TimelineCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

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
    public final kotlin.Unit invoke(Object value) {
        switch (kind) {
            case 0:
                NewZineTimelineFragment.Companion.applyLoadState(callerFragment, (CombinedLoadStates) value);
                return kotlin.Unit.INSTANCE;
            case 1:
                NewZineTimelineFragment.Companion.scrollToTopOnChange(callerFragment, (Boolean) value);
                return kotlin.Unit.INSTANCE;
            // Any other kind ignores the argument and lays the grid out again.
            default:
                callerFragment.updateGridSpan();
                return kotlin.Unit.INSTANCE;
        }
    }
}
