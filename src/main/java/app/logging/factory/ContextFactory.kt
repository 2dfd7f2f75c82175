package app.logging.factory

import android.content.Context
import app.device.DeviceInformation

abstract class ContextFactory {
    companion object {
        /**
         * Returns a new DeviceInformation on every call; nothing is cached.
         */
        fun create(context: Context): DeviceInformation = DeviceInformation(context)
    }
}
