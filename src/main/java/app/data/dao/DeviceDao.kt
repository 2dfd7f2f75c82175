/*
 * Reads and stores the single device record through the generated device queries, switching each
 * call to the IO dispatcher so callers may invoke it from any coroutine context.
 */
package app.data.dao

import app.database.Database
import app.database.DeviceEntity
import app.model.Device
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers

class DeviceDao(private val databaseInstance: Database) {

    suspend fun getDevice(): Device? =
        withContext(AppDispatchers.io) {
            // Yields null when the table has no row; more than one row makes executeAsOneOrNull
            // throw.
            databaseInstance.deviceEntityQueries.getDevice().executeAsOneOrNull()?.let {
                Device(
                    guid = it.guid,
                    description = it.description,
                    firebaseMessagingToken = it.firebaseMessagingToken,
                )
            }
        }

    suspend fun insertDevice(device: Device) =
        withContext(AppDispatchers.io) {
            databaseInstance.deviceEntityQueries.insert(
                DeviceEntity(
                    guid = device.guid,
                    description = device.description,
                    firebaseMessagingToken = device.firebaseMessagingToken
                )
            )
        }
}
