/*
 * Sets how many grid columns each position spans, so that some rows fill the whole width while
 * ordinary items take one column. The full-row width always comes from the column_count_edisi
 * resource, the same count LastReadAdapter pads its list to.
 */
package app.library.lastread

import androidx.recyclerview.widget.GridLayoutManager
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity
import com.bravemex.db.LibraryData

// Shared span size lookup; invokeId selects which screen the target is
internal class LastReadSpanSizeLookup(
    private val target: Any,
    private val invokeId: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        when (invokeId) {
            // With 3 columns, a position whose view type is 1 spans 3 and any other spans 1.
            // Before the adapter exists, every position spans 1.
            0 -> {
                val fragment = target as LibraryLastReadFragment
                val adapter = fragment.adapter
                return if (adapter != null && adapter.getItemViewType(
                        position
                    ) == 1
                ) fragment.resources.getInteger(R.integer.column_count_edisi) else 1
            }

            1 -> {
                val activityB = target as LibraryBookDownloadActivity
                // Checks run in order: an empty list gives 1; the last position spans the full row
                // unless emptyState is set; then asHeader records, then view type 1. For example,
                // with 10 items and emptyState false, position 9 spans the full row regardless of
                // its type.
                return if (activityB.adapterData.dataList.size == 0) 1 else if (activityB.adapterData.dataList
                        .size - 1 == position && !activityB.emptyState
                ) activityB.resources.getInteger(R.integer.column_count_edisi) else if ((activityB.adapterData.dataList
                        .get(position) as LibraryData).asHeader
                ) activityB.resources.getInteger(R.integer.column_count_edisi) else if (activityB.adapterData.getItemViewType(
                        position
                    ) == 1
                ) activityB.resources.getInteger(R.integer.column_count_edisi) else 1
            }

            2 -> {
                val activityN = target as LibraryNewspaperDownloadActivity
                // Same order as case 1, but here the last position stays one column wide once
                // isAllLoaded is true.
                return if (activityN.adapterData.dataList.size == 0) 1 else if (activityN.adapterData.dataList
                        .size - 1 == position && !activityN.isAllLoaded
                ) activityN.resources.getInteger(R.integer.column_count_edisi) else if ((activityN.adapterData.dataList
                        .get(position) as LibraryData).asHeader
                ) activityN.resources.getInteger(R.integer.column_count_edisi) else if (activityN.adapterData.getItemViewType(
                        position
                    ) == 1
                ) activityN.resources.getInteger(R.integer.column_count_edisi) else 1
            }

            3 -> {
                // Publisher screens, this case and the else branch, look only at the view type.
                val activityP = target as LibraryNewspaperPublisherDownloadActivity
                return if (activityP.adapter.getItemViewType(position) == 1) activityP.resources.getInteger(
                    R.integer.column_count_edisi
                ) else 1
            }

            4 -> {
                val activityZ = target as LibraryZineDownloadActivity
                // Same order as case 1, with isLoadingMore as the flag that keeps the last
                // position one column wide.
                return if (activityZ.adapterData.dataList.size == 0) 1 else if (activityZ.adapterData.dataList
                        .size - 1 == position && !activityZ.isLoadingMore
                ) activityZ.resources.getInteger(R.integer.column_count_edisi) else if ((activityZ.adapterData.dataList
                        .get(position) as LibraryData).asHeader
                ) activityZ.resources.getInteger(R.integer.column_count_edisi) else if (activityZ.adapterData.getItemViewType(
                        position
                    ) == 1
                ) activityZ.resources.getInteger(R.integer.column_count_edisi) else 1
            }

            else -> {
                // Every invokeId other than 0 to 4 treats target as
                // LibraryZinePublisherDownloadActivity, so any other target type fails this cast.
                val activity = target as LibraryZinePublisherDownloadActivity
                if (activity.adapterData.getItemViewType(position) == 1) {
                    val icr = activity.resources.getInteger(R.integer.column_count_edisi)
                    return icr
                }
                return 1
            }
        }

    }
}
