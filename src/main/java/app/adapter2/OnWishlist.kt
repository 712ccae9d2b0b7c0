/*
 * Carries the borrow item of a wishlist click as a LoanUiEvent.
 */
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow

data class OnWishlist(val data: PerpustakaanCollectionBorrow) : LoanUiEvent()
