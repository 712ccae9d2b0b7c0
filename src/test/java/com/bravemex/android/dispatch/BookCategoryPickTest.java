/*
 * Reaches a publisher's page from book 501's detail screen and finds the first category in its
 * drawer that is a leaf. It clicks that row, then checks that the breadcrumb shows the category's
 * title and that the adapter keeps the clicked holder as the selected one.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.book.ui.CategoryViewHolder;
import com.bravemex.android.StandInTest;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.book.BookPublisherActivity;
import com.bravemex.model.Category;
import com.squareup.picasso.PicassoProvider;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A leaf of a publisher's category drawer is picked through the book ActionClickListener (kind 0). */
public class BookCategoryPickTest extends StandInTest {

    @Test
    public void pickingALeafCategoryMarksItAndShowsItInTheBreadcrumb() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        waitFor(() -> detail.getBook() != null);
        detail.getPublisherView().performClick();
        BookPublisherActivity screen = Robolectric.buildActivity(BookPublisherActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.categoryAdapter.getItemCount() > 0);

        // Scans from the top past every entry that isBranch rejects, so leaf ends at the index of
        // the first leaf category.
        int leaf = 0;
        while (isBranch((Category) screen.categoryAdapter.categories.get(leaf))) leaf++;
        Category picked = (Category) screen.categoryAdapter.categories.get(leaf);
        RecyclerView drawer = screen.categoryDrawerList;
        // measure(0, 0) measures with no size limit, and the explicit 1000 by 4000 layout then
        // creates the rows; findViewHolderForAdapterPosition only returns holders that have been
        // laid out.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 4000);
        CategoryViewHolder row = (CategoryViewHolder) drawer.findViewHolderForAdapterPosition(leaf);
        // The click goes to the row's layout view.
        row.layout.performClick();

        assertEquals(picked.title, screen.breadcrumbText.getText().toString());
        // assertSame checks identity: the adapter must hold this exact holder as its selected one.
        assertSame(row, screen.categoryAdapter.selectedHolder);
    }

    /**
     * An entry counts as a branch if backEnable, isAllLink or hasChild is set or if its id is 0;
     * only entries with all three flags false and a non-zero id are picked.
     */
    private static boolean isBranch(Category c) {
        return c.backEnable || c.isAllLink || c.hasChild || c.id == 0;
    }
}
