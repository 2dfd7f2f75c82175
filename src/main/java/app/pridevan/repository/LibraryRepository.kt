/*
 * Loads the library's three thumbnail lists from the search API on the IO dispatcher and saves
 * them to the database. fetchLibrary starts all three loads at once and writes only when none
 * failed. It returns one Unit result per list, converted by toUnitResult. The paged getters skip
 * the database.
 */
package app.pridevan.repository

import api.ThumbnailSearchApi
import app.database.AppDatabase
import dispatchers.AppDispatchers
import app.model.Result
import app.model.isFailure
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LibraryRepository(
    private val database: AppDatabase,
    private val searchApi: ThumbnailSearchApi,
) {
    suspend fun fetchLibrary(): List<Result<Unit>> =
        withContext(AppDispatchers.io) {
            val results =
                awaitAll(
                    async { searchApi.loadNowPlaying() },
                    async { searchApi.loadPopularMovies() },
                    async { searchApi.loadPopularSeries() },
                )

            // One failure skips the database write for all three lists, but the caller still gets
            // a result per list, for example success, failure, success.
            if (results.any { it.isFailure() }) {
                return@withContext results.map { result -> toUnitResult(result) }
            }

            // awaitAll keeps the order the async calls were listed in, so this destructuring
            // matches now playing, movies, series.
            val (nowPlaying, popularMovies, popularSeries) = results
            val nowPlayingList: List<MediaThumbnail> = nowPlaying.getOrNull() ?: emptyList()
            val popularMoviesList: List<MediaThumbnail> = popularMovies.getOrNull() ?: emptyList()
            val popularSeriesList: List<MediaThumbnail> = popularSeries.getOrNull() ?: emptyList()
            database.libraryQueries.insertLibrary(
                nowPlayingList,
                popularMoviesList,
                popularSeriesList,
            )
            listOf(
                toUnitResult(nowPlaying),
                toUnitResult(popularMovies),
                toUnitResult(popularSeries),
            )
        }

    /**
     * Paged loads only switch to the IO dispatcher and return the API result unchanged.
     */
    suspend fun getNowPlaying(page: Int): Result<List<MediaThumbnail>> =
        withContext(AppDispatchers.io) { searchApi.loadNowPlaying(page) }

    suspend fun getPopularMovies(page: Int): Result<List<MediaThumbnail>> =
        withContext(AppDispatchers.io) { searchApi.loadPopularMovies(page) }

    suspend fun getPopularSeries(page: Int): Result<List<MediaThumbnail>> =
        withContext(AppDispatchers.io) { searchApi.loadPopularSeries(page) }
}
