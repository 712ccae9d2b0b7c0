/*
 * Pairs a year with a mutable list of its month numbers.
 */
package com.bravemex.android.revamp.entity

data class PublisherYear(
	var year: Int,
	var months: ArrayList<Int>
)
