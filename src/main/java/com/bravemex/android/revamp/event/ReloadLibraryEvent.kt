package com.bravemex.android.revamp.event

/**
 * Posted by the library toolbar's reload item: "0" newspaper, "1" zine, "2" book, "3" downloaded.
 */
data class ReloadLibraryEvent(val type: String)
