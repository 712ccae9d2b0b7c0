// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperActivity.kt
package com.bravemex.android.library

class LibraryNewspaperActivity : android.app.Activity() {
    fun loadData() {
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
