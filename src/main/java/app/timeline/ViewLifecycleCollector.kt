package app.timeline

import androidx.lifecycle.whenStarted
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment

suspend fun NewZineTimelineFragment.collectViewLifecycle() {
    // Category changes are collected within the view's lifecycle
    this.viewLifecycleOwner.whenStarted {
        // Nothing after this call in the block runs until collection ends.
        collectCategoryChanges()
    }
}
