/*
 * Holds one flat user record, pairing account fields such as username, password hash, join date,
 * role and wish count with thumbnail columns.
 */
package app.database

import app.model.MediaType
import app.model.UserRole
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState

/**
 * Every mediaThumbnailEntity_ field is nullable, so a row can carry a user with no thumbnail
 * values.
 */
data class UserView(
    val username: String,
    val passwordHash: String,
    val name: String?,
    val familyName: String?,
    val joinDate: Instant,
    val wishCount: Int,
    val userType: UserRole,
    val mediaThumbnailEntity_tmdbId: String?,
    val mediaThumbnailEntity_title: String?,
    val mediaThumbnailEntity_isOnline: Boolean?,
    val mediaThumbnailEntity_mediaType: MediaType?,
    val mediaThumbnailEntity_releaseDate: LocalDate?,
    val mediaThumbnailEntity_posterPath: String?,
    val isMinimal: Boolean,
    val userState: UserState,
)
