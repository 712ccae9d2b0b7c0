/*
 * Decodes a cached image file and hands it to the state on the main thread, swallowing any decode
 * exception.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun loadCachedPage(file: File, state: MutableState<Bitmap?>) {
    try {
        val bmp = BitmapFactory.decodeFile(file.absolutePath)
        // Sets the state only while it is still empty.
        if (bmp != null && state.value == null) withContext(Dispatchers.Main) { state.value = bmp }
    } catch (_: Exception) {}
}
