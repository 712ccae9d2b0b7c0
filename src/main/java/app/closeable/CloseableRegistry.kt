package app.closeable

/**
 * Keeps track of [AutoCloseable] instances.
 *
 * Once a [CloseableRegistry] is marked closed, closeables added afterwards are closed
 * immediately instead of being tracked.
 */
class CloseableRegistry {
    /**
     * Volatile so addCloseable sees a close from another thread without taking the lock first.
     */
    @Volatile
    var closed: Boolean = false
    val lock = RegistryLock()
    val closeables: MutableSet<AutoCloseable> = mutableSetOf()
    val namedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()

    companion object {
        /**
         * Closes [closeable] if it is not null, rethrowing any failure as a [RuntimeException].
         */
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                // Checked failures from close come out unchecked, so a caller of addCloseable on a
                // closed registry sees them as RuntimeException.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Adds a closeable to be tracked, or closes it right away if this registry is already closed.
     *
     * @param closeable the closeable to track.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Once closed, the closeable is closed here and never added to closeables.
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }
}
