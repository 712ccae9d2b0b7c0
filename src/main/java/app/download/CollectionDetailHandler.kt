/*
 * Turns one observed value into screen updates on the collection detail activity, with the work
 * chosen by the variant fixed at construction. Variant 0 takes a loaded Resource and, on success
 * with data present, does several things: it initialises the wishlist view model, picks between
 * the download and loan buttons, and sets the toolbar. It also starts the cover download through
 * Coil, attaching a CoverImageListener, fills the text views, and wires both buttons to
 * OnClickAction. The other variants each flip one expand flag kept on the activity, turn the
 * matching arrow and animate the new line limit. DetailObserver wraps this handler so LiveData can
 * drive it.
 */
package app.download

import android.transition.TransitionManager
import androidx.core.view.isGone
import app.util2.Resource
import app.util2.ResourceStatus
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity

/**
 * Holds the activity it writes to, so each instance acts only on that one screen; the variant
 * never changes after construction.
 */
class CollectionDetailHandler(
    private val activity: AlvinorCollectionDetailActivity,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The cast is unchecked, so a value that is not a Resource throws
                // ClassCastException here.
                val response = value as Resource<*>

                // Every status other than SUCCESS falls to the empty branch and leaves the views
                // exactly as they were.
                when (response.status) {
                    ResourceStatus.SUCCESS -> {
                        // Null data returns before anything below runs, so the wishlist view model
                        // is not initialised and no view changes.
                        val detail = response.data as PerpustakaanCollectionDetail? ?: return


                        activity.wishlistViewModel.init(detail.editionId, detail.publicationType)

                        // A null isOwned counts as not owned and takes the loan branch.
                        val isOwned = detail.isOwned == true

                        when {
                            isOwned -> activity.updateDownloadButton(false, detail)
                            else -> { //tampilkan pinjam
                                activity.binding.btnLoan.text = activity.getString(R.string.pinjam)
                            }

                        }

                        with(activity.binding) {
                            // The toolbar menu must already hold an item at index 0; a null
                            // isWishlist shows the outline icon.
                            toolbar.menu.getItem(0).setIcon(
                                if (detail.isWishlist == true)
                                    R.drawable.ic_round_favorite_24
                                else
                                    R.drawable.ic_round_favorite_border_24
                            )

                            toolbar.title = detail.header

                            val imageLoader = Coil.imageLoader(bdCoverImage.context)
                            val request = ImageRequest.Builder(bdCoverImage.context)
                                .data(detail.coverUrl)
                                .target(bdCoverImage)
                                .error(R.drawable.image_background_placeholder)
                                .listener(CoverImageListener(activity, detail, detail))
                                .scale(Scale.FILL)
                                .apply { if (detail.coverWidth > 0 && detail.coverHeight > 0) size(detail.coverWidth, detail.coverHeight) }
                                .build()

                            // Enqueueing does not wait, so the text views below are filled before
                            // the cover arrives.
                            imageLoader.enqueue(request)

                            tvTitle.text = detail.title
                            tvSummary.text = detail.summary
                            // Each author name ends with a newline, so authors A and B give
                            // "A\nB\n"; a null list gives empty text.
                            tvAuthors.text = buildString {
                                detail.authors?.forEach {
                                    append(it.name)
                                    append("\n")
                                }
                            }
                            tvPublisher.text = detail.publisher?.nameText
                            tvPublishInfo.text = buildString {
                                // The date and pages line is always written, even when publisher
                                // is null.
                                appendLine("${detail.publisher?.pubDateText}, ${detail.publisher?.pages} Halaman")
                                // The ISBN line is added only when the label is non-empty, and it
                                // has no trailing newline.
                                if (!detail.publisher?.sbnLabel.isNullOrEmpty()) {
                                    append("${detail.publisher?.sbnLabel}:${detail.publisher?.isbn}")
                                }
                            }
                            tvToc.text = detail.toc

                            // The prolog section is hidden on every successful load.
                            layoutProlog.isGone = true

                            // Both buttons get new listeners on each successful load, with codes 1
                            // for loan and 0 for preview.
                            btnLoan.setOnSafeClickListener(OnClickAction(activity, detail, 1))

                            btnPreview.setOnSafeClickListener(OnClickAction(activity, detail, 0))
                        }

                    }
                    else -> {
                    }
                }
            }
            // the remaining variants expand or collapse a text section to three lines
            1 -> {
                val arrow = activity.binding.ivArrowSummary
                // Rotation keeps adding up (0, 180, 360, ...) and is never reset, so the arrow
                // alternates direction on each toggle.
                arrow.rotation = arrow.rotation + 180
                activity.isSummaryExpanded = !activity.isSummaryExpanded
                activity.binding.tvSummary.maxLines =
                    if (activity.isSummaryExpanded) Int.MAX_VALUE else 3
                TransitionManager.beginDelayedTransition(activity.binding.root)
            }
            2 -> {
                val arrow = activity.binding.ivArrowToc
                arrow.rotation = arrow.rotation + 180
                activity.isTocExpanded = !activity.isTocExpanded
                activity.binding.tvToc.maxLines =
                    if (activity.isTocExpanded) Int.MAX_VALUE else 3
                TransitionManager.beginDelayedTransition(activity.binding.root)
            }
            else -> {
                val arrow = activity.binding.ivArrowProlog
                arrow.rotation = arrow.rotation + 180
                activity.isPrologExpanded = !activity.isPrologExpanded
                activity.binding.tvProlog.maxLines =
                    if (activity.isPrologExpanded) Int.MAX_VALUE else 3
                TransitionManager.beginDelayedTransition(activity.binding.root)
            }
        }
    }
}
