package util

import com.bravemex.android.revamp.entity.Library
import com.bravemex.db.LibraryData
import com.bravemex.util.MyConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Turns library items (server Library rows or stored LibraryData) into LibraryData labelled with
 * their publication day ("Hari ini", "Kemarin", else the date), or month for editions that are not
 * released daily, optionally with a header row before each new label.
 */
object DataUtils {

    /**
     * type picks the table ("other": each item's own pub_type); headers adds a header row before
     * each label but lastDay, the label the previous page ended with; byMonth labels by month.
     */
    @JvmStatic
    fun groupWithHeaders(list: List<*>, type: String, headers: Boolean, lastDay: String, byMonth: Boolean): ArrayList<LibraryData> {
        val out = ArrayList<LibraryData>()
        var current = lastDay
        for (item in list) {
            val data = when (item) {
                is LibraryData -> item
                is Library -> toLibraryData(item, type)
                else -> continue
            }
            data.day = label(data.pub_date, byMonth)
            if (headers && data.day != current) {
                val header = LibraryData(data.getTableName())
                header.asHeader = true
                header.day = data.day
                out.add(header)
            }
            current = data.day
            out.add(data)
        }
        return out
    }

    @JvmStatic
    fun filterList(list: List<*>, type: String, headers: Boolean, lastDay: String, byMonth: Boolean): List<LibraryData> =
        groupWithHeaders(list, type, headers, lastDay, byMonth)

    /** A first page: headers when has, labelled by day unless mature (not a daily edition). */
    @JvmStatic
    fun toLibraryDataList(list: List<Library>, type: String, has: Boolean, hasLibraryText: String, mature: Boolean): ArrayList<LibraryData> =
        groupWithHeaders(list, type, has, hasLibraryText, mature)

    /** A further page, continuing the label of the last item shown. */
    @JvmStatic
    fun toNextLibraryDataList(list: List<Library>, type: String, lastDay: String, mature: Boolean): ArrayList<LibraryData> =
        groupWithHeaders(list, type, true, lastDay, mature)

    private fun toLibraryData(item: Library, type: String): LibraryData {
        val table = if (type != LibraryData.OTHER) type else when (item.pubType.lowercase(Locale.ROOT)) {
            "zine" -> LibraryData.ZINE
            "book" -> LibraryData.BOOK
            "yearbook" -> LibraryData.YEARBOOK
            else -> LibraryData.NEWSPAPER
        }
        val data = LibraryData(table, false).updateIfThereSomeNew(item)
        data.id = item.id
        data.sku = item.sku
        data.pub_date = item.pubDate
        data.file_id = item.fileId
        data.is_free = item.isFree
        data.is_internal = item.isInternal
        data.client_id = item.clientId
        data.client_name = item.clientName
        data.client_type = item.clientType
        data.subscribed = item.subscribed
        data.ribbon = item.ribbon
        data.endDate = item.endDate
        data.endDateText = item.endDateText
        data.lastRead = item.lastRead
        data.lastPage = if (item.lastPage == 0) 1 else item.lastPage
        data.imageWidth = item.imageWidth
        data.imageHeight = item.imageHeight
        data.isReplica = item.isReplica
        data.isLibrary = item.isLibrary == 1
        data.authorName = item.getAUthorName
        return data
    }

    /** pub_date is in seconds. */
    private fun label(pubDate: Long, byMonth: Boolean): String {
        val date = Calendar.getInstance().apply { timeInMillis = pubDate * 1000 }
        if (byMonth) return SimpleDateFormat("MMMM yyyy", MyConfig.locale).format(date.time)
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(date, today) -> "Hari ini"
            sameDay(date, yesterday) -> "Kemarin"
            else -> SimpleDateFormat("dd MMMM yyyy", MyConfig.locale).format(Date(pubDate * 1000))
        }
    }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /** An e-mail address as Android's address pattern accepts it (the profile form checks it). */
    @JvmStatic
    fun isValidEmail(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
