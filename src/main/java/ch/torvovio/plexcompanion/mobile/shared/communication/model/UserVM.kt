/*
 * Serializable user and device record. surname and familyName are optional and default to null
 * when absent.
 */
package ch.torvovio.plexcompanion.mobile.shared.communication.model

import kotlinx.serialization.Serializable

@Serializable
data class UserVM(
    val username: String,
    val preHashedPassword: String,
    val deviceGuid: String,
    val deviceDescription: String,
    val surname: String? = null,
    val familyName: String? = null,
)
