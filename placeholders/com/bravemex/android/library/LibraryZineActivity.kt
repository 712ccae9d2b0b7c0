// Placeholder until LIB brings com/bravemex/android/library/LibraryZineActivity.kt
package com.bravemex.android.library

class LibraryZineActivity : android.app.Activity() {
    fun loadData() {
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
