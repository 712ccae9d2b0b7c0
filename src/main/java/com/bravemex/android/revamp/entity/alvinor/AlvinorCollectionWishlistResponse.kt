/*
 * Groups wishlist options into personal, members and admins lists; members reads JSON key
 * "anggota" and admins reads "admin".
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorCollectionWishlistResponse(
	val personal: List<AlvinorCollectionOptionValue>,
	@SerializedName("anggota")
	val members: List<AlvinorCollectionOptionValue>,
	@SerializedName("admin")
	val admins: List<AlvinorCollectionOptionValue>
)
