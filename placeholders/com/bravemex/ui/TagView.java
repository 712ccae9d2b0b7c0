// Placeholder until PAY brings com.bravemex.ui.TagView (the tag list view)
package com.bravemex.ui;

public class TagView {
    public OnTagClickListener tagClickListener;

    public interface OnTagClickListener {
        void onTagClick(MyTag tag);
    }
}
