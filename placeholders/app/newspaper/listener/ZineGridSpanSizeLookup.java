// Placeholder until HUB brings app/newspaper/listener/ZineGridSpanSizeLookup.java
package app.newspaper.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ZineGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public ZineGridSpanSizeLookup(Object owner, int span, int kind) {
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
