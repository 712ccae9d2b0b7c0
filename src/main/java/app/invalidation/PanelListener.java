/*
 * Multi-role listener whose single target is cast differently by each method. Menu callbacks treat
 * it as a toolbar controller, isAcceptable treats it as a direction algorithm, and the insets
 * callback treats it as a bottom sheet behavior. An instance therefore only works for the methods
 * that match the object it was built with. The closing flag is shared by all roles: it guards menu
 * closing, supplies isAcceptable's default answer, and makes the insets pass use the closing
 * bottom inset.
 */
package app.invalidation;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import app.ui.Bounds;

import appbar.ToolbarController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import graphics.InsetValues;

import menus.MenuModel;
import menus.MenuPopup;
import menus.PresenterCallback;

import textdir.DirectionAlgorithm;

import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsData;

import viewutil.TapListenerHolder;
import viewutil.ViewUtils;

public final class PanelListener implements TapListenerHolder, PresenterCallback
{
	public final Object target;
	/**
	 * Meaning depends on the role: a guard while closing menus, a fallback answer, or an insets
	 * switch.
	 */
	public boolean closing;

	@Override
	public boolean onOpenSubMenu(MenuModel menu) {
		// 108: support action bar feature id
		((ToolbarController) target).windowCallback.onMenuOpened(108, menu);
		return true;
	}

	public boolean isClosing() {
		return closing;
	}

	@Override
	public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
		if (closing)
			return;
		// Set before dismissing so a call arriving while this one runs returns at once; it is
		// cleared only after onPanelClosed.
		closing = true;
		ToolbarController state = (ToolbarController) target;
		ActionMenuView amv = state.decorToolbar.toolbar.menuView;
		if (amv != null) {
			androidx.appcompat.widget.o_2 ab = amv.e;
			if (ab != null) {
				ab.k();
				MenuPopup popup = ab.E;
				if (popup != null && popup.isShowing())
					popup.delegate.dismiss();
			}
		}
		state.windowCallback.onPanelClosed(108, menu);
		closing = false;
	}

	public boolean isAcceptable(CharSequence charSequence, int index) {
		// The index may equal the length but not exceed it; with length 5, index 5 passes and 6
		// throws.
		if (charSequence == null || index < 0 || charSequence.length() - index < 0) {
			throw new IllegalArgumentException();
		}

		DirectionAlgorithm predicate = (DirectionAlgorithm) target;
		if (predicate == null) {
			return isClosing();
		}

		// 0 means true, 1 means false, anything else falls back to the default
		int match = predicate.check(charSequence, index);
		// For example, check returning 2 with closing true gives true.
		return (match == 0) || (match != 1 ? isClosing() : false);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Bounds padding)
	{
		final WindowInsetsData data = insets.a;
		InsetValues typeInsets = data.getInsets(7);
		InsetValues closeBottomInsets = data.getInsets(32);

		BottomSheetBehavior bsb = ((BottomSheetBehavior) target);
		bsb.G = typeInsets.top;

		boolean paddingBottomSystemWindowInsets = bsb.x;
		boolean paddingLeftSystemWindowInsets = bsb.y;
		boolean paddingRightSystemWindowInsets = bsb.A;
		final boolean isRtl = ViewUtils.isLayoutRtl(view);
		int bottomPadding = view.getPaddingBottom();
		int leftPadding = view.getPaddingLeft();
		int rightPadding = view.getPaddingRight();
		// Bottom padding becomes the system bottom inset plus the initial bottom padding; the bare
		// inset is also kept in F.
		if (paddingBottomSystemWindowInsets) {
			bottomPadding = insets.getSystemWindowInsetBottom();
			bsb.F = bottomPadding;
			bottomPadding += padding.bottom;
		}

		if (paddingLeftSystemWindowInsets) {
			// In RTL the sides swap; with padding.right 16 and an inset left of 24, leftPadding is
			// 40.
			leftPadding = (isRtl ? padding.right : padding.left) + typeInsets.left;
		}

		if (paddingRightSystemWindowInsets) {
			rightPadding = (isRtl ? padding.left : padding.right) + typeInsets.right;
		}

		// Set margins to system views.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		// setLayoutParams runs only when a margin actually changed, which avoids an extra layout
		// request.
		boolean needsUpdated = false;
		if (bsb.C && lp.leftMargin != typeInsets.left) {
			lp.leftMargin = typeInsets.left;
			needsUpdated = true;
		}
		if (bsb.D && lp.rightMargin != typeInsets.right) {
			lp.rightMargin = typeInsets.right;
			needsUpdated = true;
		}
		if (bsb.E && lp.topMargin != typeInsets.top) {
			lp.topMargin = typeInsets.top;
			needsUpdated = true;
		}
		if (needsUpdated) {
			view.setLayoutParams(lp);
		}

		view.setPadding(
				leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);

		if (closing) {
			bsb.u = closeBottomInsets.bottom;
		}

		if (bsb.x || closing) {
			bsb.u();
		}

		// The same insets object is returned, so nothing is consumed here.
		return insets;
	}

	public PanelListener(BottomSheetBehavior bottomSheetBehavior, boolean closing) {
		target = bottomSheetBehavior;
		this.closing = closing;
	}

	public PanelListener(DirectionAlgorithm p, boolean closing) {
		this(p);
		this.closing = closing;
	}

	public PanelListener(Object p) {
		target = p;
	}

	public PanelListener(boolean closing, String p) {
		target = p;
		this.closing = closing;
	}
}
