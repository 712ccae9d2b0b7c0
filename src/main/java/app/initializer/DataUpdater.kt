/*
 * Applies an update block to a shared value while holding a suspending lock, and refuses once the
 * shared flag marks initialization complete. The lock is released whether the update succeeds or
 * throws.
 */
package app.initializer

import app.lock.OnLockProvider
import app.lock.SuspendLock
import kotlin.jvm.internal.Ref

class DataUpdater(
    val store: OnLockProvider,
    val initializedFlag: Ref.BooleanRef,
    val dataRef: Ref.ObjectRef<Any?>,
    val transform: FileStore
) {
    suspend fun updateData(block: UpdateResult): Any? {
        val lock = store as SuspendLock
        lock.lock(null)
        try {
            if (initializedFlag.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is " +
                            "complete."
                )
            }

            val transformed = block(dataRef.element)

            // Kotlin's != uses equals, so an equal result is neither written nor stored. If the
            // write throws, the old value stays in dataRef.
            if (transformed != dataRef.element) {
                // Persist the new value before it replaces the current one.
                transform.write(transformed)
                dataRef.element = transformed
            }
            return dataRef.element
        } finally {
            lock.unlock(null)
        }
    }
}
