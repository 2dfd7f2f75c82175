package thread

/**
 * Returns the id of the current thread.
 */
object CurrentThreadId {
    /**
     * Ids are unique only among live threads; a finished thread's id may be reused.
     */
    fun threadId(): Long = Thread.currentThread().id
}
