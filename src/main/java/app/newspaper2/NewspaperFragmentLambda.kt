/*
 * Passes a callback value to a NewspaperFragment by kind: paging data goes to the paging adapter,
 * a loading flag to onLoadingChanged, and any kind other than 0 or 1 is treated as a date change.
 */
package app.newspaper2

import androidx.paging.PagingData
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

internal class NewspaperFragmentLambda(
    private val fragment: NewspaperFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 casts to PagingData, so null or another type throws.
                fragment.pagingAdapter.submitData(fragment.lifecycle, value as PagingData<com.bravemex.android.revamp.entity.Newspaper>)
            }

            1 -> {
                NewspaperFragment.onLoadingChanged(fragment, value as Boolean?)
            }

            else -> {
                // The value is ignored here.
                NewspaperFragment.onDateChanged(fragment)
            }
        }
    }
}
