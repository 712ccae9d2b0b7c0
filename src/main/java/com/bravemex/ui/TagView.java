package com.bravemex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core3.AppUtils;
import app.pdf.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A title followed by tags that wrap onto as many rows as the width needs. The rows are built on
 * the first layout pass (TagViewLayoutListener), when the width is known, and again whenever the
 * tags change after that. A tapped tag goes to the OnTagClickListener.
 */
public class TagView extends LinearLayout {

    public interface OnTagClickListener {
        void onTagClick(MyTag tag);
    }

    public boolean initialized = false;
    public OnTagClickListener tagClickListener;
    public MyTag titleTag;
    public final List<MyTag> tags = new ArrayList<>();

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        getViewTreeObserver().addOnGlobalLayoutListener(new TagViewLayoutListener(this));
    }

    public void setTitleTag(MyTag tag) {
        titleTag = tag;
        if (initialized) initialize();
    }

    public void setTags(List<MyTag> list) {
        tags.clear();
        tags.addAll(list);
        if (initialized) initialize();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    /** Lays the title and the tags out in rows no wider than this view. */
    public void initialize() {
        removeAllViews();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int gap = AppUtils.dpToPx(8f);
        LinearLayout row = newRow();
        int used = 0;
        List<MyTag> all = new ArrayList<>();
        if (titleTag != null) all.add(titleTag);
        all.addAll(tags);
        for (MyTag tag : all) {
            TextView label = new TextView(getContext());
            label.setText(tag.text);
            label.setPadding(0, 0, gap, 0);
            if (tag != titleTag) {
                label.setOnClickListener(new ActionClickListener(24, this, tag));
            }
            label.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int w = label.getMeasuredWidth();
            if (used > 0 && width > 0 && used + w > width) {
                row = newRow();
                used = 0;
            }
            row.addView(label);
            used += w;
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
