/*
 * Exercises VoucherActivity. Its add fragment refuses an empty code with a toast, checks a typed
 * or scanned code through an ApiTask and reports the answer in an AlertDialog. Its list fragment
 * loads used vouchers through its own ApiTask. The alert helper returns the message of a shown
 * AlertDialog that is still showing, or null while none is. The two leaving tests destroy the
 * activity while a task runs and require the task to still finish.
 */
package com.bravemex.android.setting.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.net.ApiTask;

import app.core3.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a voucher in the legacy settings: typed or scanned, checked by POST /voucher. */
public class VoucherTest extends StandInTest {

    /**
     * Looks at every dialog recorded since the last ShadowDialog.reset and skips dismissed ones;
     * after a reset, only new alerts are found.
     */
    private static String alert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void codeIsCheckedAndAValidOneIsOfferedForAgreement() throws Exception {
        ShoppingCartTest.signIn(store);
        VoucherActivity a = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        VoucherAddFragment add = (VoucherAddFragment) a.getSupportFragmentManager().getFragments().get(0);

        // An empty code is refused with a toast before any request is made.
        add.addButton.performClick();
        assertEquals("Silakan masukkan kode voucher.", ShadowToast.getTextOfLatestToast());

        add.codeEditText.setText("SALAH1");
        add.addButton.performClick();
        waitFor(() -> alert() != null);
        assertEquals("Kode voucher tidak ditemukan.", alert());
        // Clears the dialog record so the failed alert is not found again while the scanned code's
        // alert is awaited.
        ShadowDialog.reset();

        // The scanner hands its code back to the page.
        add.onActivityResult(202, 200, new Intent().putExtra("code", "PAGI2024"));
        waitFor(() -> alert() != null);
        // A valid code's alert names what it grants, here a one-month Harian Pagi voucher.
        assertTrue(alert().contains("Harian Pagi 1 bulan"));
    }

    @Test
    public void leavingWhileTheUsedVouchersLoadIsQuiet() throws Exception {
        // Signs in member 1002 and refreshes the connection status before the screen is built.
        signIn(store, 1002, "budi@example.com");
        AppUtils.updateConnectionStatus();
        ActivityController<VoucherActivity> screen = Robolectric.buildActivity(VoucherActivity.class).setup();
        // Keeps the task reference, because it is read after the activity has been destroyed.
        ApiTask list = screen.get().fragListActivation.apiTask;
        // Back, before the list of used vouchers has come.
        screen.destroy();
        // The task must still reach FINISHED after the activity is destroyed.
        waitFor(() -> list.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void leavingWhileACodeIsCheckedIsQuiet() throws Exception {
        ShoppingCartTest.signIn(store);
        ActivityController<VoucherActivity> screen = Robolectric.buildActivity(VoucherActivity.class).setup();
        VoucherAddFragment add = (VoucherAddFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        add.codeEditText.setText("SALAH1");
        add.addButton.performClick();
        // Read after the click, once the check's task exists.
        ApiTask check = add.apiTask;
        // Back, before the answer has come.
        screen.destroy();
        waitFor(() -> check.getStatus() == AsyncTask.Status.FINISHED);
        // The progress dialog opened for the check must not be left showing after destroy.
        assertFalse(add.progressDialog.isShowing());
    }
}
