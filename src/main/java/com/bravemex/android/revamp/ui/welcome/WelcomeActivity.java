/*
 * Shows a horizontal, page-snapping welcome carousel and, once the user moves past its second
 * page, marks the welcome flow as done and routes onward. The binding and the adapter are each
 * built lazily by ComponentInitializer with a different id, so the first getter call creates the
 * object and later calls return that same instance. onCreate sets the content view from the
 * binding before wiring the RecyclerView, and advanceWelcomePage is the static entry that either
 * scrolls forward or leaves the flow.
 */
package com.bravemex.android.revamp.ui.welcome;

import app.binding.RecyclerOnlyBinding;

import app.core3.AppUtils;

import app.prefs.PrefsHelper;

import app.ui.base2.BaseActivity;

import app.welcome.screen.ComponentInitializer;
import app.welcome.screen.WelcomePagerAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class WelcomeActivity extends BaseActivity {

    public final Lazy bindingLazy = LazyKt.lazy(
        new ComponentInitializer(this, 0)
    );

    public final Lazy swipeAdapterLazy = LazyKt.lazy(
        new ComponentInitializer(this, 1)
    );

    public static final int DEFAULT_INDEX = 0;

    private final RecyclerOnlyBinding getBinding() {
        return (RecyclerOnlyBinding) this.bindingLazy.getValue();
    }

    private final WelcomePagerAdapter getSwipeAdapter() {
        return (WelcomePagerAdapter) this.swipeAdapterLazy.getValue();
    }

    // Moves to the next page, or finishes the welcome flow after the last one
    public static void advanceWelcomePage(WelcomeActivity activity, int position) {
        // Position 0 smooth-scrolls to page 1; position 1 or any higher value takes the else
        // branch, and a negative position also scrolls, to position + 1.
        if (position < 1) {
            activity.getBinding().recyclerView.smoothScrollToPosition(position + 1);
        } else {
            // The done flag is stored before openHomeOrWelcome runs, so it is already in place
            // when the activity routes away.
            PrefsHelper.INSTANCE.setDoneWelcomeScreen(activity);
            AppUtils.openHomeOrWelcome(activity);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().recyclerView.setAdapter(this.getSwipeAdapter());
        // PagerSnapHelper makes each fling settle on exactly one item, which turns the list into
        // page-by-page swiping.
        new PagerSnapHelper().attachToRecyclerView(this.getBinding().recyclerView);
        this.getSwipeAdapter().notifyDataSetChanged();
    }
}
