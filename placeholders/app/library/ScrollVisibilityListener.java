// Placeholder until HUB brings app/library/ScrollVisibilityListener.java
package app.library;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public ScrollVisibilityListener(Object target) {
    }

    public ScrollVisibilityListener(Object target, int offset, int mode) {
    }

    public ScrollVisibilityListener(Object target, int space) {
    }
}
