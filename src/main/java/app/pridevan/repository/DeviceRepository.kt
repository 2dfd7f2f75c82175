package app.pridevan.repository

import app.database.AppDatabase
import app.device.DeviceInformation
import app.model.Device
import java.util.UUID

/**
 * A repository managing the interaction with the device entity
 */
class DeviceRepository(
    private val database: AppDatabase,
    private val deviceInformation: DeviceInformation
) {

    /**
     * Fetches the device entity from the database if it exists and if not creates one
     */
    suspend fun getOrCreateDevice(): Device {
        var device = database.deviceQueries.getDevice()

        if (device == null) {

            device = Device(
                guid = UUID.randomUUID().toString(),
                description = deviceInformation.description(),
                firebaseMessagingToken = null
            )

            database.deviceQueries.insertDevice(device)
        }

        return device
    }

    /**
     * Updates the firebase messaging token for this device
     */
    suspend fun updateFirebaseMessagingToken(token: String) {
        val device = getOrCreateDevice()
        database.deviceQueries.insertDevice(device.copy(firebaseMessagingToken = token))
    }
}
