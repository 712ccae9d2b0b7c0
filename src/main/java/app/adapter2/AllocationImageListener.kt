/*
 * Drives the bottom bar of an allocation row through a Coil load. While the image loads, it hides
 * the bar and shows a placeholder sized from the allocation's thumbnail. On success it writes the
 * copies count and shows the bar again. Cancelled or failed loads change nothing, so the bar stays
 * hidden after them.
 */
package app.adapter2

import androidx.core.view.isGone
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.util2.setPlaceholderImage
import app.util.toHeight as toPlaceholderHeight
import app.util.toWidth as toPlaceholderWidth
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

class AllocationImageListener(
    private val holder: LegacyBindingHolder,
    private val allocation: AlvinorAllocation,
    private val allocationCopy: AlvinorAllocation
) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onStart(request: ImageRequest) {
        val binding = holder.binding
        val holderBottom = binding.holderBottom
        holderBottom.isGone = true
        val imageView = binding.imageView

        val context = holder.itemView.context
        imageView.setPlaceholderImage(
            context,
            allocation.coverThumbWidth.toPlaceholderWidth(),
            allocation.coverThumbHeight.toPlaceholderHeight()
        )
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        val binding = holder.binding

        val textCopy = binding.textCopy
        // The text comes from allocationCopy while the placeholder size came from allocation; the
        // adapter passes the same item for both.
        textCopy.text = allocationCopy.copies.toString()

        val holderBottom = binding.holderBottom
        holderBottom.isGone = false
    }
}
