package app.newspaper2

import W5.C
import androidx.lifecycle.A0_2
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

internal class ViewLifecycleCategoryCollector(
    private val fragment: NewspaperFragment
) : suspend (C) -> Unit {
    override suspend fun invoke(scope: C) {
        // viewLifecycleOwner throws when the fragment has no view, before onCreateView or after
        // onDestroyView.
        val owner = fragment.viewLifecycleOwner
        A0_2.o(
            owner,
            TimelineCategoryFragmentCollector(fragment)
        )
    }
}
