package alvinor

import action.Action
import com.bravemex.db.LibraryData

/** Download an edition of the library list. */
data class DownloadAction(val libraryData: LibraryData) : Action
