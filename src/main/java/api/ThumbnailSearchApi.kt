/*
 * Fetches lists of media thumbnails over HTTP through the inherited get call, which takes an
 * endpoint, a builder adding query parameters and a converter that decodes the response body as a
 * JSON list of MediaThumbnail. The three listing calls share one helper, while the two search
 * calls build their requests inline.
 */
package api

import app.i18n.LanguageProvider
import app.model.Result
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import serialization.defaultJson as json
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import kotlinx.serialization.decodeFromString

class ThumbnailSearchApi(
	restClient: HttpClient,
	headerProvider: suspend () -> Map<String, String>,
	refreshAccessToken: suspend () -> Boolean,
	private val languageProvider: LanguageProvider
) : BaseApi(restClient, headerProvider, refreshAccessToken) {
	
	/**
	 * The language is read on every call, so a language change applies from the next request on;
	 * page is passed through unchanged.
	 */
	private suspend fun fetchThumbnails(url: String, page: Int): Result<List<MediaThumbnail>> = get(
		endpoint = url,
		builder = {
			parameter("lang", languageProvider.provideLanguage().code)
			parameter("page", page)
		},
		converter = { responseBody ->
			json.decodeFromString<List<MediaThumbnail>>(responseBody)
		}
	)
	
	/**
	 * Page defaults to 1, so loadNowPlaying() asks for the first page of baseUrl +
	 * "/search/nowPlaying".
	 */
	suspend fun loadNowPlaying(page: Int = 1) = fetchThumbnails(baseUrl + "/search/nowPlaying", page)
	
	suspend fun loadPopularMovies(page: Int = 1) = fetchThumbnails(baseUrl + "/search/popularMovies", page)
	
	suspend fun loadPopularSeries(page: Int = 1) = fetchThumbnails(baseUrl + "/search/popularSeries", page)
	
	suspend fun searchMovies(query: String, page: Int): Result<List<MediaThumbnail>> = get(
		endpoint = baseUrl + "/search/movie",
		builder = {
			parameter("query", query)
			parameter("page", page)
			parameter("lang", languageProvider.provideLanguage().code)
		},
		converter = { responseBody ->
			json.decodeFromString<List<MediaThumbnail>>(responseBody)
		}
	)
	
	/**
	 * Sends query and page as parameters; the response is decoded the same way as in searchMovies.
	 */
	suspend fun searchSeries(query: String, page: Int): Result<List<MediaThumbnail>> = get(
		endpoint = baseUrl + "/search/series",
		builder = {
			parameter("query", query)
			parameter("page", page)
		},
		converter = { responseBody ->
			json.decodeFromString<List<MediaThumbnail>>(responseBody)
		}
	)
}
