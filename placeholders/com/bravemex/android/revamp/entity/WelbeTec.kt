// Placeholder until P0 brings com/bravemex/android/revamp/entity/WelbeTec.kt
package com.bravemex.android.revamp.entity

import com.bravemex.db.LibraryData

data class WelbeTec(
    var libraryId : Long,
    var typeLibrary : Int,
    var lastRead : Long?
){
    var library : LibraryData? = null
}
