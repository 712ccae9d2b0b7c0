/*
 * Describes one library membership that Gson parses from snake_case keys, with the admin and demo
 * flags kept as Int values. @Parcelize generates the Parcelable code, so instances can be put into
 * a Bundle or an Intent. The companion object supplies a fixed sample list.
 */
package com.bravemex.android.revamp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlvinorMemberShip(
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("library_name")
    val libraryName: String,
    @SerializedName("library_member_id")
    val libraryMemberId: Int,
    @SerializedName("is_admin")
    val isAdmin: Int,
    @SerializedName("is_demo")
    val isDemo: Int,
) : Parcelable {

    companion object {
        /**
         * Returns four fixed entries whose flags are 0 or 1. Library 1 appears twice, with member
         * ids 101 and 104, so libraryId alone does not pick out one entry here. libraryMemberId is
         * unique across the list.
         */
        fun createDummyAlvinorMembershipList(): List<AlvinorMemberShip> {
            return listOf(
                AlvinorMemberShip(
                    libraryId = 1,
                    libraryName = "Central Library",
                    libraryMemberId = 101,
                    isAdmin = 1,
                    isDemo = 0
                ),
                AlvinorMemberShip(
                    libraryId = 2,
                    libraryName = "City Library",
                    libraryMemberId = 102,
                    isAdmin = 0,
                    isDemo = 0
                ),
                AlvinorMemberShip(
                    libraryId = 3,
                    libraryName = "University Library",
                    libraryMemberId = 103,
                    isAdmin = 1,
                    isDemo = 1
                ),
                AlvinorMemberShip(
                    libraryId = 1,
                    libraryName = "Central Library",
                    libraryMemberId = 104,
                    isAdmin = 0,
                    isDemo = 0
                )
            )
        }
    }

}
