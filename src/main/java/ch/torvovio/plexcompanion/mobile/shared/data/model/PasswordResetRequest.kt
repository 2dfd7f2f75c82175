/*
 * Holds a serializable password reset record that ties a request code to a username and password
 * hash.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer

/**
 * Every field is required, and created is read and written through an ISO 8601 instant serializer.
 */
@Serializable
data class PasswordResetRequest(
    val requestCode: String,
    val username: String,
    val passwordHash: String,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant
)
