package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.StandInTest;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Library 701's loan and queue limits (seed: 3 loans, 5 queue places) as its administrator Budi (1003) sets them. */
public class AlvinorSettingQueueAndLendTest extends StandInTest {

    @Test
    public void setsTheLoanLimit() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        // Opened as the admin hub opens it: the library id under "data".
        Intent intent = new Intent(app(), AlvinorSettingQueueAndLendActivity.class).putExtra("data", 701);
        AlvinorSettingQueueAndLendActivity screen = Robolectric.buildActivity(AlvinorSettingQueueAndLendActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.getBinding().textLoanTimeValue.getText().toString().equals("3 koleksi"));
        assertEquals("5 koleksi", screen.getBinding().textQueueValue.getText().toString());

        screen.getBinding().buttonSettingBorrow.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("show_borrow") != null);
        AlvinorSettingUpdateQueueAndLendBottomActivity sheet =
                (AlvinorSettingUpdateQueueAndLendBottomActivity) screen.getSupportFragmentManager().findFragmentByTag("show_borrow");
        waitFor(() -> sheet.getAdapter().getItemCount() == 5 && sheet.getBinding().list.findViewHolderForAdapterPosition(3) != null);
        assertEquals(3, sheet.getAdapter().getSelected());
        // The fourth choice is 5 loans.
        RecyclerView.ViewHolder five = sheet.getBinding().list.findViewHolderForAdapterPosition(3);
        five.itemView.performClick();

        waitFor(() -> screen.getBinding().textLoanTimeValue.getText().toString().equals("5 koleksi"));
        assertEquals(5, store.section("alvinor_admin").getAsJsonArray("limits").get(0).getAsJsonObject().get("limit_borrow").getAsInt());
    }
}
