/*
 * Registration request body. Every property defaults to null, and several are sent under
 * differently named JSON keys through SerializedName.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class RegisterRequest (
	var email: String? = null,
	@SerializedName("fullname") var fullName: String? = null,
	var gender: String? = null,
	var password: String? = null,
	@SerializedName("id_kota") var city: Int? = null,
	@SerializedName("id_member") var memberId: Long? = null,
	@SerializedName("id_negara") var country: Int? = null,
	@SerializedName("tgl_lahir") var birthDate: String? = null
)
