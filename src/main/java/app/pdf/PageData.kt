/*
 * Per-page record: index, optional image and thumbnail paths, hotspots, and both render flags.
 */
package app.pdf

import com.bravemex.android.revamp.entity.NewHotspot

data class PageData(
    val pageIndex: Int,
    val imagePath: String?,
    val thumbnailPath: String?,
    val hotspots: List<NewHotspot>,
    val isRendered: Boolean,
    val isThumbnailRendered: Boolean
)
