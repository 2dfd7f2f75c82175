package app.device

import android.content.Context
import android.os.Build

/** Describes the device the app runs on; the text is stored and sent to the server on log in and registration. */
class DeviceInformation(private val context: Context) {
    fun description(): String = "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})"
}
