/*
 * Holds one device record; firebaseMessagingToken may be null.
 */
package app.database

data class DeviceEntity constructor(
    val guid: String,
    val description: String,
    val firebaseMessagingToken: String?,
)
