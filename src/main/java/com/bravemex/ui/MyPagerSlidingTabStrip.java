/*
 * Scrolling tab row tied to a ViewPager. It draws a sliding indicator under the current tab, an
 * underline across the row and dividers between tabs. setViewPager needs a pager that already has
 * an adapter. It builds one tab per page, an icon if the adapter implements IconTabProvider and
 * otherwise title text, and registers PageListener. PageListener stores the page and the scroll
 * fraction, scrolls the strip, and triggers onDraw, which blends the indicator between
 * neighbouring tabs. Every event is then forwarded to an optional outer listener.
 */
package com.bravemex.ui;

import app.main.AttrIds;
import app.core3.AppUtils;
import app.alvinor.member.IndexedClickListener;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.util.MyConfig;

import java.util.Locale;

public class MyPagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The constructor reads these by array index, so index 0 is text size and 1 is text color.
     */
    public static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    public boolean allCaps = true;
    public final Paint dividerPaint;
    public final LinearLayout.LayoutParams expandedTabLayoutParams;
    /**
     * Fraction from 0 to 1 of the way from selectedPosition toward the next page, as last reported
     * by onPageScrolled.
     */
    public float positionOffset;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public final PageListener pageListener;
    public final Paint rectPaint;
    public ViewPager viewPager;
    /**
     * Set only in setViewPager. While it is zero, onDraw and scrollToChild do nothing.
     */
    public int tabCount;
    public final LinearLayout tabsContainer = new LinearLayout(getContext());
    public final LinearLayout.LayoutParams defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * Page at or to the left of the indicator. It is saved and restored through SavedState.
     */
    public int selectedPosition = 0;
    public int indicatorColor = -10066330;
    public int underlineColor = 436207616;
    public int dividerColor = 436207616;
    /**
     * When true, tabs added afterwards share the width equally through expandedTabLayoutParams.
     */
    public boolean shouldExpand = false;
    /**
     * These defaults are dp figures, and sp for textSize. The constructor converts them to pixels,
     * so after construction every one of these fields and every setter value is in pixels.
     */
    public int scrollOffset = 52;
    public int indicatorHeight = 8;
    public int underlineHeight = 2;
    public int dividerPadding = 12;
    public int tabPaddingLeftRight = 24;
    public int textSize = 12;
    public int textColor = -10066330;
    public Typeface typeface = null;
    /**
     * Last x passed to scrollTo, kept so that repeated identical scrolls are skipped.
     */
    public int lastScrollX = 0;
    public int tabBackground = R.drawable.bg_tab_mypageslidingtab;
    public Locale locale;

    /**
     * Carries selectedPosition across instance-state saves. writeToParcel and the parcel
     * constructor must write and read the int in the same place after the superclass state.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override // android.os.Parcelable.Creator
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int scrollPosition;

        @Override // android.view.View.BaseSavedState, android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.scrollPosition);
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            this.scrollPosition = parcel.readInt();
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }
    }

    public interface IconTabProvider {
        int getIconResId(int position);
    }

    public MyPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * Scrolls so the tab at position, shifted right by offset pixels, sits scrollOffset pixels
     * from the left edge. Example: a tab left of 300, an offset of 40 and a scrollOffset of 104
     * give a scroll of 236. The resting first tab, at position 0 with offset 0, scrolls to its own
     * left edge instead. position must be an existing tab index.
     */
    public static void scrollToChild(MyPagerSlidingTabStrip myPagerSlidingTabStrip, int position, int offset) {
        int left;
        if (myPagerSlidingTabStrip.tabCount == 0) {
            return;
        }
        int targetX = myPagerSlidingTabStrip.tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            left = targetX - myPagerSlidingTabStrip.scrollOffset;
        } else {
            left = targetX;
        }
        if (left != myPagerSlidingTabStrip.lastScrollX) {
            myPagerSlidingTabStrip.lastScrollX = left;
            myPagerSlidingTabStrip.scrollTo(left, 0);
        }
    }

    /**
     * Each tab gets a click listener built with its index, and padding on the left and right only.
     */
    public final void addTab(int position, View view) {
        view.setFocusable(true);
        view.setOnClickListener(new IndexedClickListener(this, position, 3));
        int padding = this.tabPaddingLeftRight;
        view.setPadding(padding, 0, padding, 0);
        // The layout params are chosen when the tab is added, so later shouldExpand changes reach
        // only tabs created by a new setViewPager.
        this.tabsContainer.addView(view, position, this.shouldExpand ? this.expandedTabLayoutParams : this.defaultTabLayoutParams);
    }

    /**
     * Text size is applied in px because textSize already holds pixels. Tabs only ever
     * get allCaps turned on here.
     */
    public final void updateTabStyles() {
        // Only the first tabCount children are restyled. Image tabs get only the background.
        for (int i = 0; i < this.tabCount; i++) {
            View childAt = this.tabsContainer.getChildAt(i);
            childAt.setBackgroundResource(this.tabBackground);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                textView.setTypeface(this.typeface);
                textView.setTextColor(this.textColor);
                if (this.allCaps) {
                    textView.setAllCaps(true);
                }
            }
        }
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    public int getTabBackground() {
        return this.tabBackground;
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any tabs exist.
        if (!isInEditMode() && this.tabCount != 0) {
            int height = getHeight();
            Paint paint = this.rectPaint;
            paint.setColor(this.indicatorColor);
            LinearLayout linearLayout = this.tabsContainer;
            View selectedTab = linearLayout.getChildAt(this.selectedPosition);
            float left = selectedTab.getLeft();
            float right = selectedTab.getRight();
            float offset = this.positionOffset;
            // The indicator edges blend linearly toward the next tab. Example: the selected tab
            // spans 0 to 100 and the next spans 100 to 220. An offset of 0.25 gives left 25 and
            // right 130.
            if (offset > 0.0f) {
                int position = this.selectedPosition;
                // The last tab has no neighbour, so the indicator stays on it.
                if (position < this.tabCount - 1) {
                    View nextTab = linearLayout.getChildAt(position + 1);
                    left = (1.0f - offset) * left + nextTab.getLeft() * offset;
                    right = (1.0f - offset) * right + nextTab.getRight() * offset;
                }
            }
            // The indicator fills the bottom indicatorHeight pixels. The underline is drawn
            // afterwards over its lowest underlineHeight pixels.
            canvas.drawRect(left, height - this.indicatorHeight, right, height, paint);
            paint.setColor(this.underlineColor);
            // The underline spans the full tab container, including the part scrolled out of view.
            canvas.drawRect(0.0f, height - this.underlineHeight, linearLayout.getWidth(), height, paint);
            Paint paint2 = this.dividerPaint;
            paint2.setColor(this.dividerColor);
            // There are tabCount minus 1 dividers, one at the right edge of every tab except the
            // last, inset dividerPadding from the top and bottom.
            for (int i = 0; i < this.tabCount - 1; i++) {
                View tab = linearLayout.getChildAt(i);
                canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(), height - this.dividerPadding, paint2);
            }
        }
    }

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The cast expects the SavedState produced by onSaveInstanceState.
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.selectedPosition = savedState.scrollPosition;
        requestLayout();
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.scrollPosition = this.selectedPosition;
        return savedState;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * The color, height, padding and offset setters only invalidate, because onDraw reads those
     * fields on every draw.
     */
    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = AppUtils.getColorCompat(getContext(), resId);
        invalidate();
    }

    public void setDividerPadding(int padding) {
        this.dividerPadding = padding;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = AppUtils.getColorCompat(getContext(), resId);
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setScrollOffset(int offset) {
        this.scrollOffset = offset;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    /**
     * There is no restyle here, so the new background shows up at the next updateTabStyles call.
     */
    public void setTabBackground(int resId) {
        this.tabBackground = resId;
    }

    /**
     * addTab uses the new padding for tabs added afterwards.
     */
    public void setTabPaddingLeftRight(int padding) {
        this.tabPaddingLeftRight = padding;
        updateTabStyles();
    }

    public void setTabTypefaceStyle(int style) {
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = AppUtils.getColorCompat(getContext(), resId);
        updateTabStyles();
    }

    /**
     * size is in pixels, because updateTabStyles applies it with COMPLEX_UNIT_PX.
     */
    public void setTextSize(int size) {
        this.textSize = size;
        updateTabStyles();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = AppUtils.getColorCompat(getContext(), resId);
        invalidate();
    }

    public void setUnderlineHeight(int height) {
        this.underlineHeight = height;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing before adding keeps repeated setViewPager calls from registering the listener
        // twice.
        viewPager.removeOnPageChangeListener(this.pageListener);
        viewPager.addOnPageChangeListener(this.pageListener);
        // Tabs are rebuilt from scratch to match the adapter's current page count.
        this.tabsContainer.removeAllViews();
        this.tabCount = this.viewPager.getAdapter().getCount();
        for (int i = 0; i < this.tabCount; i++) {
            if (this.viewPager.getAdapter() instanceof IconTabProvider) {
                int iconResId = ((IconTabProvider) this.viewPager.getAdapter()).getIconResId(i);
                ImageButton imageButton = new ImageButton(getContext());
                imageButton.setImageResource(iconResId);
                addTab(i, imageButton);
            } else {
                // getPageTitle must return non-null for every page, because toString is called on
                // the result.
                String title = this.viewPager.getAdapter().getPageTitle(i).toString();
                TextView textView = new TextView(getContext());
                textView.setText(title);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                addTab(i, textView);
            }
        }
        updateTabStyles();
        // Tab positions are valid only after layout. This one-shot listener removes itself, syncs
        // selectedPosition to the pager's current item and scrolls that tab into place.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                MyPagerSlidingTabStrip myPagerSlidingTabStrip = MyPagerSlidingTabStrip.this;
                myPagerSlidingTabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                myPagerSlidingTabStrip.selectedPosition = myPagerSlidingTabStrip.viewPager.getCurrentItem();
                MyPagerSlidingTabStrip.scrollToChild(myPagerSlidingTabStrip, myPagerSlidingTabStrip.selectedPosition, 0);
            }
        });
    }

    public MyPagerSlidingTabStrip(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyPagerSlidingTabStrip(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.pageListener = new PageListener();
        // Filling the viewport lets the container reach the full width when the tabs are narrower,
        // which the weighted expanded layout needs.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        LinearLayout linearLayout = this.tabsContainer;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(linearLayout);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // At density 2, 52 dp becomes 104 px and the indicator's 8 dp becomes 16 px. This
        // conversion must come before the XML reads so that they can override the converted
        // values.
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.scrollOffset, displayMetrics);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.indicatorHeight, displayMetrics);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.underlineHeight, displayMetrics);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerPadding, displayMetrics);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tabPaddingLeftRight, displayMetrics);
        // The divider stroke is 1 dp wide.
        int dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
        // In sp the user's font scale applies on top of density.
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, displayMetrics);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, TEXT_ATTRS);
        // getDimensionPixelSize already returns pixels. The converted default is used when the
        // layout sets no text size.
        this.textSize = obtainStyledAttributes.getDimensionPixelSize(0, this.textSize);
        this.textColor = obtainStyledAttributes.getColor(1, this.textColor);
        Context viewContext = getContext();
        Toast toast = AppUtils.lastToast;
        // The Roboto asset replaces the null default typeface, and updateTabStyles applies it.
        this.typeface = Typeface.createFromAsset(viewContext.getAssets(), "fonts/Roboto-Regular.ttf");
        obtainStyledAttributes.recycle();
        // Each read falls back to the current field, so attributes left unset keep the pixel
        // defaults computed above.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, AttrIds.secondaryAttrIds);
        this.indicatorColor = obtainStyledAttributes2.getColor(2, this.indicatorColor);
        this.underlineColor = obtainStyledAttributes2.getColor(9, this.underlineColor);
        this.dividerColor = obtainStyledAttributes2.getColor(0, this.dividerColor);
        this.indicatorHeight = obtainStyledAttributes2.getDimensionPixelSize(3, this.indicatorHeight);
        this.underlineHeight = obtainStyledAttributes2.getDimensionPixelSize(10, this.underlineHeight);
        this.dividerPadding = obtainStyledAttributes2.getDimensionPixelSize(1, this.dividerPadding);
        this.tabPaddingLeftRight = obtainStyledAttributes2.getDimensionPixelSize(7, this.tabPaddingLeftRight);
        this.tabBackground = obtainStyledAttributes2.getResourceId(6, this.tabBackground);
        this.shouldExpand = obtainStyledAttributes2.getBoolean(5, this.shouldExpand);
        this.scrollOffset = obtainStyledAttributes2.getDimensionPixelSize(4, this.scrollOffset);
        this.allCaps = obtainStyledAttributes2.getBoolean(8, this.allCaps);
        obtainStyledAttributes2.recycle();
        Paint paint = new Paint();
        this.rectPaint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint();
        this.dividerPaint = paint2;
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(dividerWidth);
        // A width of 0 with weight 1 divides the row equally among the tabs.
        this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        if (this.locale == null) {
            this.locale = MyConfig.locale;
        }
    }

    /**
     * It is registered on the pager in setViewPager and forwards each event to pageChangeListener
     * after updating the strip.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {
        private PageListener() {
        }

        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels) {
            MyPagerSlidingTabStrip myPagerSlidingTabStrip = MyPagerSlidingTabStrip.this;
            myPagerSlidingTabStrip.selectedPosition = position;
            myPagerSlidingTabStrip.positionOffset = offset;
            // The scroll follows the same fraction of the current tab's width. Example: a tab 200
            // wide at offset 0.5 gives scrollToChild(position, 100).
            MyPagerSlidingTabStrip.scrollToChild(myPagerSlidingTabStrip, position, (int) (myPagerSlidingTabStrip.tabsContainer.getChildAt(position).getWidth() * offset));
            // This triggers onDraw so the indicator slides with the page.
            myPagerSlidingTabStrip.invalidate();
            ViewPager.OnPageChangeListener listener = myPagerSlidingTabStrip.pageChangeListener;
            if (listener != null) {
                listener.onPageScrolled(position, offset, offsetPixels);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            MyPagerSlidingTabStrip myPagerSlidingTabStrip = MyPagerSlidingTabStrip.this;
            // State 0 is the pager's idle state. Once scrolling settles, the strip snaps to the
            // current item with no offset.
            if (state == 0) {
                MyPagerSlidingTabStrip.scrollToChild(myPagerSlidingTabStrip, myPagerSlidingTabStrip.viewPager.getCurrentItem(), 0);
            }
            ViewPager.OnPageChangeListener listener = myPagerSlidingTabStrip.pageChangeListener;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            // The selection is tracked through onPageScrolled, so this only forwards the event.
            ViewPager.OnPageChangeListener listener = MyPagerSlidingTabStrip.this.pageChangeListener;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }
}
