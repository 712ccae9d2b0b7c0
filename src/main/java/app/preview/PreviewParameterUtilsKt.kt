package app.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** Number of values, counted by walking the provider's sequence. */
val PreviewParameterProvider<*>.size: Int
    get() = values.count()

/**
 * Same as size, so every call walks the whole sequence again.
 */
fun PreviewParameterProvider<*>.valueCount(): Int = size
