/*
 * Describes one library submission that Gson parses from snake_case keys: the library id and name,
 * an Int demo flag and a count of waiting days. The companion object builds a fixed sample list
 * without any network call.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

/**
 * Flags and waiting days are plain Int values. Unlike AlvinorMemberShip, this class is not
 * Parcelable.
 */
data class AlvinorSubmission(
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("library_name")
    val libraryName: String,
    @SerializedName("is_demo")
    val isDemo: Int,
    @SerializedName("waiting_days")
    val waitingDays: Int,
) {
    companion object {
        /**
         * Returns five entries with waitingDays ranging from 2 to 10, and only library 3 has
         * isDemo = 1. Library 1 is listed twice, with 5 and 2 waiting days, and no other field
         * tells the two apart.
         */
        fun createDummyAlvinorSubmissionList(): List<AlvinorSubmission> {
            return listOf(
                AlvinorSubmission(
                    libraryId = 1,
                    libraryName = "Central Library",
                    isDemo = 0,
                    waitingDays = 5
                ),
                AlvinorSubmission(
                    libraryId = 2,
                    libraryName = "City Library",
                    isDemo = 0,
                    waitingDays = 3
                ),
                AlvinorSubmission(
                    libraryId = 3,
                    libraryName = "University Library",
                    isDemo = 1,
                    waitingDays = 7
                ),
                AlvinorSubmission(
                    libraryId = 1,
                    libraryName = "Central Library",
                    isDemo = 0,
                    waitingDays = 2
                ),
                AlvinorSubmission(
                    libraryId = 4,
                    libraryName = "Town Library",
                    isDemo = 0,
                    waitingDays = 10
                )
            )
        }
    }
}
