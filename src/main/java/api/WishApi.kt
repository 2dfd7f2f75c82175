/*
 * Wraps the server's wish endpoints in suspend calls that each delegate to BaseApi's get, post,
 * put or delete helpers. Each call builds its URL from the inherited baseUrl, sets up the request
 * in a builder lambda, and hands the response text to a converter that decodes it with
 * defaultJson. The result comes back wrapped in Result. Wish-based calls send the wish's guid,
 * tmdbId, media type name and wish type as query parameters, plus the language code read at call
 * time.
 */
package api

import kotlinx.datetime.Instant
import ch.torvovio.plexcompanion.mobile.shared.data.model.AdminChangeWishStateRequestModel
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish
import serialization.defaultJson
import app.model.DownloadStatus
import app.model.Result
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import io.ktor.client.HttpClient
import app.i18n.LanguageProvider

/**
 * The three constructor arguments without val are only passed to BaseApi; languageProvider is kept
 * and queried on every request, so a language change applies to the next call.
 */
class WishApi(
    restClient: HttpClient,
    headerProvider: suspend () -> Map<String, String>,
    refreshAccessToken: suspend () -> Boolean,
    private val languageProvider: LanguageProvider
) : BaseApi(restClient, headerProvider, refreshAccessToken) {
    /**
     * Sends one JSON body holding the new state and all ids, so a whole batch changes in a single
     * request; the converter ignores the response text and yields Unit.
     */
    suspend fun changeWishStates(ids: List<String>, newState: DownloadStatus): Result<Unit> {
        return post(
            endpoint = baseUrl + "/wish/changeState",
            builder = {
                contentType(ContentType.Application.Json)
                setBody(AdminChangeWishStateRequestModel(newState, ids))
            },
            converter = {})
    }

    /**
     * Uses the same path and parameters as putInterest, and only the DELETE verb sets the two
     * apart; the reply is decoded as a MediaDetail.
     */
    suspend fun removeInterest(wish: Wish): Result<MediaDetail> {
        return delete(
            endpoint = baseUrl + "/wish/interest",
            builder = {
                accept(ContentType.Application.Json)
                parameter("guid", wish.guid)
                parameter("tmdbId", wish.tmdbId)
                parameter("mediaType", wish.mediaThumbnail.mediaType.name)
                parameter("wishType", wish.wishType)
                parameter("lang", languageProvider.provideLanguage().code)
            },
            converter = { defaultJson.decodeFromString<MediaDetail>(it) })
    }

    /**
     * Identifies the wish by guid alone, unlike the wish-based calls that also send tmdbId, media
     * type and wish type.
     */
    suspend fun deleteWish(guid: String): Result<MediaDetail> {
        return delete(
            endpoint = baseUrl + "/wish",
            builder = {
                accept(ContentType.Application.Json)
                parameter("guid", guid)
                parameter("lang", languageProvider.provideLanguage().code)
            },
            converter = { defaultJson.decodeFromString<MediaDetail>(it) })
    }

    /**
     * A null deltaTime adds no deltatime parameter at all; in either case the body is decoded as a
     * JSON array of Wish.
     */
    suspend fun getWishesSince(deltaTime: Instant?): Result<List<Wish>> {
        return get(
            endpoint = baseUrl + "/wish",
            builder = {
                accept(ContentType.Application.Json)
                if (deltaTime != null) {
                    // Instant.toString gives an ISO-8601 UTC timestamp string.
                    parameter("deltatime", deltaTime.toString())
                }
            },
            converter = { defaultJson.decodeFromString<List<Wish>>(it) })
    }

    suspend fun putInterest(wish: Wish): Result<MediaDetail> {
        return put(
            endpoint = baseUrl + "/wish/interest",
            builder = {
                accept(ContentType.Application.Json)
                parameter("guid", wish.guid)
                parameter("tmdbId", wish.tmdbId)
                parameter("mediaType", wish.mediaThumbnail.mediaType.name)
                parameter("wishType", wish.wishType)
                parameter("lang", languageProvider.provideLanguage().code)
            },
            converter = { defaultJson.decodeFromString<MediaDetail>(it) })
    }

    /**
     * Sends the same parameter set as putInterest, but to /wish instead of /wish/interest.
     */
    suspend fun putWish(wish: Wish): Result<MediaDetail> {
        return put(
            endpoint = baseUrl + "/wish",
            builder = {
                accept(ContentType.Application.Json)
                parameter("guid", wish.guid)
                parameter("tmdbId", wish.tmdbId)
                parameter("mediaType", wish.mediaThumbnail.mediaType.name)
                parameter("wishType", wish.wishType)
                parameter("lang", languageProvider.provideLanguage().code)
            },
            converter = { defaultJson.decodeFromString<MediaDetail>(it) })
    }
}
