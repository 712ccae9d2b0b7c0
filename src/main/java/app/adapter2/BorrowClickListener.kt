/*
 * Turns a view click into a loan UI event for the adapter: buttonType 0 sends OnMainButton with
 * the item, and any other value sends OnWishlist, so only 0 selects the main action.
 */
package app.adapter2

import android.view.View
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow

// ─── Listener ────────────────────────────────────────────────────────────────

class BorrowClickListener(
    private val adapter: BorrowAdapter,
    private val item: PerpustakaanCollectionBorrow,
    private val buttonType: Int,        // 0 = main button, otherwise wishlist
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (buttonType) {
            0 -> adapter.apply { onClick(OnMainButton(item)) }
            else -> adapter.apply { onClick(OnWishlist(item)) }
        }
    }
}
