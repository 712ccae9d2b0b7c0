package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Library 701's purchases (seed: one, 1301) as its administrator Budi (1003) lists them. */
public class AlvinorSettingCollectionTest extends StandInTest {

    @Test
    public void listsThePurchasesAndOpensOne() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        // Opened as the admin hub opens it: the library id under "data".
        Intent intent = new Intent(app(), AlvinorSettingCollectionActivity.class).putExtra("data", 701);
        AlvinorSettingCollectionActivity screen = Robolectric.buildActivity(AlvinorSettingCollectionActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.getAdapter().getItemCount() == 1
                && screen.getBinding().recyclerviewMember.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Pembelian", screen.getBinding().header.getText().toString());
        assertEquals("3 salinan dari 2 judul", screen.getAdapter().getCurrentList().get(0).getInfo());

        screen.getBinding().recyclerviewMember.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(AlvinorSettingTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1301, detail.getIntExtra("transaction", 0));
    }
}
