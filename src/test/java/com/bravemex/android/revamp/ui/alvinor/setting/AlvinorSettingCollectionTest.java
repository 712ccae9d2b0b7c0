/*
 * Opens library 701's purchases screen as the admin hub would, then checks its header and the
 * summary of the one seeded purchase. It then clicks that purchase and checks the started intent
 * goes to the transaction detail with id 1301.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import org.junit.Test;

/** Library 701's purchases (seed: one, 1301). */
public class AlvinorSettingCollectionTest extends StandInTest {

    @Test
    public void listsThePurchasesAndOpensOne() throws Exception {
        // As the admin hub opens it.
        Intent intent = new Intent(app(), AlvinorSettingCollectionActivity.class).putExtra("data", 701);
        AlvinorSettingCollectionActivity screen = Admin.open(store, AlvinorSettingCollectionActivity.class, intent);
        // Both the item and its bound holder are awaited, because the click below needs a laid-out
        // row.
        waitFor(() -> screen.getAdapter().getItemCount() == 1
                && screen.getBinding().recyclerviewMember.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Pembelian", screen.getBinding().header.getText().toString());
        // The summary reads 3 copies across 2 titles for purchase 1301.
        assertEquals("3 salinan dari 2 judul", screen.getAdapter().getCurrentList().get(0).getInfo());

        screen.getBinding().recyclerviewMember.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(AlvinorSettingTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as an int extra named transaction; the 0 default would show if it were
        // missing.
        assertEquals(1301, detail.getIntExtra("transaction", 0));
    }
}
