/*
 * History entry: an id, a label and its activity strings.
 */
package com.bravemex.android.revamp.entity.alvinor

data class AlvinorHistory(
	val id: Int,
	val label: String,
	val activities: List<String>
)
