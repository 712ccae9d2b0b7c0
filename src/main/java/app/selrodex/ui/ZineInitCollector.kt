package app.selrodex.ui

import androidx.lifecycle.A0_2
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import kotlinx.coroutines.CoroutineScope

private class ZineInitCollector(val activity: ZineActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        A0_2.o(activity, ZineLifecycleBlock(2, null))
    }
}
