/*
 * Holds one flat wish record: identifiers, who wished it and when, type, download state, deleted
 * flag and thumbnail columns.
 */
package app.database

import app.model.DownloadStatus
import app.model.MediaType
import app.model.PreferenceType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant

/**
 * Types match the WishAdapters targets; doneDate and every mediaThumbnailEntity_ field may be
 * null.
 */
data class WishView(
    val guid: String,
    val tmdbId: String,
    val wishedByDisplayName: String,
    val wishedByUsername: String,
    val wishDate: Instant,
    val wishType: PreferenceType,
    val wishState: DownloadStatus,
    val deleted: Boolean,
    val doneDate: Instant?,
    val mediaThumbnailEntity_tmdbId: String?,
    val mediaThumbnailEntity_title: String?,
    val mediaThumbnailEntity_isOnline: Boolean?,
    val mediaThumbnailEntity_mediaType: MediaType?,
    val mediaThumbnailEntity_releaseDate: LocalDate?,
    val mediaThumbnailEntity_posterPath: String?,
    val otherInterestedUsers: Set<String>,
)
