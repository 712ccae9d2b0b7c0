/*
 * Gson-mapped count, read from the JSON key jumlah.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class NotificationCount(

    @SerializedName("jumlah")
    val count: Int

)
