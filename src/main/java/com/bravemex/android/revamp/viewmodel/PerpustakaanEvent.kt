/*
 * Events that a library screen sends to its view model, including refresh, layout update,
 * configuration, position change and loading.
 */
package com.bravemex.android.revamp.viewmodel

sealed class PerpustakaanEvent {
    object OnRefreshPerTab : PerpustakaanEvent()
    object UpdateLayout : PerpustakaanEvent()
    object OpenLibraryConfiguration : PerpustakaanEvent()
    data class CurrentPosition(val position: Int) : PerpustakaanEvent()
    object LoadPerpustakaan : PerpustakaanEvent()
}
