/*
 * Coil listener for the adapter's detailed list rows that shows the free ribbon after a cover
 * loads, only when the book is free; start, cancel and error leave it hidden as the adapter set
 * it.
 */
package app.book.list

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.book.Book

class FreeRibbonListener(val holder: PriceViewHolder, val book: Book) : ImageRequest.Listener {
    override fun onStart(v: ImageRequest) {}
    override fun onCancel(v: ImageRequest) {}
    override fun onError(v: ImageRequest, result: ErrorResult) {}
    override fun onSuccess(v: ImageRequest, result: SuccessResult) {
        holder.binding.bookRecycleRibbonFree.visibility = if (book.isFree) View.VISIBLE else View.GONE
    }
}
