/*
 * Converts android.util.Log priority integers to Sentry levels: VERBOSE and DEBUG both become
 * DEBUG, ASSERT becomes FATAL, and unknown values fall back to INFO.
 */
package app.logging

import android.util.Log
import io.sentry.SentryLevel

object LogPriorityMapper {
    fun toSentryLevel(priority: Int): SentryLevel =
        when (priority) {
            Log.VERBOSE, Log.DEBUG -> SentryLevel.DEBUG
            Log.INFO -> SentryLevel.INFO
            Log.WARN -> SentryLevel.WARNING
            Log.ERROR -> SentryLevel.ERROR
            Log.ASSERT -> SentryLevel.FATAL
            else -> SentryLevel.INFO
        }
}
