// Placeholder until LIB brings com/bravemex/android/revamp/ui/edisi/downloadedisi/EdisiDownloadBottomFragment.kt
package com.bravemex.android.revamp.ui.edisi.downloadedisi

import com.bravemex.db.LibraryData
import com.bravemex.model.book.Book
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.zine.Zine
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EdisiDownloadBottomFragment : BottomSheetDialogFragment() {
    var newspaper: Newspaper? = null
    var zine: Zine? = null
    var book: Book? = null
    var libraryData: LibraryData? = null
    var closeWhenDownload = false
}
