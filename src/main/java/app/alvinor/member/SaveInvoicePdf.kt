package app.alvinor.member

import app.pdf.saveTo
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveInvoicePdf(
    private val activity: AlvinorSettingTransactionInVoiceActivity,
    private val response: AlvinorTransactionInvoiceResponse
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine block (launched on the IO dispatcher by the invoice's observer). */
    override suspend fun invoke(scope: CoroutineScope) = save()

    /**
     * Writes to cacheDir/pdfs/invoice-1.pdf. The fixed name means each save overwrites the
     * previous invoice.
     */
    suspend fun save() {
        try {
            val dir = File(activity.cacheDir, "pdfs")
            // The result of mkdirs is ignored, so an existing directory is not treated as an
            // error.
            dir.mkdirs()
            // The path is assigned before writing, so the renderer in finally has a file even when
            // saveTo throws.
            activity.invoiceFile = File(dir, "invoice-1.pdf")
            saveTo(
                activity.applicationContext,
                activity.invoiceFile!!,
                response
            )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } finally {
            // The preview is rendered even when writing the file failed.
            withContext(Dispatchers.Main) { InvoicePdfRenderer(activity).render() }
        }
    }
}
