/*
 * Gson-parsed allocation response: a header, a library id and the list of allocations.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorAllocationResponse(
	@SerializedName("header")
	val header: String,
	@SerializedName("library_id")
	val libraryId: String,
	val collection: List<AlvinorAllocation>
)
