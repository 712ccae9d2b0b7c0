/*
 * Carries the borrow item of a main-button click as a LoanUiEvent.
 */
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow

data class OnMainButton(val data: PerpustakaanCollectionBorrow) : LoanUiEvent()
