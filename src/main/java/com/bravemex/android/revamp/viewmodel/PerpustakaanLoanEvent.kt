/*
 * Loan events: LoadBorrow wraps a PerpustakaanCollectionDetail and Lend wraps a
 * PerpustakaanCollectionBorrow; because the class is sealed, a when over them can be exhaustive.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail

sealed class PerpustakaanLoanEvent {
    data class LoadBorrow(val data: PerpustakaanCollectionDetail): PerpustakaanLoanEvent()
    data class Lend(val data: PerpustakaanCollectionBorrow): PerpustakaanLoanEvent()
}
