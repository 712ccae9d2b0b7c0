package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import app.binding.AddVoucherBinding;
import com.bravemex.android.R;
import com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment;
import com.bravemex.android.revamp.ui.setting.voucher.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The voucher screen: yearbook vouchers, and claiming a typed code. */
public class VoucherYearbookTest extends HubTest {

    private AddVoucherFragment tab() {
        return (AddVoucherFragment) open(h -> h.openVoucher(null), VoucherActivity.class).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void yearbookVoucherOpensWithItsCode() throws Exception {
        AddVoucherBinding b = tab().binding;
        waitFor(() -> b.yearbookContainer.getChildCount() == 1);
        b.yearbookContainer.getChildAt(0).findViewById(R.id.button_detail).performClick();
        VoucherYearbookDetailActivity detail = next(VoucherYearbookDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.text_code).equals("YB-6101-RINA"));
        assertEquals("Rina Wijaya", text(detail.getWindow().getDecorView(), R.id.text_name));
    }

    @Test
    public void typedCodeIsConfirmedThenClaimed() throws Exception {
        AddVoucherFragment tab = tab();
        tab.binding.voucherInput.setText("PAGI2024");
        tab.binding.buttonSubmit.performClick();
        waitFor(() -> tab.getParentFragmentManager().findFragmentByTag("Voucher") != null);
        VoucherConfirmBottomSheetFragment sheet = (VoucherConfirmBottomSheetFragment) tab.getParentFragmentManager().findFragmentByTag("Voucher");
        assertEquals("Harian Pagi 1 bulan", sheet.getBinding().textTitle.getText().toString());
        sheet.getBinding().buttonUseVoucher.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Harian Pagi 1 bulan sudah bisa dibaca.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals(1001, store.list("vouchers").get(0).get("used_by").getAsLong());
    }
}
