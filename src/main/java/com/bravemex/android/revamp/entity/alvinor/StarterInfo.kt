/*
 * Holds three required strings, duration, title and description, kept as plain text.
 */
package com.bravemex.android.revamp.entity.alvinor

data class StarterInfo(val duration: String, val title: String, val description: String)
