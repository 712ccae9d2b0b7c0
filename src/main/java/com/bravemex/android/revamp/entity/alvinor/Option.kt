/*
 * A selectable option with an integer value; each JSON key must match its property name.
 */
package com.bravemex.android.revamp.entity.alvinor

data class Option(
    val selected: Boolean,
    val text: String,
    val value: Int
)
