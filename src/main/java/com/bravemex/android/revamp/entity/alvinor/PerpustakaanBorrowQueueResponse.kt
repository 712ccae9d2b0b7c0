/*
 * Gson decodes borrowed items from peminjaman and queued ones from antrian into one shared item
 * type.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class PerpustakaanBorrowQueueResponse(
    @SerializedName("peminjaman") val borrows: List<PerpustakaanBorrowQueue>,
    @SerializedName("antrian") val queues: List<PerpustakaanBorrowQueue>,
)
