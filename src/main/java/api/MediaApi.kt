package api

import app.i18n.LanguageProvider
import app.model.Result
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import e7.JsonProvider
import io.ktor.client.request.parameter
import kotlinx.serialization.decodeFromString
import of.a_2

/**
 * Each call decodes the response body as MediaDetail, and get wraps the outcome in Result.
 */
class MediaApi(
    restClient: a_2,
    headerProvider: suspend () -> Map<String, String>,
    refreshAccessToken: suspend () -> Boolean,
    private val languageProvider: LanguageProvider
) : BaseApi(restClient, headerProvider, refreshAccessToken) {

    suspend fun movieDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            url = "${getBaseUrl()}/detail/movie",
            request = {
                parameter("tmdbId", tmdbId)
                parameter("lang", languageProvider.provideLanguage().code)
            },
            { body ->
                JsonProvider.json().decodeFromString<MediaDetail>(body)
            }
        )
    }

    suspend fun seriesDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            url = "${getBaseUrl()}/detail/series",
            request = {
                parameter("tmdbId", tmdbId)
            },
            { body ->
                JsonProvider.json().decodeFromString<MediaDetail>(body)
            }
        )
    }

    suspend fun seasonDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            url = "${getBaseUrl()}/detail/season",
            request = {
                parameter("tmdbId", tmdbId)
            },
            { body ->
                JsonProvider.json().decodeFromString<MediaDetail>(body)
            }
        )
    }

    suspend fun episodeDetail(
        tmdbId: String
    ): Result<MediaDetail> {
        return get(
            url = "${getBaseUrl()}/detail/episode",
            request = {
                parameter("tmdbId", tmdbId)
            },
            { body ->
                JsonProvider.json().decodeFromString<MediaDetail>(body)
            }
        )
    }
}
