/*
 * Turns AppConstants values into integers by their ordinal, and turns integers back through a
 * fixed table.
 */
package com.bravemex.android.revamp.entity

import constants.AppConstants

class LibraryTypeConverter {
    fun fromLibraryType(value: AppConstants): Int{
        return value.ordinal
    }

    fun toLibraryType(ordinal: Int): AppConstants {
        // Any number other than 0, 1 or 2, including negatives, becomes YEARBOOK.
        return when(ordinal) {
            0 -> AppConstants.NEWSPAPER
            1 -> AppConstants.ZINE
            2 -> AppConstants.BOOK
            else -> AppConstants.YEARBOOK
        }
    }
}
