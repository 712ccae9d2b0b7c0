/*
 * Renders the first page of the activity's saved invoice PDF into a bitmap and hands that bitmap
 * to Coil for display. The loading view is then hidden.
 */
package app.alvinor.member

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import java.io.IOException

class InvoicePdfRenderer(
    private val activity: AlvinorSettingTransactionInVoiceActivity
) {

    fun render() {
        val pdf = activity.binding.pdfRendered
        var bitmap: Bitmap? = null
        try {
            // The !! throws NullPointerException when invoiceFile is unset, and the IOException
            // catch below does not handle it.
            val fileDescriptor = ParcelFileDescriptor.open(
                activity.invoiceFile!!,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            // The nested finally blocks close the page, renderer and descriptor in reverse order
            // of opening, even if a later step throws.
            try {
                val pdfRenderer = PdfRenderer(fileDescriptor)
                try {
                    val page = pdfRenderer.openPage(0)
                    try {
                        // The bitmap matches the page size, so a 595 by 842 page takes about 2 MB
                        // at four bytes per pixel.
                        val pageBitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(pageBitmap)
                        // ARGB_8888 starts transparent, so the white fill gives pages without
                        // their own background a white backdrop.
                        canvas.drawColor(Color.WHITE)
                        page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap = pageBitmap
                    } finally {
                        page.close()
                    }
                } finally {
                    pdfRenderer.close()
                }
            } finally {
                fileDescriptor.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // After an IOException the bitmap is still null, and the request is enqueued with null
        // data anyway.
        val imageLoader = pdf.context.imageLoader
        imageLoader.enqueue(
            ImageRequest.Builder(pdf.context)
                .data(bitmap)
                .target(pdf)
                .build()
        )
        // Loading is hidden as soon as the request is enqueued, not when the image appears.
        activity.binding.apply {
            loadingInit.visibility = View.GONE
        }
    }
}
