package app.logging

import timber.log.Timber

/**
 * The app's logger: hands every call on to Timber. Callers check [loggerCount] (or [treeCount]) first so no message
 * is built while no tree is planted.
 */
object Log {
    val loggerCount: Int get() = Timber.treeCount

    fun treeCount(): Int = Timber.treeCount

    fun loggerCount(): Int = Timber.treeCount

    fun error(ex: Throwable, message: String) = Timber.e(ex, message)

    fun e(t: Throwable, message: String) = Timber.e(t, message)

    fun e(t: Throwable, message: () -> String) {
        if (Timber.treeCount > 0) Timber.e(t, message())
    }

    fun w(t: Throwable?, message: String) = Timber.w(t, message)

    fun d(t: Throwable?, message: String) = Timber.d(t, message)

    fun debug(t: Throwable? = null, message: String) = Timber.d(t, message)

    fun log(t: Throwable?, message: String) = Timber.d(t, message)
}
