/*
 * Carries a library's configuration, parsed from JSON by Gson and made Parcelable so it can travel
 * in an Intent or Bundle between Android components.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PerpustakaanConfiguration(

    @SerializedName("header")
    val header: String,

    @SerializedName("library_name")
    val libraryName: String,

    @SerializedName("lib_info_1")
    val libInfo1: String?,

    @SerializedName("lib_info_2")
    val libInfo2: String?,

    @SerializedName("unverified_member")
    val unverifiedMember: Int,

    @SerializedName("unallocate_publication")
    val unallocatePublication: Int,

    @SerializedName("collection_info")
    val collectionInfo: List<String>,

    @SerializedName("nsp")
    val nsp: String,

    @SerializedName("is_demo")
    val isDemo: Int,

    @SerializedName("is_admin")
    val isAdmin: Int,

    @SerializedName("footer_text")
    val footerText: String,

    @SerializedName("delete_popup_text")
    val deletePopupText: String

) : Parcelable
