/*
 * Reacts to Coil image request events for a borrow item's cover, where only the start of a request
 * does any work. It draws a placeholder on the holder's cover image. The placeholder is sized from
 * the item's cover width and height, scaled through RxUtils. Success, error and cancel do nothing
 * here.
 */
package app.adapter2

import app.utils.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow

// ─── Cover image listener ────────────────────────────────────────────────────

class BorrowCoverLoadListener(
    private val holder: NestedBindingHolder,
    private val item: PerpustakaanCollectionBorrow,
) : ImageRequest.Listener {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) { /* no-op */ }

    /**
     * Runs when the request begins, so the placeholder fills the cover view while the real image
     * loads.
     */
    override fun onStart(request: ImageRequest) {
        holder.binding.imageCover.setPlaceholderImage(
            holder.itemView.context,
            width = RxUtils.scaleWidth(item.coverWidth),
            height = RxUtils.scaleHeight(item.coverHeight),
        )
    }

    override fun onError(request: ImageRequest, result: ErrorResult) { /* no-op */ }

    override fun onCancel(request: ImageRequest) { /* no-op */ }
}
