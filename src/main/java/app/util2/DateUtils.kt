/*
 * Converts between epoch times and date strings, using MyConfig.locale and fixed zone IDs.
 * formatTimestamp turns a seconds or milliseconds value into text, and parseDate turns text back
 * into epoch milliseconds. now formats today's date and hands it to parseDate to get the value at
 * the start of that day, while nowByMillis reads the clock directly.
 */
package app.util2

import com.bravemex.util.MyConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    fun formatTimestamp(
        timestamp: Long,
        format: String
    ): String {
        try {
            val timeZone = TimeZone.getTimeZone("GMT+7")
            val sdf =
                SimpleDateFormat(format, MyConfig.locale)
            sdf.timeZone = timeZone
            // Values up to 10000000000 are taken as seconds, larger ones as milliseconds
            val date = (if (timestamp > 10000000000L) timestamp else timestamp * 1000).let {
                Date(
                    it
                )
            }
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Formatted in the +7 zone, whatever the device's own zone.
            return sdf.format(calendar.time)
        } catch (e: Exception) {
            // Any failure, such as an invalid pattern, returns the exception's text in place of a
            // formatted date.
            return e.toString()
        }
    }

    @Throws(Exception::class)
    fun parseDate(dateIn: String, patternIn: String?, timeZoneIn: String): Long? {
        // Empty input gives null without parsing. Text that fails to parse is rethrown wrapped in
        // a plain Exception.
        if (dateIn.isEmpty())
            return null

        try {
            val formatter = SimpleDateFormat(patternIn, MyConfig.locale)
            formatter.timeZone = TimeZone.getTimeZone(timeZoneIn)
            return formatter.parse(dateIn).time
        } catch (e: ParseException) {
            throw Exception(e)
        }

    }

    @get:Throws(Exception::class)
    val now: Long
        get() {
            try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = Date()
                val timeNow = dateFormat.format(date)
                // The day string is written in the device's default zone and read back at midnight
                // under the zone ID "+7". The 0 fallback is never reached here, because parseDate
                // returns null only for empty text.
                return parseDate(timeNow, "yyyy-MM-dd", "+7") ?: 0
            } catch (e: Exception) {
                throw Exception(e)
            }

        }

    val nowByMillis: Long
        get() {
            val date = Date()
            return date.time
        }

}
