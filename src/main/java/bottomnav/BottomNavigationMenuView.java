/*
 * Sizes and places the items of a bottom navigation bar in one horizontal row. onMeasure() fills
 * itemWidths with one width per child, either giving the selected item its own wider share or
 * splitting the width evenly. It then measures each visible child at that exact width and reports
 * their summed width. onLayout() packs visible children side by side at those measured widths,
 * counting from the right edge in right-to-left layouts.
 */
package bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravemex.android.R;

import core.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

import menu.NavigationMenu;

import navigation.NavigationMenuView;

import util.ListUtils;

public final class BottomNavigationMenuView extends NavigationMenuView {

    /**
     * These are pixel limits read once in the constructor. maxItemWidth caps unselected items in
     * shifting mode, and minItemWidth is the space reserved for each of them. maxActiveItemWidth
     * caps the selected item and, in the even split, every item. minActiveItemWidth floors the
     * selected item's width.
     */
    public final int maxItemWidth;
    public final int minItemWidth;
    public final int maxActiveItemWidth;
    public final int minActiveItemWidth;
    /**
     * Emptied at the start of each onMeasure() and refilled in child order; gone children get 0 so
     * positions stay aligned.
     */
    public final ArrayList itemWidths = new ArrayList();
    /**
     * Only when this is true and the bar is shifting does the selected item get its own width; the
     * value is read on the next measure pass.
     */
    public boolean horizontalTranslationEnabled;

    public BottomNavigationMenuView(Context context) {
        super(context);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        Resources res = getResources();
        this.maxItemWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.maxActiveItemWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.minActiveItemWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final BottomNavigationItemDefaults createItemConfig(Context context) {
        return new BottomNavigationItemDefaults(context);
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.horizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            WeakHashMap viewMap = ViewCompat.viewMap;
            // RTL counts the offset from the right edge: in a 600-wide bar with 200-wide children,
            // the first spans 400 to 600 and the second 200 to 400.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                int childRight = width - used;
                child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
            } else {
                child.layout(used, 0, child.getMeasuredWidth() + used, height);
            }

            used += child.getMeasuredWidth();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        NavigationMenu menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int visibleItemCount = menu.getVisibleItems().size();
        int totalVisibleItemCount = getChildCount();
        int itemCount = visibleItemCount;

        itemWidths.clear();
        int totalWidth = 0;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int itemHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        // Mode -1 makes the bar shifting once more than three items are visible; any other mode
        // shifts only when it is 0.
        boolean shifting =
                getLabelVisibilityMode() == -1
                        ? visibleItemCount > 3
                        : getLabelVisibilityMode() == 0;
        if (shifting && this.horizontalTranslationEnabled) {
            // The selected child is measured with at most maxActiveItemWidth to learn its natural
            // width, floored at minActiveItemWidth. A gone selected child keeps the floor and
            // still counts among the inactive items.
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemActualWidth = minActiveItemWidth;

            if (activeChild.getVisibility() != GONE) {
                activeChild.measure(MeasureSpec.makeMeasureSpec(maxActiveItemWidth, MeasureSpec.AT_MOST), itemHeightSpec);

                activeItemActualWidth = Math.max(activeItemActualWidth, activeChild.getMeasuredWidth());
            }

            itemCount = activeChild.getVisibility() != GONE ? visibleItemCount - 1 : visibleItemCount;
            // The active width is capped by maxActiveItemWidth and by the room left after
            // reserving minItemWidth for each other item. Example: width 1000, four visible items
            // with the selected one visible, minItemWidth 100, natural width 240,
            // maxActiveItemWidth 250, maxItemWidth 200. Then itemCount is 3, activeItemWidth is
            // min(700, 240) = 240, inactiveItemWidth is min(760 / 3, 200) = 200, and extra is 1000
            // - 240 - 600 = 160.
            int activeItemWidth = Math.min(width - minItemWidth * itemCount, Math.min(activeItemActualWidth, maxActiveItemWidth));
            int inactiveItemWidth = Math.min((width - activeItemWidth) / (itemCount != 0 ? itemCount : 1), maxItemWidth);
            int extra = width - activeItemWidth - inactiveItemWidth * itemCount;

            int mItemWidth;
            // Each pass hands the chosen width to ListUtils.addAndAdvance along with itemWidths,
            // and its result becomes the next index. The measuring loop below reads
            // itemWidths.get(i) for each visible child.
            for (int i = 0; i < totalVisibleItemCount; i = ListUtils.addAndAdvance(mItemWidth, itemWidths, i, 1)) {
                if (getChildAt(i).getVisibility() != GONE) {
                    if (i == getSelectedItemPosition()) {
                        mItemWidth = activeItemWidth;
                    } else {
                        mItemWidth = inactiveItemWidth;
                    }

                    // Pixels lost to integer division go one per visible item in child order; in
                    // the example each of the four items gains 1 and 156 stay unassigned.
                    if (extra > 0) {
                        mItemWidth += 1;
                        extra--;
                    }
                } else {
                    mItemWidth = 0;
                }
            }
        } else {
            // This is an even split capped by maxActiveItemWidth. For example, width 1000, three
            // visible items and a cap of 250 give 250 each with extra 250, so each item ends up
            // 251 wide.
            int inactiveItemWidth = Math.min(width / (itemCount != 0 ? itemCount : 1), maxActiveItemWidth);
            int extra = width - inactiveItemWidth * itemCount;
            int mItemWidth;
            for (int i = 0; i < totalVisibleItemCount; i = ListUtils.addAndAdvance(mItemWidth, itemWidths, i, 1)) {
                if (getChildAt(i).getVisibility() != GONE) {
                    mItemWidth = inactiveItemWidth;
                    if (extra > 0) {
                        mItemWidth += 1;
                        extra--;
                    }
                } else {
                    mItemWidth = 0;
                }
            }
        }

        for (int i = 0; i < totalVisibleItemCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidthSpec =
                        MeasureSpec.makeMeasureSpec((int) itemWidths.get(i), MeasureSpec.EXACTLY);
                child.measure(childWidthSpec, itemHeightSpec);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The reported width is the sum of the visible children, so it can be smaller than the
        // width the spec offered.
        setMeasuredDimension(totalWidth, height);
    }
}
