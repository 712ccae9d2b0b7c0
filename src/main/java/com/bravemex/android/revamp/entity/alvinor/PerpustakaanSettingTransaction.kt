/*
 * Holds a date string with a title count and a copy count, all non-null.
 */
package com.bravemex.android.revamp.entity.alvinor

data class PerpustakaanSettingTransaction(
        val date: String,
        val titleCount: Int,
        val copyCount: Int
)
