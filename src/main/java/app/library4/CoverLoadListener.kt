/*
 * Coil listener for a library row's cover. When the load starts, it puts a placeholder on the
 * row's image view, sized from the item's image dimensions through RxUtils. When the load ends in
 * success or error, it draws the download or update badge with LibraryViewHolder.bindBadges.
 */
package app.library4

import a.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.db.LibraryData

class CoverLoadListener(
    private val holder: LibraryViewHolder,
    private val data: LibraryData,
    private val errorData: LibraryData,
    private val successData: LibraryData
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        holder.binding.imageView.setPlaceholderImage(
            holder.itemView.context,
            RxUtils.placeholderWidth(data.imageWidth),
            RxUtils.placeholderHeight(data.imageHeight)
        )
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // A failed cover falls back to the shade drawable before the badges are drawn from
        // errorData.
        holder.binding.imageView.setImageResource(R.drawable.cover_shade)
        LibraryViewHolder.bindBadges(holder, errorData)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        LibraryViewHolder.bindBadges(holder, successData)
    }

    /**
     * A cancelled load draws no badges, so the download label stays as bind left it.
     */
    override fun onCancel(request: ImageRequest) { }
}
