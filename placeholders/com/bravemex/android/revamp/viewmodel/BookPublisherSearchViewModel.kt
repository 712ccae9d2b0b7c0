// Placeholder until BOOK brings com/bravemex/android/revamp/viewmodel/BookPublisherSearchViewModel.kt
package com.bravemex.android.revamp.viewmodel

class BookPublisherSearchViewModel {
    fun search(value: String) {
    }
}
