/*
 * Decides how many grid columns each list position fills, for eleven newspaper and zine screens.
 * The kind code given at construction picks how owner is cast and which test marks a full-width
 * item. The tests are a header flag, a placeholder check, a view type of 2, or a paged item whose
 * id is 0. Matching items take the whole span.
 */
package app.newspaper.listener;

import androidx.paging.PagingDataAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravemex.android.newspaper.NewspaperPublisherActivity;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;
import com.bravemex.android.revamp.entity.Newspaper;
import com.bravemex.android.revamp.entity.Zine;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineFavouritesFragment;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineSubscribedFragment;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment;
import com.bravemex.android.zine.ZinePublisherActivity;
import com.bravemex.android.zine.fragment.ZineFavFragment;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.android.zine.fragment.ZineSubscribedFragment;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;
import com.bravemex.model.zine.ZineArticle;

public final class ZineGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Selects the owner type and test in getSpanSize; it must match owner's real class, since a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    /**
     * Column count of the grid, returned for full-width items; with span 3, a header fills the row
     * while other items sit three to a row.
     */
    public final int span;

    public ZineGridSpanSizeLookup(Object owner, int span, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.span = span;
    }

    @Override
    public int getSpanSize(int pos) {
        // Header items take the full row; everything else takes one cell
        switch (this.kind) {
            case 0:
                boolean isHeader = ((NewspaperPublisherActivity) this.owner).newspaperAdapter.isHeaderItem(pos);
                return isHeader ? this.span : 1;
            case 1:
                return ((NewspaperFragment) this.owner).adapter.isHeaderItem(pos) ? this.span : 1;
            case 2: {
                // Paged adapters are read with peek, so checking a span does not trigger page
                // loading. An empty adapter or a not-yet-loaded null item gets width 1, and an id
                // of 0 marks a full-width entry.
                PagingDataAdapter adapter = ((com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment) this.owner).getAdapter();
                if (adapter.getItemCount() != 0) {
                    Newspaper paper = (Newspaper) adapter.peek(pos);
                    if (paper != null && paper.getId() == 0) {
                        return this.span;
                    }
                }
                return 1;
            }
            case 3:
                // Here a view type of 2 marks the full-width item.
                boolean isHead = ((NewZineFavouritesFragment) this.owner).getEventBusHelper().getItemViewType(pos) == 2;
                return isHead ? this.span : 1;
            case 4: {
                // Same id-0 rule as kind 2, applied to Zine items.
                PagingDataAdapter adapter1 = ((NewZineSubscribedFragment) this.owner).getAdapter();
                if (adapter1.getItemCount() != 0) {
                    Zine zine = (Zine) adapter1.peek(pos);
                    if (zine != null && zine.getId() == 0) {
                        return this.span;
                    }
                }
                return 1;
            }
            case 5: {
                PagingDataAdapter adapter2 = ((NewZineTimelineFragment) this.owner).getAdapter();
                if (adapter2.getItemCount() != 0) {
                    Zine zine = (Zine) adapter2.peek(pos);
                    if (zine != null && zine.getId() == 0) {
                        return this.span;
                    }
                }
                return 1;
            }
            case 6:
                // Kinds 6, 7 and 9 and the default treat placeholders as full width.
                boolean isHead1 = ((ZinePublisherActivity) this.owner).zineAdapter.isPlaceholder(pos);
                return isHead1 ? this.span : 1;
            case 7:
                boolean isHead2 = ((ZineFavFragment) this.owner).getAdapter().isPlaceholder(pos);
                return isHead2 ? this.span : 1;
            case 8:
                // Reads the item list directly, so pos must be within its bounds.
                ZineArticle article = (ZineArticle) ((ZineFragmentArticle) this.owner).adapter.items.get(pos);
                return article.isHeader ? this.span : 1;
            case 9:
                boolean isHead3 = ((ZineSubscribedFragment) this.owner).getAdapter().isPlaceholder(pos);
                return isHead3 ? this.span : 1;
            default:
                // Every code outside 0 to 9 lands here and requires a ZineTimelineFragment owner.
                return ((ZineTimelineFragment) this.owner).getZineAdapter().isPlaceholder(pos) ? this.span : 1;
        }
    }
}
