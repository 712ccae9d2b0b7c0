package com.bravemex.android.revamp.entity

import com.bravemex.db.LibraryData
import app.core3.DownloadUtils

data class WelbeTec(
    var libraryId : Long,
    var typeLibrary : Int,
    var lastRead : Long?
){
    var tempLibrary : Library? = null

    // The library type decides which table the entry is looked up in
    var library : LibraryData? = DownloadUtils.getDb().getLibraryData(
        when(typeLibrary){
            0 -> "newspaper"
            1 -> "zines"
            3 -> "yearbook"
            else -> "books"
        }
        ,libraryId
        ,false)
}
