/*
 * Gson-mapped account payload holding profile fields, membership and submission lists, and a
 * caption; a companion object builds a filled sample instance.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class AlvinorAccountResponse(
    @SerializedName("fullname")
    val fullName: String,
    val email: String,
    val photo: String,
    val membership: List<AlvinorMemberShip>,
    val submission: List<AlvinorSubmission>,
    @SerializedName("submission_caption")
    val submissionCaption: String
) {
    companion object {
        /**
         * Builds a sample account from the sample membership and submission lists, adding fixed
         * name, email, photo and caption strings.
         */
        fun createDummyAlvinorAccount(): AlvinorAccountResponse {
           val membership= AlvinorMemberShip.createDummyAlvinorMembershipList()
            val submission= AlvinorSubmission.createDummyAlvinorSubmissionList()
return AlvinorAccountResponse("jdoe","jdoe@mail.example","",membership,
    submission,"Apabila pengajuan keanggotaan melebihi 30 hari dan tidak mendapatkan respon dari administrator, " +
            "maka secara otomatis akan di batalkan"
)
        }
    }
}
