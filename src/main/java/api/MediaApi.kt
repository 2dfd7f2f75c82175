/*
 * Fetches media details keyed by tmdbId from four detail endpoints (movie, series, season and
 * episode) and decodes each response body as a MediaDetail with the shared defaultJson. Each
 * method gives BaseApi's get the endpoint, a builder that adds query parameters and a decoding
 * lambda, then returns the Result that get yields. Only the movie request also sends a language
 * code.
 */
package api

import app.i18n.LanguageProvider
import app.model.Result
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import serialization.defaultJson
import io.ktor.client.request.parameter
import kotlinx.serialization.decodeFromString
import io.ktor.client.HttpClient

class MediaApi(
    restClient: HttpClient,
    headerProvider: suspend () -> Map<String, String>,
    refreshAccessToken: suspend () -> Boolean,
    private val languageProvider: LanguageProvider
) : BaseApi(restClient, headerProvider, refreshAccessToken) {

    suspend fun movieDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            endpoint = "${baseUrl}/detail/movie",
            builder = {
                parameter("tmdbId", tmdbId)
                parameter("lang", languageProvider.provideLanguage().code)
            },
            { body ->
                defaultJson.decodeFromString<MediaDetail>(body)
            }
        )
    }

    suspend fun seriesDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            endpoint = "${baseUrl}/detail/series",
            builder = {
                parameter("tmdbId", tmdbId)
            },
            { body ->
                defaultJson.decodeFromString<MediaDetail>(body)
            }
        )
    }

    suspend fun seasonDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            endpoint = "${baseUrl}/detail/season",
            builder = {
                parameter("tmdbId", tmdbId)
            },
            { body ->
                defaultJson.decodeFromString<MediaDetail>(body)
            }
        )
    }

    suspend fun episodeDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            endpoint = "${baseUrl}/detail/episode",
            builder = {
                parameter("tmdbId", tmdbId)
            },
            { body ->
                defaultJson.decodeFromString<MediaDetail>(body)
            }
        )
    }
}
