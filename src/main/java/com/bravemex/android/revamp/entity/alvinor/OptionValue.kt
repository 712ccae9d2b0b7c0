/*
 * Holds the same three fields as Option in another order, also keyed by property name.
 */
package com.bravemex.android.revamp.entity.alvinor

data class OptionValue(
    val value: Int,
    val text: String,
    val selected: Boolean)
