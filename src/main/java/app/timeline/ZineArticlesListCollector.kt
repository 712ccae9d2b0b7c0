package app.timeline

import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment
import kotlinx.coroutines.flow.collectLatest

class ZineArticlesListCollector(
    private val fragment: NewZineArticlesFragment
) {

    /**
     * This runs until the calling coroutine is cancelled. Null values are skipped, so the adapter
     * keeps its last list.
     */
    suspend fun collect() {
        fragment.viewModel.listLiveData.collectLatest {
            if (it != null) {
                fragment.adapter.submitData(
                    fragment.lifecycle,
                    it
                )
            }
        }
    }

}
