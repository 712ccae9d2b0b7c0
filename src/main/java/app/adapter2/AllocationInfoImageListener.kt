/*
 * Puts a placeholder into the cover view while a thumbnail loads, and shows the copies/duration
 * text only after the load succeeds. Coil calls onStart when the request begins and onSuccess
 * after it completes. The cancel and error callbacks do nothing, so in those cases the placeholder
 * stays and the text stays hidden.
 */
package app.adapter2

import android.view.View
import a.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

class AllocationInfoImageListener(
    val holder: CardBindingHolder,
    val allocation: AlvinorAllocation,
    val allocationInfo: AlvinorAllocation
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {

    }

    override fun onStart(request: ImageRequest) {
        with(holder) {
            // The text is hidden at start so that a recycled row does not show the previous item's
            // info until this item's load succeeds.
            binding.textInfo.visibility = View.GONE
            binding.image.setPlaceholderImage(
                itemView.context,
                width = RxUtils.placeholderWidth(allocation.coverThumbWidth),
                height = RxUtils.placeholderHeight(allocation.coverThumbHeight)
            )
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        with(holder) {
            // For example, copies 3 and durationText "7 days" give "3/7 days".
            binding.textInfo.text = "${allocationInfo.copies}/${allocationInfo.durationText}"
            binding.textInfo.visibility = View.VISIBLE
        }
    }

}
