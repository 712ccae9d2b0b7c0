package app.selrodex.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import kotlinx.coroutines.CoroutineScope

class ZineInitCollector(val activity: ZineActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block started for each STARTED span does no work of its own.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {}
    }
}
