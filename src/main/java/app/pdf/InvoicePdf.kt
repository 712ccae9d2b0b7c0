/*
 * Lays out the invoice as one text block on one page, with each newLine dropping by the 18 pt
 * leading. The content stream is closed by its use block before the document is saved and closed.
 */
package app.pdf

import android.content.Context
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

/**
 * Writes a library purchase's invoice to [file] as a one-page A4 PDF: its number, the buyer, one
 * line per item (title, publisher, quantity, price, sum) and the total. Throws IOException when
 * the file cannot be written.
 */
fun saveTo(context: Context, file: File, response: AlvinorTransactionInvoiceResponse) {
    PDDocument().use { document ->
        val page = PDPage(PDRectangle.A4)
        document.addPage(page)
        val bold = PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD)
        val plain = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        PDPageContentStream(document, page).use { text ->
            text.beginText()
            // PDF y counts up from the bottom, so on A4 (841.89 pt tall) the first line sits at
            // about y 781.9, 50 pt from the left edge.
            text.newLineAtOffset(50f, page.mediaBox.height - 60f)
            text.setLeading(18f)
            text.setFont(bold, 16f)
            text.showText(response.header)
            text.newLine()
            text.setFont(plain, 11f)
            for (line in listOf(response.buyerName, response.buyerAddressOne, response.buyerAddressTwo)) {
                // Empty address lines are skipped so they leave no blank gap in the buyer block.
                if (line.isNotEmpty()) {
                    text.showText(line)
                    text.newLine()
                }
            }
            // An extra newLine puts a blank line between the buyer and the items.
            text.newLine()
            for (item in response.items) {
                text.showText("${item.title} (${item.publisherName})  ${item.qty} x ${item.price} = ${item.sumPrice}")
                text.newLine()
            }
            text.newLine()
            text.setFont(bold, 12f)
            text.showText("Total ${response.total}")
            text.endText()
        }
        // The missing folders are created first, so saving does not fail for want of them.
        file.parentFile?.mkdirs()
        document.save(file)
    }
}
