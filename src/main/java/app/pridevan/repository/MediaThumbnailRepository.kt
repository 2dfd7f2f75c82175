/*
 * Returns the stored thumbnail for a detail's tmdb id, or builds one from the detail and saves it
 * before returning it.
 */
package app.pridevan.repository

import app.database.AppDatabase
import app.model.MediaType
import app.time.currentTimeZone
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime

class MediaThumbnailRepository(
    private val database: AppDatabase
) {

    /**
     * If present, returns the media thumbnail of [mediaDetail] from the database, else creates and returns one
     */
    suspend fun getOrCreateMediaThumbnail(mediaDetail: MediaDetail, mediaType: MediaType): MediaThumbnail {

        // The lookup uses tmdbId only, so a stored row is returned even if its mediaType or other
        // fields differ from the arguments.
        val thumbnailInDatabase = database.mediaQueries.getByTmdbId(mediaDetail.tmdbId)
        if (thumbnailInDatabase != null) {
            return thumbnailInDatabase
        }

        // A missing release date falls back to today's date in the current time zone, so later
        // reads get that date, not null.
        val mediaThumbnail = MediaThumbnail(
            tmdbId = mediaDetail.tmdbId,
            title = mediaDetail.title,
            isOnline = mediaDetail.isOnline,
            mediaType = mediaType,
            releaseDate = mediaDetail.releaseDate ?: Clock.System.now().toLocalDateTime(currentTimeZone()).date,
            posterPath = mediaDetail.posterPath
        )
        database.mediaQueries.insertThumbnail(mediaThumbnail)

        return mediaThumbnail
    }
}
