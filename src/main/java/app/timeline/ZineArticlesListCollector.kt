/*
 * Feeds each paging snapshot from the articles view model into the fragment's adapter and skips
 * nulls. collectLatest cancels the handling of an older snapshot as soon as a newer one arrives.
 */
package app.timeline

import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment
import androidx.paging.PagingData
import com.bravemex.android.revamp.entity.ZineArticle
import kotlinx.coroutines.flow.collectLatest

class ZineArticlesListCollector(
    private val fragment: NewZineArticlesFragment
) {

    suspend fun collect() {
        fragment.viewModel.listLiveData.collectLatest {
            if (it != null) {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitData(
                    fragment.lifecycle,
                    it as PagingData<ZineArticle>
                )
            }
        }
    }

}
