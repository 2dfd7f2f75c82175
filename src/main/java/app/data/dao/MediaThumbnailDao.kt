/*
 * Reads one cached media thumbnail by its tmdbId and writes thumbnails, copying between the model
 * and entity types field by field on the IO dispatcher.
 */
package app.data.dao

import app.database.Database
import app.database.MediaThumbnailEntity
import app.model.MediaType
import kotlinx.datetime.LocalDate
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers

class MediaThumbnailDao(private val databaseInstance: Database) {

    suspend fun getByTmdbId(tmdbId: String): MediaThumbnail? =
        withContext(AppDispatchers.io) {
            databaseInstance.mediaThumbnailQueries
                .selectByTmdbId(tmdbId, ::map)
                .executeAsOneOrNull()
        }

    suspend fun insertThumbnail(thumbnail: MediaThumbnail) =
        withContext(AppDispatchers.io) {
            databaseInstance.mediaThumbnailQueries.insert(
                MediaThumbnailEntity(
                    tmdbId = thumbnail.tmdbId,
                    title = thumbnail.title,
                    isOnline = thumbnail.isOnline,
                    mediaType = thumbnail.mediaType,
                    releaseDate = thumbnail.releaseDate,
                    posterPath = thumbnail.posterPath,
                )
            )
        }

    /**
     * Passed as the row mapper, so its parameter order and types must match the columns returned
     * by selectByTmdbId; reordering either side breaks compilation or silently swaps same-typed
     * fields such as tmdbId and title.
     */
    private fun map(
        tmdbId: String,
        title: String,
        isOnline: Boolean,
        mediaType: MediaType,
        releaseDate: LocalDate,
        posterPath: String?,
    ) = MediaThumbnail(
        tmdbId = tmdbId,
        title = title,
        isOnline = isOnline,
        mediaType = mediaType,
        releaseDate = releaseDate,
        posterPath = posterPath,
    )

}
