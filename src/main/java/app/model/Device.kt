/*
 * Immutable value holding a device guid, description and a nullable messaging token.
 */
package app.model

data class Device(
    val guid: String,
    val description: String,
    val firebaseMessagingToken: String?,
)
