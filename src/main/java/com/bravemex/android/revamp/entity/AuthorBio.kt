package com.bravemex.android.revamp.entity

/**
 * Mutable, nullable fields. AuthorBioConverter stores whole instances as JSON text in Room.
 */
data class AuthorBio(
var author: String?,
var profile: String?
)
