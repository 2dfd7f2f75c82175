/*
 * Sends HTTP requests through a shared Ktor client for subclasses, running each call on
 * ioDispatcher. delete, get, post and put build a request with headers from headerProvider, let
 * the caller's builder adjust it and force the HTTP method. They then pass the body text to a
 * converter and wrap the outcome in Result. A 401 response triggers refreshAccessToken and, if
 * that succeeds, one repeat of the call. getRaw and postRaw return the HttpResponse itself and
 * leave status and errors to the caller.
 */
package api

import debug.DebugFlags
import dispatchers.ioDispatcher
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.withContext
import app.logging.Log
import app.model.Result

/**
 * Base class for calling the API.
 */
abstract class BaseApi(
    private val restClient: HttpClient,
    private val headerProvider: suspend () -> Map<String, String>,
    private val refreshAccessToken: suspend () -> Boolean
) {

    /**
     * Read on every access: the server.url system property wins when set; otherwise
     * DebugFlags.isEnabled() picks between the two built-in hosts.
     */
    protected val baseUrl: String
        get() = System.getProperty("server.url") ?: if (DebugFlags.isEnabled()) {
            "https://dev.mediaapp.example"
        } else {
            "https://api.mediaapp.example"
        }


    /**
     * Never throws for network errors, non-2xx statuses or converter errors, because every
     * Throwable from building, sending or reading is turned into a failure Result.
     */
    suspend fun <T : Any> delete(
        endpoint: String,
        builder: HttpRequestBuilder.() -> Unit,
        converter: (String) -> T,
        retryOnUnauthorized: Boolean = true
    ): Result<T> = withContext(ioDispatcher) {
        try {

            // Order matters: default headers and expectSuccess go first so the caller's builder
            // can override them, and the method is set last so builder cannot change it from
            // DELETE.
            val request = HttpRequestBuilder().apply {
                url(endpoint)
                headerProvider().forEach { (key, value) ->
                    header(key, value)
                }
                // With expectSuccess on, Ktor throws a ResponseException for non-2xx responses,
                // which sends a 401 into the refresh branch below.
                this.expectSuccess = true
                builder()
                method = HttpMethod.Delete
            }

            val response = HttpStatement(request, restClient).execute()
            deserializeResponseBody(response, converter, endpoint)

        } catch (e: ResponseException) {
            // At most one retry happens, because the repeat passes retryOnUnauthorized = false and
            // a second 401 falls through to failure. The repeat rebuilds the request and calls
            // headerProvider again, so a refreshed token can be used. If refreshing returns false,
            // the original exception is returned.
            if (e.response.status == HttpStatusCode.Unauthorized && retryOnUnauthorized) {
                val success = refreshAccessToken()
                if (success) {
                    // Retry the request
                    return@withContext delete(endpoint, builder, converter, retryOnUnauthorized = false)
                }
            }
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Same flow as delete but with GET; the header order and the single 401 retry work the same
     * way.
     */
    suspend fun <T : Any> get(
        endpoint: String,
        builder: HttpRequestBuilder.() -> Unit,
        converter: (String) -> T,
        retryOnUnauthorized: Boolean = true
    ): Result<T> = withContext(ioDispatcher) {

        try {

            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url(endpoint)
                headerProvider().forEach { (key, value) ->
                    header(key, value)
                }
                expectSuccess = true
                builder()
                method = HttpMethod.Get
            }

            val response: HttpResponse = HttpStatement(request, restClient).execute()
            deserializeResponseBody(response, converter, endpoint)
        } catch (e: ResponseException) {
            if (e.response.status == HttpStatusCode.Unauthorized && retryOnUnauthorized) {
                val success = refreshAccessToken()
                if (success) {
                    // Retry the request
                    return@withContext get(endpoint, builder, converter, retryOnUnauthorized = false)
                }
            }
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    }

    /**
     * Unlike get, this sets no expectSuccess, catches nothing and never retries on 401. Exceptions
     * propagate, and the response is returned whatever its status.
     */
    suspend fun getRaw(
        endpoint: String,
        builder: HttpRequestBuilder.() -> Unit,
    ): HttpResponse = withContext(ioDispatcher) {

        val request: HttpRequestBuilder = HttpRequestBuilder().apply {
            url(endpoint)
            headerProvider().forEach { (key, value) ->
                header(key, value)
            }
            builder()
            method = HttpMethod.Get
        }

        return@withContext HttpStatement(request, restClient).execute()

    }

    /**
     * Same flow as delete but with POST; any request body must come from the caller's builder,
     * since nothing here sets one.
     */
    suspend fun <T : Any> post(
        endpoint: String,
        builder: HttpRequestBuilder.() -> Unit,
        converter: (String) -> T,
        retryOnUnauthorized: Boolean = true
    ): Result<T> = withContext(ioDispatcher) {

        try {

            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url(endpoint)
                headerProvider().forEach { (key, value) ->
                    header(key, value)
                }
                expectSuccess = true
                builder()
                method = HttpMethod.Post
            }

            val response: HttpResponse = HttpStatement(request, restClient).execute()
            deserializeResponseBody(response, converter, endpoint)
        } catch (e: ResponseException) {
            if (e.response.status == HttpStatusCode.Unauthorized && retryOnUnauthorized) {
                val success = refreshAccessToken()
                if (success) {
                    // Retry the request
                    return@withContext post(endpoint, builder, converter, retryOnUnauthorized = false)
                }
            }
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Raw counterpart of post, with no success check, no catching and no 401 retry.
     */
    suspend fun postRaw(
        endpoint: String,
        builder: HttpRequestBuilder.() -> Unit,
    ): HttpResponse = withContext(ioDispatcher) {

        val request: HttpRequestBuilder = HttpRequestBuilder().apply {
            url(endpoint)
            headerProvider().forEach { (key, value) ->
                header(key, value)
            }
            builder()
            method = HttpMethod.Post
        }

        return@withContext HttpStatement(request, restClient).execute()

    }

    /**
     * Same flow as delete but with PUT, including one retry after a successful token refresh.
     */
    suspend fun <T : Any> put(
        endpoint: String,
        builder: HttpRequestBuilder.() -> Unit,
        converter: (String) -> T,
        retryOnUnauthorized: Boolean = true
    ): Result<T> = withContext(ioDispatcher) {

        try {
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url(endpoint)
                headerProvider().forEach { (key, value) ->
                    header(key, value)
                }
                expectSuccess = true

                builder()

                method = HttpMethod.Put
            }

            val response: HttpResponse = HttpStatement(request, restClient).execute()
            deserializeResponseBody(response, converter, endpoint)
        } catch (e: ResponseException) {
            if (e.response.status == HttpStatusCode.Unauthorized && retryOnUnauthorized) {
                val success = refreshAccessToken()
                if (success) {
                    // Retry the request
                    return@withContext put(endpoint, builder, converter, retryOnUnauthorized = false)
                }
            }
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    }

    /**
     * Deserialize the response body.
     */
    private suspend fun <T : Any> deserializeResponseBody(
        response: HttpResponse,
        converter: (String) -> T,
        endpoint: String
    ): Result<T> {
        // Acts as a guard, because the typed callers set expectSuccess and a non-2xx status should
        // already have thrown. If this throws anyway, the caller's Throwable branch turns the
        // IllegalStateException into a failure Result.
        if (!response.status.isSuccess()) {
            error("Non successful response should already been caught at this stage. But got unsuccessful response: $response")
        }

        val body: String = response.bodyAsText()

        return try {
            val result: T = converter(body)
            Result.success(result)
        } catch (e: Throwable) {
            // Logs only when at least one logger is registered, and the message includes the full
            // body and endpoint. The failure Result is returned either way.
            if (Log.loggerCount > 0) {
                Log.e(e, "Could not deserialize json: $body in call to $endpoint")
            }
            Result.failure(e)
        }
    }
}
