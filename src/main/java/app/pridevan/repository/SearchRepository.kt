/*
 * Forwards movie and show searches, with query and page, to the search API and returns its results
 * unchanged, without switching dispatcher.
 */
package app.pridevan.repository

import api.ThumbnailSearchApi
import app.model.Result
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail

class SearchRepository(
    private val searchApi: ThumbnailSearchApi,
) {
    suspend fun searchMovies(query: String, page: Int): Result<List<MediaThumbnail>> =
        searchApi.searchMovies(query, page)

    suspend fun searchShows(query: String, page: Int): Result<List<MediaThumbnail>> =
        searchApi.searchSeries(query, page)
}
