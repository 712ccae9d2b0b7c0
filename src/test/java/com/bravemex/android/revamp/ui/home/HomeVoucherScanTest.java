/*
 * Checks the home's voucher flow. Tapping the search field starts VoucherScanBarcodeActivity, and
 * the test hands a scanned code back as that activity's result. The first scan of a code brings
 * one offer dialog whose positive button redeems the code, seen in the success toast and in the
 * store's used_by field. A second scan of the same code brings a single message dialog with only
 * an OK button.
 */
package com.bravemex.android.revamp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.prefs.PrefsHelper;
import com.bravemex.android.StandInTest;
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's search field scans a voucher: one dialog offers it and agreeing redeems it; a refused code is only told. */
public class HomeVoucherScanTest extends StandInTest {

    /**
     * ShadowDialog keeps every dialog ever shown, so the list is narrowed to those still showing;
     * each scan can then be checked for exactly one live dialog.
     */
    private static List<Dialog> showing() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
    }

    /** Taps the search field and hands back the code the scanner read. */
    private static void scan(MainActivity main, String code) {
        main.findViewById(com.bravemex.android.R.id.edit_text_search).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(VoucherScanBarcodeActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanned text is returned under the code extra, and the result is delivered to the
        // home as the answer to the scanner intent just popped.
        shadowOf(main).receiveResult(scanner, 200, new Intent().putExtra("code", code));
    }

    @Test
    public void scannedVoucherIsOfferedOnceAndAgreedARefusedOneIsOnlyTold() throws Exception {
        signIn(store, 1001, "rina@example.com");
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();

        scan(main, "PAGI2024");
        waitFor(() -> !showing().isEmpty());
        assertEquals(1, showing().size());
        AlertDialog offer = (AlertDialog) showing().get(0);
        assertEquals("Langganan Harian Pagi selama 30 hari.", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Voucher berhasil dipakai".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1001, store.list("vouchers").get(0).get("used_by").getAsLong());
        // Every open dialog is dismissed, so the second scan's count cannot include the first
        // offer.
        for (Dialog d : showing()) d.dismiss();

        // The store now holds used_by for this code, and the asserts below expect the message
        // dialog instead of an offer.
        scan(main, "PAGI2024");
        waitFor(() -> !showing().isEmpty());
        assertEquals(1, showing().size());
        AlertDialog told = (AlertDialog) showing().get(0);
        assertEquals("Kode voucher sudah dipakai.", ((TextView) told.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(android.R.string.ok), told.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
