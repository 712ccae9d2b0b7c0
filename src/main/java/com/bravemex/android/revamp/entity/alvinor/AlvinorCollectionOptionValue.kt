/*
 * Gson-parsed checkable option that converts to and from OptionValue, renaming the fields each
 * way.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorCollectionOptionValue (
	@SerializedName("label")
	val label: String,
	@SerializedName("is_checked")
	val isChecked: Boolean,
	@SerializedName("library_id")
	val libraryId: Int
) {
	fun toOptionValue(): OptionValue {
		// Arguments are positional, so libraryId, label, isChecked must follow OptionValue's
		// constructor order.
		return OptionValue(
			libraryId,
			label,
			isChecked
		)
	}

	companion object {
		fun OptionValue.toAlvinorCollectionOptionValue() : AlvinorCollectionOptionValue {
			// Inverse mapping: text becomes label, selected becomes isChecked, value becomes
			// libraryId.
			return AlvinorCollectionOptionValue(
				this.text,
				this.selected,
				this.value
			)
		}
	}
}
