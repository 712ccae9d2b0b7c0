/*
 * Checks that VoucherScanBarcodeActivity hands a decoded code straight back. With camera
 * permission granted, a Result passed to handleResult must finish the activity with result code
 * 200 and the text in the code extra. It runs on the plain Robolectric runner, with no sign-in or
 * store.
 */
package com.bravemex.android.setting.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scanner as the menus start it: the first decoded code goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class VoucherScanBarcodeTest {

    @Test
    public void decodedCodeIsReturned() {
        // Camera permission is granted before the activity is built, so setup runs with the camera
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherScanBarcodeActivity.class);
        VoucherScanBarcodeActivity scan = Robolectric.buildActivity(VoucherScanBarcodeActivity.class, intent).setup().get();
        // Only the text and format of the Result are set; the raw bytes and result points are
        // null.
        scan.handleResult(new Result("KODE-2024", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scan.isFinishing());
        assertEquals(200, shadowOf(scan).getResultCode());
        assertEquals("KODE-2024", shadowOf(scan).getResultIntent().getStringExtra("code"));
    }
}
