/*
 * Grid span rule shared by two screens, chosen by kind. Kind 0 reads the publisher group
 * activity's header adapter, and any other kind reads a zine article fragment's adapter. target
 * and layoutManager are stored with loose types and cast on every call, so the kind must match the
 * objects passed in or getSpanSize throws ClassCastException.
 */
package app.bookpublisher.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.revamp.entity.ZineArticle;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final Object target;
    public final RecyclerView.LayoutManager layoutManager;

    public GridSpanSizeLookup(Object target, GridLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (kind) {
            case 0: {
                // The banner tab header takes the full row
                BookPublisherGroupActivity activity = (BookPublisherGroupActivity) target;
                GridLayoutManager glm = (GridLayoutManager) layoutManager;
                // With a span count of 3, for example, position 0 returns 3 only while a banner
                // tab is set; every other position returns 1.
                return position == 0 && BookPublisherGroupActivity.headerAdapterOf(activity).getBookPublisherBannerTab() != null ? glm.getSpanCount() : 1;
            }
            default: {
                // Items with id 0 take the full row
                NewZineArticlesFragment fragment = (NewZineArticlesFragment) target;
                GridLayoutManager glm = (GridLayoutManager) layoutManager;
                ZineArticle article = fragment.getAdapter().peek(position);
                // A position with no loaded article gets one span, the same as an ordinary
                // article.
                return article != null && article.getId() == 0L ? glm.getSpanCount() : 1;
            }
        }
    }
}
