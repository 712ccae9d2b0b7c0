/*
 * Fills an empty page state from cached JPEGs, preferring the full page image over the thumbnail.
 */
package app.pdf

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private suspend fun findCachedPage(model: PdfReaderViewModel, page: Int, state: MutableState<Bitmap?>) {
    // A bitmap already in the state is never replaced by a cached one.
    if (state.value != null) return
    // For page 3 this looks for page_3.jpg, then thumb_3.jpg.
    val pageFile  = File(model.pageCacheDir, "page_"  + "$page" + ".jpg")
    val thumbFile = File(model.pageCacheDir, "thumb_" + "$page" + ".jpg")
    // Prefer the full page image, fall back to the thumbnail
    val cached    = pageFile.takeIf { it.exists() } ?: thumbFile.takeIf { it.exists() } ?: return
    withContext(Dispatchers.IO) { loadCachedPage(cached, state) }
}
