/*
 * Layout params for each CoordinatorLayout child, carrying its behavior, anchor, keyline, inset
 * edges, nested-scroll flags, last laid-out rect and a free tag for the behavior. Every
 * constructor sets keyline and anchorId to -1 and anchorGravity to 0. Only the XML constructor
 * reads more from attributes and may create a behavior. setBehavior keeps attachment paired: it
 * detaches the old behavior before attaching the new one, and it clears the tag so the old
 * behavior's data is not handed to the new one.
 */
package app.widget.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public View anchorView;
    public View anchorDirectView;
    public CoordinatorBehavior behavior;
    public boolean behaviorResolved;
    public boolean didBlockInteraction;
    public boolean acceptedNestedScrollTouch;
    public boolean acceptedNestedScrollNonTouch;
    public boolean changedAfterNestedScroll;
    /**
     * Final and reused. setLastChildRect copies into it, and getLastChildRect hands out this same
     * instance, so a caller that changes the returned rect alters the stored one.
     */
    public final Rect lastChildRect;
    public int keyline;
    public int anchorId;
    public int anchorGravity;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int insetEdgeAlt = 0;
    public int nestedScrollX;
    public int nestedScrollY;
    public Object tag;

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public CoordinatorLayoutParams() {
        super(-2, -2);
        this.behaviorResolved = false;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.lastChildRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.behaviorResolved = false;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.lastChildRect = new Rect();
        // Attributes are read by index from the styleable array, and each default applies when its
        // attribute is absent; for example, anchorId stays -1 when no anchor attribute is set.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, M.a_2.b);
        this.insetEdge = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.dodgeInsetEdges = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.anchorGravity = obtainStyledAttributes.getInt(5, 0);
        this.insetEdgeAlt = obtainStyledAttributes.getInt(4, 0);
        // behaviorResolved is true only when the behavior attribute is present, even if parsing
        // yields null.
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.behaviorResolved = hasValue;
        if (hasValue) {
            this.behavior = CoordinatorLayout.parseBehavior(context, attributeSet, obtainStyledAttributes.getString(3));
        }
        // Recycled before the behavior is attached, since nothing below reads the typed array.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior coordinatorBehavior = this.behavior;
        if (coordinatorBehavior != null) {
            coordinatorBehavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * 0 selects the touch flag and 1 the non-touch flag; any other type counts as not accepted.
     */
    public final boolean acceptsNestedScroll(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.acceptedNestedScrollNonTouch;
        }
        return this.acceptedNestedScrollTouch;
    }

    public int getAnchorId() {
        return this.anchorId;
    }

    public CoordinatorBehavior getBehavior() {
        return this.behavior;
    }

    public boolean getChangedAfterNestedScroll() {
        return this.changedAfterNestedScroll;
    }

    public Rect getLastChildRect() {
        return this.lastChildRect;
    }

    /**
     * Drops both held anchor views, so views found for the old id are not kept alongside the new
     * one.
     */
    public void setAnchorId(int i) {
        this.anchorDirectView = null;
        this.anchorView = null;
        this.anchorId = i;
    }

    /**
     * Passing the current behavior again does nothing, so the tag survives. Passing null detaches
     * the old behavior and marks the behavior as resolved with none set.
     */
    public void setBehavior(CoordinatorBehavior coordinatorBehavior) {
        CoordinatorBehavior coordinatorBehavior2 = this.behavior;
        if (coordinatorBehavior2 != coordinatorBehavior) {
            if (coordinatorBehavior2 != null) {
                coordinatorBehavior2.onDetachedFromLayoutParams();
            }
            this.behavior = coordinatorBehavior;
            this.tag = null;
            this.behaviorResolved = true;
            if (coordinatorBehavior != null) {
                coordinatorBehavior.onAttachedToLayoutParams(this);
            }
        }
    }

    public void setChangedAfterNestedScroll(boolean z) {
        this.changedAfterNestedScroll = z;
    }

    public void setLastChildRect(Rect rect) {
        this.lastChildRect.set(rect);
    }

    /**
     * Only width and height come from the source; margins, behavior and anchor start at their
     * defaults.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.behaviorResolved = false;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.lastChildRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.behaviorResolved = false;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.lastChildRect = new Rect();
    }

    /**
     * Copies size and margins only; the source's behavior, anchor, keyline, insets and tag are not
     * carried over.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super((ViewGroup.MarginLayoutParams) coordinatorLayoutParams);
        this.behaviorResolved = false;
        this.keyline = -1;
        this.anchorId = -1;
        this.anchorGravity = 0;
        this.lastChildRect = new Rect();
    }
}
