package app.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

object DataUtils {
    /** Text a form may send: anything but empty or blank input. */
    @JvmStatic
    fun isValidInput(input: String?): Boolean = !input.isNullOrBlank()

    /** The server message a dialog shows; no message shows as empty text. */
    @JvmStatic
    fun formatMessage(message: String?): String = message.orEmpty()

    /**
     * Server text with literal markers: "\n" (backslash, n) breaks the line and "\b" turns bold on
     * and off.
     */
    @JvmStatic
    fun formatRich(message: String): CharSequence {
        val out = SpannableStringBuilder()
        var boldStart = -1
        var i = 0
        while (i < message.length) {
            val marker = if (message[i] == '\\' && i + 1 < message.length) message[i + 1] else ' '
            when (marker) {
                'n' -> out.append('\n')
                'b' -> if (boldStart < 0) {
                    boldStart = out.length
                } else {
                    out.setSpan(StyleSpan(Typeface.BOLD), boldStart, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    boldStart = -1
                }
                else -> {
                    out.append(message[i])
                    i++
                    continue
                }
            }
            i += 2
        }
        return out
    }

    /** The plain-text form the download dialogs take: line-break markers become line breaks. */
    @JvmStatic
    fun parseMessage(message: String): String = formatRich(message).toString()
}
