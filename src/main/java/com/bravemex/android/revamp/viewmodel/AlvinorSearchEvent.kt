/*
 * A single event for the search screen, carrying the text to search for.
 */
package com.bravemex.android.revamp.viewmodel

sealed class AlvinorSearchEvent {
    data class Search(val query: String) : AlvinorSearchEvent()
}
