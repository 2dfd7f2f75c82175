/*
 * Serializable detail record for one media item, holding its metadata, cast, related thumbnails
 * and optional wish data. Its members derive a display title that depends on the media type, and
 * the name shown for whoever made the wish.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import app.model.DownloadStatus
import app.model.MediaType
import app.model.PreferenceType
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Release date and wish date are encoded as ISO-8601 strings; properties with defaults may be
 * absent from the decoded input and then take those defaults.
 */
@Serializable
data class MediaDetail(
    val tmdbId: String,
    val title: String,
    @Serializable(with = LocalDateIso8601Serializer::class) val releaseDate: LocalDate?,
    val posterPath: String?,
    val backdropPath: String?,
    val isOnline: Boolean,
    val overview: String,
    val rating: Float?,
    val cast: List<CastThumbnail>,
    val similar: List<MediaThumbnail>,
    val seasons: List<MediaThumbnail>,
    val episodes: List<MediaThumbnail>,
    val parentTitle: String? = null,
    val grandParentTitle: String? = null,
    val wishGuid: String? = null,
    val wishedByDisplayName: String? = null,
    val wishedByUsername: String? = null,
    @Serializable(with = InstantIso8601Serializer::class) val wishDate: Instant? = null,
    val wishType: PreferenceType? = null,
    val wishState: DownloadStatus? = null,
    val otherInterestedUsers: Set<String> = emptySet()
) {
    /**
     * The when covers every MediaType case without an else, so a new enum value needs a branch
     * here before this compiles.
     */
    fun getDisplayTitle(mediaType: MediaType): String {
        return when (mediaType) {
            MediaType.MOVIE, MediaType.SERIES, MediaType.PERSON -> title
            // Example: parentTitle "Show" and title "Season 1" give "Show - Season 1".
            MediaType.SEASON -> "$parentTitle - $title"
            // Joins the grandparent, parent and own titles, e.g. "Show - Season 1 - Pilot".
            MediaType.EPISODE -> "$grandParentTitle - $parentTitle - $title"
        }
    }

    // Non-blank display name, otherwise the username.
    val wishedByName: String?
        get() = wishedByDisplayName?.takeIf { it.isNotBlank() } ?: wishedByUsername
}
