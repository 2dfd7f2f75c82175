/*
 * Picks the detail endpoint that matches the media type and returns its Result unchanged.
 */
package app.pridevan.repository

import api.MediaApi
import app.model.MediaType
import app.model.Result
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail

class MediaDetailRepository(
    private val detailApi: MediaApi
) {

    suspend fun getMediaDetail(tmdbId: String, mediaType: MediaType): Result<MediaDetail> =
        when (mediaType) {
            MediaType.MOVIE -> detailApi.movieDetail(tmdbId)
            MediaType.SERIES -> detailApi.seriesDetail(tmdbId)
            MediaType.SEASON -> detailApi.seasonDetail(tmdbId)
            MediaType.EPISODE -> detailApi.episodeDetail(tmdbId)
            // Person lookups throw IllegalArgumentException instead of returning a Result failure,
            // so callers must send PERSON elsewhere.
            MediaType.PERSON -> throw IllegalArgumentException("MediaType $mediaType is not supported for normal detail view! Use dedicated person detail view")
        }
}
