/*
 * Opens the invoice of purchase 1301 by "transaction_id" and waits until the screen has produced a
 * non-empty invoice file. It then fires the toolbar's download action and reads the saved PDF from
 * the public Downloads folder with PDFBox. The file is named after the invoice number, and its
 * extracted text must contain both that number and the total.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import java.io.File;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/** Library 701's purchase 1301, invoice INV-LIB-2024-001, as its administrator saves it. */
public class AlvinorSettingTransactionInVoiceTest extends StandInTest {

    @Test
    public void savesTheInvoiceAsAPdfInDownloads() throws Exception {
        // As the purchase's detail screen opens it.
        Intent intent = new Intent(app(), AlvinorSettingTransactionInVoiceActivity.class).putExtra("transaction_id", 1301);
        AlvinorSettingTransactionInVoiceActivity screen = Admin.open(store, AlvinorSettingTransactionInVoiceActivity.class, intent);
        // The download action copies the generated file. This wait keeps it from running before
        // the file exists with content.
        waitFor(() -> screen.getInvoiceFile() != null && screen.getInvoiceFile().length() > 0);

        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_download, 0);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "INV-LIB-2024-001.pdf");
        assertTrue(saved.exists());
        // Try-with-resources closes the loaded document. Each assertion passes the extracted text
        // as its message, so a failure shows what the PDF actually held.
        try (PDDocument pdf = Loader.loadPDF(saved)) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("INV-LIB-2024-001"));
            assertTrue(text, text.contains("Total Rp 150.000"));
        }
    }
}
