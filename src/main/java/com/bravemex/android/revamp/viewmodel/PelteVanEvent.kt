/*
 * Events for PelteVanViewModel: choose a book, then load.
 */
package com.bravemex.android.revamp.viewmodel

sealed class PelteVanEvent {
    data class setBook(val bookId : Int) : PelteVanEvent()
    object onLoad : PelteVanEvent()
}
