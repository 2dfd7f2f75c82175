/*
 * Persists the home library lists (now playing, popular movies, popular series) by storing each
 * distinct thumbnail once and keeping each list as a table of ids. insertLibrary runs on the IO
 * dispatcher and does all writes in one transaction: it upserts thumbnails, replaces the three id
 * tables, then calls deleteOrphans.
 */
package app.data.dao

import dispatchers.AppDispatchers
import app.database.Database
import app.database.MediaThumbnailEntity
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import kotlinx.coroutines.withContext

class LibraryDao(private val database: Database) {
    /**
     * Copies each field one to one, so the entity carries the same tmdbId that the id tables
     * reference.
     */
    private fun MediaThumbnail.toEntity() = MediaThumbnailEntity(
        tmdbId = tmdbId,
        title = title,
        isOnline = isOnline,
        mediaType = mediaType,
        releaseDate = releaseDate,
        posterPath = posterPath
    )

    suspend fun insertLibrary(
        nowPlaying: List<MediaThumbnail>,
        popularMovies: List<MediaThumbnail>,
        popularSeries: List<MediaThumbnail>
    ) = withContext(AppDispatchers.io) {
        // toSet drops entities equal in every field, so a title in two lists is inserted only
        // once.
        val allEntities =
            (nowPlaying + popularMovies + popularSeries).map { it.toEntity() }.toSet()
        val nowPlayingIds = nowPlaying.map { it.tmdbId }
        val moviesIds = popularMovies.map { it.tmdbId }
        val seriesIds = popularSeries.map { it.tmdbId }

        // One transaction means readers never see the id tables emptied between the deletes and
        // the inserts.
        database.transaction {
            allEntities.forEach { entity ->
                database.mediaThumbnailQueries.insert(entity)
            }
            // Deleting first makes each call replace whole lists rather than append to them.
            database.nowPlayingQueries.deleteAll()
            database.popularMoviesQueries.deleteAll()
            database.popularSeriesQueries.deleteAll()
            nowPlayingIds.forEach { id -> database.nowPlayingQueries.insert(id) }
            moviesIds.forEach { id -> database.popularMoviesQueries.insert(id) }
            seriesIds.forEach { id -> database.popularSeriesQueries.insert(id) }
            // Runs last, after every id table holds its new ids.
            database.mediaThumbnailQueries.deleteOrphans()
        }
    }
}
