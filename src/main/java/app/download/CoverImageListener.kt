/*
 * Reacts to the cover image request that CollectionDetailHandler enqueues. When the request
 * starts, it hides the ribbon and puts in a placeholder sized from the cover dimensions after
 * RxUtils scaling. On success it shows the stock card with "current/stock" text, tinted by
 * availability. Error and cancel do nothing, so the stock card stays in whatever state it had
 * before.
 */
package app.download

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import app.utils.RxUtils

class CoverImageListener(
    private val activity: AlvinorCollectionDetailActivity,
    private val detail: PerpustakaanCollectionDetail,
    private val statusDetail: PerpustakaanCollectionDetail
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        // hide the ribbon and show a placeholder sized from the cover dimensions
        activity.binding.imageViewRibbon.isGone = true
        activity.binding.bdCoverImage.setPlaceholderImage(
            activity.binding.bdCoverImage.context,
            RxUtils.scaleWidth(detail.coverWidth),
            RxUtils.scaleHeight(detail.coverHeight)
        )
    }

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult
    ) {
        // show the stock card, green when available
        activity.binding.cardStock.isVisible = true
        // For example, currentStatusVal 2 and stockVal 5 give "2/5".
        activity.binding.tvStock.text =
            "${statusDetail.currentStatusVal}/${statusDetail.stockVal}"
        activity.binding.cardStock.backgroundTintList =
            ContextCompat
                .getColorStateList(
                    activity.binding.root.context,
                    if (statusDetail.isAvailable == true) {
                        R.color.my_green
                    } else {
                        R.color.my_red_dark
                    }
                )
    }

    /**
     * Nothing is undone on failure: the ribbon stays hidden, and the request's own error drawable
     * fills the cover.
     */
    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) {
    }

    override fun onCancel(request: ImageRequest) {
    }
}
