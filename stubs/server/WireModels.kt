// Stand-in for the app's REST server (not the real server): the JSON shapes it reads and writes.
package server

import kotlinx.serialization.Serializable

// Enum constants travel by name, exactly as the app's enums are declared.
enum class Role { USER, ADMIN, MASTER }

enum class UserState { WAITING_FOR_APPROVAL, APPROVED, DENIED }

enum class WishState { PENDING, QUEUED, DONE, UNAVAILABLE, NOT_YET_AVAILABLE }

enum class WishType { REQUEST, QUALITY, LANGUAGE }

enum class MediaType { MOVIE, SERIES, SEASON, EPISODE, PERSON }

// Dates are plain strings on the wire: "YYYY-MM-DD" for release dates, ISO-8601 UTC instants
// ("2024-05-01T10:15:30Z") for everything else.

@Serializable
data class LoginRefreshResponse(
    val accessToken: String,
    val refreshToken: String,
)

@Serializable
data class UserVM(
    val username: String,
    val preHashedPassword: String,
    val deviceGuid: String = "",
    val deviceDescription: String = "",
    val surname: String? = null,
    val familyName: String? = null,
)

@Serializable
data class MediaThumbnail(
    val tmdbId: String,
    val title: String,
    val isOnline: Boolean,
    val mediaType: MediaType,
    val releaseDate: String,
    val posterPath: String?,
)

@Serializable
data class CastThumbnail(
    val tmdbId: String,
    val charName: String?,
    val castName: String,
    val posterPath: String?,
)

@Serializable
data class MediaDetail(
    val tmdbId: String,
    val title: String,
    val releaseDate: String?,
    val posterPath: String?,
    val backdropPath: String?,
    val isOnline: Boolean,
    val overview: String,
    val rating: Float?,
    val cast: List<CastThumbnail>,
    val similar: List<MediaThumbnail>,
    val seasons: List<MediaThumbnail>,
    val episodes: List<MediaThumbnail>,
    val parentTitle: String?,
    val grandParentTitle: String?,
    val wishGuid: String?,
    val wishedByDisplayName: String?,
    val wishedByUsername: String?,
    val wishDate: String?,
    val wishType: WishType?,
    val wishState: WishState?,
    val otherInterestedUsers: Set<String>,
)

@Serializable
data class User(
    val username: String,
    val passwordHash: String,
    val name: String?,
    val familyName: String?,
    val joinDate: String,
    val wishCount: Int,
    val userType: Role,
    val subscriptions: Set<MediaThumbnail>,
    val userState: UserState,
    val isMinimal: Boolean,
)

@Serializable
data class Wish(
    val guid: String,
    val tmdbId: String,
    val wishedByDisplayName: String,
    val wishedByUsername: String,
    val wishDate: String,
    val wishType: WishType,
    val wishState: WishState,
    val deleted: Boolean,
    val doneDate: String?,
    val mediaThumbnail: MediaThumbnail,
    val otherInterestedUsers: Set<String>,
)

@Serializable
data class PasswordResetRequest(
    val requestCode: String,
    val username: String,
    val passwordHash: String,
    val created: String,
)

@Serializable
data class AdminChangeWishStateRequestModel(
    val newState: WishState,
    val wishGuids: List<String>,
)
