/*
 * Both tests reach the voucher screen through the hub and work on its first fragment,
 * AddVoucherFragment. The first waits for the single yearbook card and opens its detail page. It
 * checks the code, the name and their layout order, then copies the share message and checks the
 * clipboard and the button label. The second submits a typed code, reads the title on the confirm
 * sheet, uses the voucher, and checks the success dialog and the store's used_by.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import app.binding.AddVoucherBinding;
import com.bravemex.android.R;
import com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment;
import com.bravemex.android.revamp.ui.setting.voucher.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The voucher screen: yearbook vouchers (each once; its page with its code and copy buttons), and claiming a typed code. */
public class VoucherYearbookTest extends HubTest {

    /**
     * Assumes the voucher activity's first attached fragment is the add-voucher tab; the cast
     * fails if another fragment is attached first.
     */
    private AddVoucherFragment tab() {
        return (AddVoucherFragment) open(h -> h.openVoucher(null), VoucherActivity.class).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void yearbookVoucherOpensWithItsCode() throws Exception {
        AddVoucherBinding b = tab().binding;
        waitFor(() -> b.yearbookContainer.getChildCount() == 1);
        // Listed once: the list beside the container stays empty.
        assertEquals(0, b.listVoucherYearbook.getAdapter().getItemCount());
        b.yearbookContainer.getChildAt(0).findViewById(R.id.button_detail).performClick();
        VoucherYearbookDetailActivity detail = next(VoucherYearbookDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitFor(() -> text(page, R.id.text_code).equals("YB-6101-RINA"));
        assertEquals("Rina Wijaya", text(page, R.id.text_name));
        // Stacked under the code, not on top of each other.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.text_name).getTop() >= page.findViewById(R.id.text_code_info).getBottom());
        page.findViewById(R.id.text_copy_with_message).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Pakai kode YB-6101-RINA untuk membaca Buku Tahunan SMA Harapan 2024.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the copy, the button still shows its plain string resource as its label.
        assertEquals(detail.getString(R.string.voucher_copy_with_message), text(page, R.id.text_copy_with_message));
    }

    @Test
    public void typedCodeIsConfirmedThenClaimed() throws Exception {
        AddVoucherFragment tab = tab();
        tab.binding.voucherInput.setText("PAGI2024");
        tab.binding.buttonSubmit.performClick();
        // The confirm sheet is found by the tag Voucher on the tab's parent fragment manager, so
        // it sits beside the tab rather than inside it.
        waitFor(() -> tab.getParentFragmentManager().findFragmentByTag("Voucher") != null);
        VoucherConfirmBottomSheetFragment sheet = (VoucherConfirmBottomSheetFragment) tab.getParentFragmentManager().findFragmentByTag("Voucher");
        assertEquals("Harian Pagi 1 bulan", sheet.getBinding().textTitle.getText().toString());
        sheet.getBinding().buttonUseVoucher.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Harian Pagi 1 bulan sudah bisa dibaca.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // The first voucher in the store now records member 1001 as its user.
        assertEquals(1001, store.list("vouchers").get(0).get("used_by").getAsLong());
    }
}
