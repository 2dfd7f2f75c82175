/*
 * Holds one serializable user record with account, role, subscription and state fields, encoding
 * the join date as an ISO 8601 string and deriving a display name from the optional name parts.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import app.model.UserRole
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer

@Serializable
data class User(
    val username: String,
    val passwordHash: String,
    val name: String?,
    val familyName: String?,
    @Serializable(InstantIso8601Serializer::class) val joinDate: Instant,
    val wishCount: Int,
    val userType: UserRole,
    val subscriptions: Set<MediaThumbnail>,
    val userState: UserState,
    val isMinimal: Boolean,
) {

    // Full name when any part is known, otherwise the username
    val displayName get() = if (name == null && familyName == null) username
    else buildString {
        if (name != null) append(name)
        // The space goes in only when both parts exist, so name "Ann" alone gives "Ann", not "Ann
        // ".
        if (name != null && familyName != null) append(" ")
        if (familyName != null) append(familyName)
    }

}
