/*
 * Serves two unrelated callback roles that read source and callback as different types. As a
 * transport critical section it reschedules work. As a task completion listener it answers whether
 * publisherId appears in a remote config list. Which role is valid depends on how the instance was
 * built, since each method casts the same fields differently.
 */
package app.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.bravemex.android.revamp.model.HideFreeRibbon
import app.callbacks2.VersionConfigProvider
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection

/**
 * Either reschedules a request with the next attempt number, or reports whether
 * [publisherId] is listed in the remote "hide_free_ribbon" config.
 */
class RibbonCheckCallback(
    val publisherId: Int,
    val source: Any?,
    val callback: Any?
) : CriticalSection<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Boolean> {

    /**
     * Uses publisherId + 1 as the next attempt number and returns null, because this section
     * yields no value.
     */
    override fun execute(): Any? {
        val count = (source as ProviderHolder).scheduler
        (count as WorkScheduler).schedule(callback as TransportContext, publisherId + 1, false)
        return null
    }

    /**
     * The task's own result is ignored and the answer comes from remote config; for example,
     * publisherIds [3, 9] with publisherId 9 passes true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: com.google.android.gms.tasks.Task<Boolean>) {
        val config = (source as VersionConfigProvider).remoteConfig
        val ribbon = Gson().fromJson(
            config.getString("hide_free_ribbon"),
            HideFreeRibbon::class.java
        )
        val result = callback as (Boolean) -> Unit
        if (ribbon != null) {
            val matched = ribbon.publisherIds.any { it == publisherId }
            result.invoke(matched)
        } else {
            // A config that parses to null counts as not listed.
            result.invoke(false)
        }
    }
}
