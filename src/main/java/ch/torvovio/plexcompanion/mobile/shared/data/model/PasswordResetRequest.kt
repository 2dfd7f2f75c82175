package ch.torvovio.plexcompanion.mobile.shared.data.model

import datetime.DateValue
import kotlinx.serialization.Serializable
import serializers.DeepLinkTarget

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
