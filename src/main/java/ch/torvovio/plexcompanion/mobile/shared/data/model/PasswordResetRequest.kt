package ch.torvovio.plexcompanion.mobile.shared.data.model

import kotlinx.datetime.Instant as DateValue
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer as DeepLinkTarget

/**
 * No field has a default; decoding fails when any one is missing.
 */
@Serializable
data class PasswordResetRequest(
    val requestCode: String,
    val username: String,
    val passwordHash: String,
    @Serializable(with = DeepLinkTarget::class)
    val created: DateValue
)
