/*
 * Calls producer once per invoke and checks or converts its result by variant. Variants 0 to 14
 * and 16 cast it to ViewModelStoreOwner. Variant 15 casts it to File and throws
 * IllegalStateException unless the text after the last dot matches PreferencesFile.fileExtension.
 * Variant 17 and all others turn a Number into a Float clamped to the range 0 to 1.
 */
package app.download

import androidx.lifecycle.ViewModelStoreOwner
import datastore.PreferencesFile
import java.io.File
import kotlin.jvm.internal.Lambda

class PreferencesFileProvider(
    private val variant : Int,
    val producer : Function0<Any?>
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val emptyList = when (variant) {
            in 0..14, in 16..16 -> {
                val dataStoreNoBatching : ViewModelStoreOwner =
                    producer.invoke() as ViewModelStoreOwner

                dataStoreNoBatching
            }
            15 -> {
                val dataStore : File =
                    producer.invoke() as File
                val fileName = dataStore.name
                // Only the part after the last dot counts, so "a.b.c" gives "c".
                val fileExtension =
                    fileName.substringAfterLast('.', "")

                if (fileExtension != PreferencesFile.fileExtension)
                    throw IllegalStateException(
                        "File extension for file: $dataStore does not match required extension for Preferences file: ${PreferencesFile.fileExtension}".toString()
                    )

                dataStore
            }
            // A result that is not a Number throws ClassCastException; 1.5 becomes 1.0 and -0.2
            // becomes 0.0.
            17 -> (producer.invoke() as Number)
                .toFloat()
                .coerceIn(
                    0f,
                    1f
                )
            else -> (producer.invoke() as Number).toFloat()
                .coerceIn(
                    0f,
                    1f
                )
        }
        return emptyList
    }


}
