package app.logging.factory

import android.content.Context
import app.device.ContextLogger

abstract class ContextFactory {
    companion object {
        /**
         * Returns a new ContextLogger on every call; nothing is cached.
         */
        fun create(context: Context): ContextLogger = ContextLogger(context)
    }
}
