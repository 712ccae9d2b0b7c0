/*
 * Pairs a total count with a list of PerpustakaanCollection items.
 */
package com.bravemex.android.revamp.model

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection

data class AlvinorHomeCollectionResponse(
    val total: Int,
    val collection: List<PerpustakaanCollection>,
)
