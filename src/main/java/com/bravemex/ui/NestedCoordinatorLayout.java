/*
 * Makes a CoordinatorLayout act as a nested scrolling child as well as a parent, so that scrolls
 * from its descendants also travel up to an enclosing nested scrolling parent. Each on… callback
 * first lets CoordinatorLayout handle the event as a parent, then forwards it upward through
 * nestedScrollHelper via the matching dispatch… or start/stop method. Boolean results are OR-ed,
 * and pre-scroll consumption is summed. Every helper call uses type 0, which is
 * ViewCompat.TYPE_TOUCH.
 */
package com.bravemex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

	/**
	 * Holds the child-side nested scrolling state for this view. Every NestedScrollingChild method
	 * here delegates to it.
	 */
	public final NestedScrollingChildHelper nestedScrollHelper;

	public NestedCoordinatorLayout( final Context context ) {

		super( context );

		// The helper must be assigned before setNestedScrollingEnabled runs, because the override
		// of that method delegates to the helper.
		this.nestedScrollHelper = new NestedScrollingChildHelper( this );
		this.setNestedScrollingEnabled( true );
	}

	public NestedCoordinatorLayout( final Context context, @Nullable final AttributeSet attrs ) {

		super( context, attrs );

		this.nestedScrollHelper = new NestedScrollingChildHelper( this );
		this.setNestedScrollingEnabled( true );
	}

	public NestedCoordinatorLayout( final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr ) {

		super( context, attrs, defStyleAttr );

		this.nestedScrollHelper = new NestedScrollingChildHelper( this );
		this.setNestedScrollingEnabled( true );
	}

	@Override
	public final boolean dispatchNestedFling( final float velocityX, final float velocityY, final boolean consumed ) {

		return this.nestedScrollHelper.dispatchNestedFling( velocityX, velocityY, consumed );
	}

	@Override
	public final boolean dispatchNestedPreFling( final float velocityX, final float velocityY ) {

		return this.nestedScrollHelper.dispatchNestedPreFling( velocityX, velocityY );
	}

	@Override
	public final boolean dispatchNestedPreScroll( final int dx, final int dy, final int[] consumed, final int[] offsetInWindow ) {

		// Always reports as a touch scroll (type 0). The same holds for the other dispatch, start,
		// stop and has… calls.
		return this.nestedScrollHelper.dispatchNestedPreScroll( dx, dy, consumed, offsetInWindow, 0 );
	}

	@Override
	public final boolean dispatchNestedScroll( final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow ) {

		return this.nestedScrollHelper.dispatchNestedScroll( dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0 );
	}

	@Override
	public final boolean hasNestedScrollingParent() {

		return this.nestedScrollHelper.hasNestedScrollingParent( 0 );
	}

	@Override
	public final boolean isNestedScrollingEnabled() {

		return this.nestedScrollHelper.isNestedScrollingEnabled();
	}

	@Override
	public final boolean onNestedFling( final View target, final float velocityX, final float velocityY, final boolean consumed ) {

		// The fling is consumed if either this layout's behaviors or the outer parent consume it.
		// Both handlers always run, because neither result short-circuits the other.
		final boolean superResult = super.onNestedFling( target, velocityX, velocityY, consumed );
		final boolean dispatchResult = this.dispatchNestedFling( velocityX, velocityY, consumed );
		return superResult || dispatchResult;
	}

	@Override
	public final boolean onNestedPreFling( final View target, final float velocityX, final float velocityY ) {

		final boolean superResult = super.onNestedPreFling( target, velocityX, velocityY );
		final boolean dispatchResult = this.dispatchNestedPreFling( velocityX, velocityY );
		return superResult || dispatchResult;
	}

	@Override
	public final void onNestedPreScroll( final View target, final int dx, final int dy, final int[] consumed ) {

		// [0] is consumed by this layout, [1] by the nested scrolling parent
		final int[][] result = new int[2][2];

		super.onNestedPreScroll( target, dx, dy, result[0] );
		this.dispatchNestedPreScroll( dx, dy, result[1], null );

		// For example, with dy = 30, if the behaviors consume 10 and the outer parent consumes 15,
		// then consumed[1] becomes 25.
		consumed[0] = result[0][0] + result[1][0];
		consumed[1] = result[0][1] + result[1][1];
	}

	@Override
	public final void onNestedScroll( final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed ) {

		super.onNestedScroll( target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed );
		// The outer parent receives the same consumed and unconsumed amounts that were given to
		// this layout. A null offsetInWindow means the caller does not track any window shift.
		this.dispatchNestedScroll( dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null );
	}

	@Override
	public final boolean onStartNestedScroll( final View child, final View target, final int axes ) {

		final boolean superResult = super.onStartNestedScroll( child, target, axes );
		// Starting its own nested scroll on the same axes sets up the link to the outer parent.
		// Accepting when either side agrees keeps the chain alive even if no behavior here wants
		// the scroll.
		final boolean startResult = this.startNestedScroll( axes );
		return superResult || startResult;
	}

	@Override
	public final void onStopNestedScroll( final View target ) {

		super.onStopNestedScroll( target );
		// Ends the upward nested scroll started in onStartNestedScroll.
		this.stopNestedScroll();
	}

	@Override
	public void setNestedScrollingEnabled( final boolean enabled ) {

		this.nestedScrollHelper.setNestedScrollingEnabled( enabled );
	}

	@Override
	public final boolean startNestedScroll( final int axes ) {

		return this.nestedScrollHelper.startNestedScroll( axes, 0 );
	}

	@Override
	public final void stopNestedScroll() {

		this.nestedScrollHelper.stopNestedScroll( 0 );
	}

}
