package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment;
import com.bravemex.android.revamp.ui.setting.voucher.VoucherActivity;
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity;
import com.bravemex.android.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The revamp voucher screen, opened from the settings hub: yearbook vouchers and claiming a code. */
public class VoucherYearbookTest extends StandInTest {

    private AddVoucherFragment openVouchers() {
        ShoppingCartTest.signIn(store);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        hub.openVoucher(null);
        FragmentActivity screen = Robolectric.buildActivity(VoucherActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        return (AddVoucherFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void yearbookVoucherOpensWithItsCode() throws Exception {
        AddVoucherFragment tab = openVouchers();
        waitFor(() -> tab.binding.yearbookContainer.getChildCount() == 1);
        tab.binding.yearbookContainer.getChildAt(0).findViewById(R.id.button_detail).performClick();
        VoucherYearbookDetailActivity detail = Robolectric.buildActivity(VoucherYearbookDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        TextView code = detail.findViewById(R.id.text_code);
        waitFor(() -> "YB-6101-RINA".contentEquals(code.getText()));
        assertEquals("Rina Wijaya", ((TextView) detail.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void typedCodeIsConfirmedThenClaimed() throws Exception {
        AddVoucherFragment tab = openVouchers();
        tab.binding.voucherInput.setText("PAGI2024");
        tab.binding.buttonSubmit.performClick();
        waitFor(() -> tab.getParentFragmentManager().findFragmentByTag("Voucher") != null);
        VoucherConfirmBottomSheetFragment sheet =
                (VoucherConfirmBottomSheetFragment) tab.getParentFragmentManager().findFragmentByTag("Voucher");
        assertEquals("Harian Pagi 1 bulan", sheet.getBinding().textTitle.getText().toString());
        sheet.getBinding().buttonUseVoucher.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Harian Pagi 1 bulan sudah bisa dibaca.", message.getText().toString());
        assertEquals(1001, store.list("vouchers").get(0).get("used_by").getAsLong());
    }
}
