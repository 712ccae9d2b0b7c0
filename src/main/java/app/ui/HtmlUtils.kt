package app.ui

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Text from the server's HTML (prices, descriptions) for TextViews.
 */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
