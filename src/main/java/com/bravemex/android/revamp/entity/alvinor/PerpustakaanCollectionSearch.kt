/*
 * Gson-mapped record of one search hit: library identity, cover image and size, title, and stock
 * and status each as optional text plus an Int.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * Keys without annotations are the property names, so collection_id fills libraryMemberId.
 */
data class PerpustakaanCollectionSearch(

    @SerializedName("library_id")
    val libraryId: Int,

    @SerializedName("library_name")
    val libraryName: String,

    @SerializedName("collection_id")
    val libraryMemberId: Int,

    val pubType: String,
    val coverUrl: String,
    val coverThumbUrl: String,

    val coverWidth: Int,
    val coverHeight: Int,

    val title: String,
    val subtitle: String?,

    val stock: String?,
    val stockVal: Int,

    val isAvailable: Boolean?,
    val currentStatus: String?,
    val currentStatusVal: Int,
    val isStarter: Boolean,
    val isLibrary: Boolean,
)
