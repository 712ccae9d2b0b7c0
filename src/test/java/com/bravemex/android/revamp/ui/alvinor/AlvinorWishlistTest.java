/*
 * Starting from member 1001's library home, follows the popular see-all list to its first item's
 * detail and opens the wishlist dialog from the toolbar menu. It ticks the library's wishlist and
 * waits for the update to succeed. A fresh detail built from the same intent then shows that box
 * checked and the personal box still unchecked. The helpers wait for asynchronous loads and lay
 * out RecyclerViews before reading child rows.
 */
package com.bravemex.android.revamp.ui.alvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.util2.ResourceStatus;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rina (1001) puts the most borrowed item of her library 701 on the library's wishlist from its detail. */
public class AlvinorWishlistTest extends StandInTest {

    @Test
    public void anItemPutOnMyLibrarysWishlistStaysThere() throws Exception {
        // Reuses the home test's opener, which returns only after the popular list has loaded 3
        // items.
        AlvinorActivity home = AlvinorHomeTest.openAsRina(store);
        AlvinorHomeTest.page(home).getBinding().alvinorPopular.buttonSeeAllNewRelease.performClick();
        // The popular list screen is built from the intent that the see-all tap recorded.
        AlvinorCollectionActivity popular = Robolectric.buildActivity(AlvinorCollectionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> popular.getAdapter().getItemCount() == 3);
        // Row 0 is the first entry of the popular list.
        row(popular.getBinding().list, 0).performClick();
        Intent item = shadowOf(popular).getNextStartedActivity();
        AlvinorCollectionDetailActivity detail = detail(item);

        // Her own wishlist and her library's; the book is on neither yet.
        AlvinorCollectionWishlistDialog dialog = openWishlists(detail);
        // The member wishlist list has one row, named after the library.
        assertEquals("Perpustakaan Kota", ((TextView) row(dialog.getBinding().listMember, 0).findViewById(R.id.text_name)).getText().toString());
        assertFalse(box(dialog.getBinding().listMember).isChecked());
        // Clicking the checkbox sends the wishlist update.
        box(dialog.getBinding().listMember).performClick();
        // The test waits until the update's LiveData reports SUCCESS, so the reopened detail reads
        // the saved state.
        waitFor(() -> dialog.getViewModel().getUpdateWishlistSetting().getValue() != null
                && dialog.getViewModel().getUpdateWishlistSetting().getValue().getStatus() == ResourceStatus.SUCCESS);
        dialog.dismiss();

        // The item opened again reads its wishlists anew: the library's now holds the book.
        AlvinorCollectionWishlistDialog again = openWishlists(detail(item));
        assertTrue(box(again.getBinding().listMember).isChecked());
        // Only the library list was touched, so the personal wishlist box stays unchecked.
        assertFalse(box(again.getBinding().listPersonal).isChecked());
    }

    private static AlvinorCollectionDetailActivity detail(Intent item) throws Exception {
        AlvinorCollectionDetailActivity detail = Robolectric.buildActivity(AlvinorCollectionDetailActivity.class, item).setup().get();
        // Both the LiveData value and its data must be non-null, because a resource can be posted
        // before its data arrives.
        waitFor(() -> detail.getViewModel().getPerpustakaanCollectionDetail().getValue() != null
                && detail.getViewModel().getPerpustakaanCollectionDetail().getValue().getData() != null);
        return detail;
    }

    private static AlvinorCollectionWishlistDialog openWishlists(AlvinorCollectionDetailActivity detail) throws Exception {
        detail.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_wishlist, 0);
        // A one-element array is used because the lambda may capture only effectively final
        // locals, yet it must hand the found dialog back.
        AlvinorCollectionWishlistDialog[] shown = new AlvinorCollectionWishlistDialog[1];
        waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // isResumed selects the dialog currently shown and skips a dismissed one that may
                // still be listed.
                if (f instanceof AlvinorCollectionWishlistDialog && f.isResumed()) shown[0] = (AlvinorCollectionWishlistDialog) f;
            }
            // The dialog counts as ready only once the member list has an adapter holding exactly
            // one row.
            return shown[0] != null && shown[0].getBinding().listMember.getAdapter() != null
                    && shown[0].getBinding().listMember.getAdapter().getItemCount() == 1;
        });
        return shown[0];
    }

    private static CheckBox box(RecyclerView list) {
        return row(list, 0).findViewById(R.id.checkbox);
    }

    private static android.view.View row(RecyclerView list, int i) {
        list.measure(0, 0);
        // Measuring and laying out the list creates its child views so that getChildAt can return
        // rows.
        list.layout(0, 0, 600, 2000);
        return list.getChildAt(i);
    }
}
