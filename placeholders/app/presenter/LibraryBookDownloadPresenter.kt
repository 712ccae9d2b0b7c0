// Placeholder until LIB brings app/presenter/LibraryBookDownloadPresenter.kt
package app.presenter

import com.bravemex.db.LibraryData

class LibraryBookDownloadPresenter {
    val repository: Any? = null
    val data = ArrayList<LibraryData>()

    fun loadBooksByYearMonth(publisherId: Int, yearMonth: String) {
    }
}
