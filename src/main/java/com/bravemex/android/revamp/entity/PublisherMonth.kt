/*
 * Mutable holder for a single month number.
 */
package com.bravemex.android.revamp.entity

data class PublisherMonth(
	var month: Int
)
