package api

import app.i18n.LanguageProvider
import app.model.Result
import app.network.RestClient
import app.network.request.parameter
import app.serialization.json
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import kotlinx.serialization.decodeFromString

class ThumbnailSearchApi(
	restClient: RestClient,
	headerProvider: suspend () -> Map<String, String>,
	refreshAccessToken: suspend () -> Boolean,
	private val languageProvider: LanguageProvider
) : BaseApi(restClient, headerProvider, refreshAccessToken) {
	
	/**
	 * Shared by the three listing calls below. The language is read on every request, so a
	 * language change applies to the next page fetched. The response body must be a JSON array of
	 * thumbnails.
	 */
	private suspend fun fetchThumbnails(url: String, page: Int): Result<List<MediaThumbnail>> = fetch(
		url = url,
		configureRequest = {
			parameter("lang", languageProvider.provideLanguage().tmdbId)
			parameter("page", page)
		},
		parseResponse = { responseBody ->
			json.decodeFromString<List<MediaThumbnail>>(responseBody)
		}
	)
	
	/**
	 * Page defaults to 1, so callers get the first page unless they ask for another.
	 */
	suspend fun loadNowPlaying(page: Int = 1) = fetchThumbnails(getBaseUrl() + "/search/nowPlaying", page)
	
	suspend fun loadPopularMovies(page: Int = 1) = fetchThumbnails(getBaseUrl() + "/search/popularMovies", page)
	
	suspend fun loadPopularSeries(page: Int = 1) = fetchThumbnails(getBaseUrl() + "/search/popularSeries", page)
	
	/**
	 * Unlike the listing calls, query and page have no defaults.
	 */
	suspend fun searchMovies(query: String, page: Int): Result<List<MediaThumbnail>> = fetch(
		url = getBaseUrl() + "/search/movie",
		configureRequest = {
			parameter("query", query)
			parameter("page", page)
			parameter("lang", languageProvider.provideLanguage().tmdbId)
		},
		parseResponse = { responseBody ->
			json.decodeFromString<List<MediaThumbnail>>(responseBody)
		}
	)
	
	suspend fun searchSeries(query: String, page: Int): Result<List<MediaThumbnail>> = fetch(
		url = getBaseUrl() + "/search/series",
		configureRequest = {
			parameter("query", query)
			parameter("page", page)
		},
		parseResponse = { responseBody ->
			json.decodeFromString<List<MediaThumbnail>>(responseBody)
		}
	)
}
