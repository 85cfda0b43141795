package app.scope

class CloseableTracker {
    private val lock = SyncLock()
    @Volatile
    private var closed: Boolean = false
    private val closeableMap = LinkedHashMap<Any, AutoCloseable>()
    /**
     * LinkedHashSet keeps insertion order and stores a closeable added twice only once.
     */
    private val closeables = LinkedHashSet<AutoCloseable>()

    // Once closed, new closeables are closed right away instead of being kept.
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        // Writes to the set are made under the lock.
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        // Any failure while closing is rethrown wrapped in a RuntimeException.
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null argument is ignored.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (exception: Exception) {
                    throw RuntimeException(exception)
                }
            }
        }
    }
}
