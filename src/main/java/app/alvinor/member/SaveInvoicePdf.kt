package app.alvinor.member

import app.pdf.saveTo
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import android.view.View
import android.widget.Toast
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
        var ioFailed = false
        try {
            val dir = File(activity.cacheDir, "pdfs")
            // The result of mkdirs is ignored, so an existing directory is not treated as an
            // error.
            dir.mkdirs()
            // The path is assigned before writing, so the renderer in finally has a file even when
            // saveTo throws an error other than IOException.
            activity.invoiceFile = File(dir, "invoice-1.pdf")
            saveTo(
                activity.applicationContext,
                activity.invoiceFile!!,
                response
            )
        } catch (e: IOException) {
            e.printStackTrace()
            activity.invoiceFile?.delete()
            ioFailed = true
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } finally {
            // The preview is rendered unless writing the file failed with an I/O error.
            withContext(Dispatchers.Main) {
                if (ioFailed) {
                    activity.binding.loadingInit.visibility = View.GONE
                    Toast.makeText(activity, "Could not save the invoice.", Toast.LENGTH_SHORT).show()
                } else {
                    InvoicePdfRenderer(activity).render()
                }
            }
        }
    }
}
