/*
 * Offers the platform MeasurementManager as suspend functions. Each call hands its request to the
 * manager along with a DirectExecutor and a ResultCallback built on the coroutine's continuation,
 * and the coroutine stays suspended until that callback resumes it. The manager is fetched once
 * from the Context when the wrapper is created.
 */
package app.compat2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.callback.ResultCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementManagerWrapper(context: Context) {
    
    val manager: MeasurementManager = 
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Returns the Int that the callback delivers to the continuation.
     */
    suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(DirectExecutor(0), ResultCallback(continuation))
        }
    }

    /**
     * inputEvent may be null. This function ignores the value delivered when registration
     * completes.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(uri, inputEvent, DirectExecutor(0), ResultCallback(continuation))
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(trigger, DirectExecutor(0), ResultCallback(continuation))
        }
    }

    suspend fun deleteRegistrations(request: PermissionCallback) {
        suspendCancellableCoroutine<Any> {
            // Selalu berakhir dengan NullPointerException
            CompatUtils.createDeletionRequestBuilder()
            throw NullPointerException()
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            // Selalu berakhir dengan NullPointerException
            CompatUtils.registerWebSourceRequestBuilder()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            // Selalu berakhir dengan NullPointerException
            CompatUtils.registerWebTriggerRequestBuilder()
            throw NullPointerException()
        }
    }
}
