// Placeholder until LIB brings the day grouping of library items (util.DataUtils.groupWithHeaders)
package data

import com.bravemex.db.LibraryData

object DataUtils {
    @JvmStatic
    fun filterList(list: ArrayList<*>, type: String, headers: Boolean, lastDay: String, flag: Boolean): List<LibraryData> = emptyList()
}
