/*
 * Event carrying one LibraryData record; data-class equality compares that record.
 */
package com.bravemex.android.revamp.event

import com.bravemex.db.LibraryData

data class OnReloadHistoryLibraryEvent(val libraryData: LibraryData)
