// Stand-in for the app's REST server (not the real server): HTTP routing on the JDK's HttpServer, and main().
package server

// Wire choices where the app's code leaves a detail open (the app side should match these):
// - Base URL http://127.0.0.1:<port>, no path prefix; paths as in the app's api/*Api.kt.
// - Dates: instants as ISO-8601 UTC to the second ("2024-05-01T10:15:30Z"), release dates "YYYY-MM-DD".
//   `deltatime` is read with Instant.parse (any number of fraction digits); records with
//   lastModified >= deltatime are returned; no deltatime = everything. Deleted wishes stay, deleted:true.
// - Every key of every response object is sent, nullable ones as null; no extra keys.
// - Successful calls whose reply the app ignores answer 204 with no body; all others 200 + JSON.
//   Errors answer the status with a plain-text message: 400 bad/missing parameter or body,
//   401 missing/invalid/expired token, 403 role too low, 404 unknown user/media/wish/request code
//   (also login with an unknown username and a password-change request for one), 401 wrong password,
//   409 username taken or wish guid already used, 405 wrong method, 500 anything unexpected.
// - Login answers 200 with tokens whatever the user's state; the app gates WAITING/DENIED users itself.
// - Refresh: GET /auth/refresh with "Authorization: Bearer <refreshToken>" (any spaces after Bearer).
//   The refresh token is an opaque UUID, one per user and device (a new login on the same deviceGuid
//   replaces it), valid for refreshTokenLifetime; the reply carries a new access token and the same
//   refresh token. Unknown, replaced or expired refresh token -> 401.
// - Access token: HS256 JWT with claims username and exp (seconds), valid for accessTokenLifetime.
// - GET /user/all: masters get every user, others only their own record; the caller's own record is
//   in every reply; isMinimal is always false.
// - mediaType and lang parameters are accepted and ignored: ids are unique across movies, series,
//   seasons (<seriesId>-s<n>) and episodes (<seriesId>-s<n>-e<m>), and the catalogue has one language.
// - /wish/changeState ids: a wish guid, else every live wish with that tmdbId. Unmatched ids are ignored.
// - POST /user/device/updateFirebaseToken: the raw body is the token, stored per user.
// - Lists and search: page is 1-based (default 1), 20 per page, [] past the end; search is a
//   case-insensitive title substring match, most popular first.

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class StandInServer(private val catalogue: Catalogue = Catalogue.load()) {
    val store = Store(catalogue)

    /** Lifetime of new access tokens; zero or negative makes them expired at once. */
    var accessTokenLifetime: Duration
        get() = store.accessTokenLifetime
        set(value) { store.accessTokenLifetime = value }

    /** Lifetime of new refresh tokens. */
    var refreshTokenLifetime: Duration
        get() = store.refreshTokenLifetime
        set(value) { store.refreshTokenLifetime = value }

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Binds 127.0.0.1:[port] (0 = a free port) and returns the bound port. */
    fun start(port: Int = 0): Int {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val threads = Executors.newCachedThreadPool()
        httpServer.executor = threads
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        executor = threads
        return httpServer.address.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdown()
        server = null
        executor = null
    }

    private class Reply(val status: Int, val body: String?, val contentType: String = "application/json; charset=utf-8")

    private class Call(exchange: HttpExchange, private val store: Store) {
        val authorization: String? = exchange.requestHeaders.getFirst("Authorization")
        val body: String = exchange.requestBody.readBytes().decodeToString()
        private val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
            .associate { pair ->
                val name = pair.substringBefore("=")
                val value = pair.substringAfter("=", "")
                URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }

        val caller: Account by lazy { store.authenticate(authorization) }

        fun checkToken() {
            caller
        }

        fun optional(name: String): String? = query[name]

        fun required(name: String): String =
            query[name]?.takeIf { it.isNotBlank() } ?: throw ApiFailure(400, "Missing parameter $name")

        fun page(): Int {
            val page = query["page"] ?: return 1
            return page.toIntOrNull()?.takeIf { it >= 1 } ?: throw ApiFailure(400, "Bad page $page")
        }

        fun since(): Instant? = query["deltatime"]?.let {
            try {
                Instant.parse(it)
            } catch (e: DateTimeParseException) {
                throw ApiFailure(400, "Bad deltatime $it")
            }
        }

        inline fun <reified T : Enum<T>> enumParameter(name: String): T {
            val value = required(name)
            return enumValues<T>().firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw ApiFailure(400, "Bad $name $value")
        }

        inline fun <reified T> bodyAs(): T = try {
            json.decodeFromString<T>(body)
        } catch (e: SerializationException) {
            throw ApiFailure(400, "Bad body: ${e.message}")
        } catch (e: IllegalArgumentException) {
            throw ApiFailure(400, "Bad body: ${e.message}")
        }
    }

    private val routes: Map<String, (Call) -> Reply> = mapOf(
        "POST /auth/login" to { call -> ok(store.login(call.bodyAs())) },
        "POST /auth/register" to { call -> ok(store.register(call.bodyAs())) },
        "GET /auth/refresh" to { call -> ok(store.refresh(call.authorization)) },

        "GET /user/all" to { call -> ok(store.users(call.caller, call.since())) },
        "PUT /user/userState" to { call ->
            store.setUserState(call.caller, call.required("username"), call.enumParameter<UserState>("userState"))
            NO_CONTENT
        },
        "POST /user/device/updateFirebaseToken" to { call -> store.updateFirebaseToken(call.caller, call.body.trim()); NO_CONTENT },
        "GET /user/passwordReset" to { call -> ok(store.resetRequests(call.caller)) },
        "PUT /user/passwordReset" to { call -> store.approveResetRequest(call.caller, call.required("requestCode")); NO_CONTENT },
        "DELETE /user/passwordReset" to { call -> store.deleteResetRequest(call.caller, call.required("requestCode")); NO_CONTENT },
        // Sent before login (with "Bearer null"), so no token is checked.
        "POST /user/passwordReset" to { call -> store.createResetRequest(call.bodyAs()); NO_CONTENT },
        "PUT /user/subscriptions" to { call -> ok(store.changeSubscription(call.caller, call.required("tmdbId"), subscribe = true)) },
        "DELETE /user/subscriptions" to { call -> ok(store.changeSubscription(call.caller, call.required("tmdbId"), subscribe = false)) },

        "GET /wish" to { call -> call.checkToken(); ok(store.wishes(call.since())) },
        "PUT /wish" to { call ->
            ok(store.placeWish(call.caller, call.required("guid"), call.required("tmdbId"), call.enumParameter<WishType>("wishType")))
        },
        "DELETE /wish" to { call -> ok(store.deleteWish(call.caller, call.required("guid"))) },
        "PUT /wish/interest" to { call -> ok(store.changeInterest(call.caller, call.required("guid"), interested = true)) },
        "DELETE /wish/interest" to { call -> ok(store.changeInterest(call.caller, call.required("guid"), interested = false)) },
        "POST /wish/changeState" to { call -> store.changeStates(call.caller, call.bodyAs()); NO_CONTENT },

        "GET /detail/movie" to { call -> call.checkToken(); ok(store.detail(MediaType.MOVIE, call.required("tmdbId"))) },
        "GET /detail/series" to { call -> call.checkToken(); ok(store.detail(MediaType.SERIES, call.required("tmdbId"))) },
        "GET /detail/season" to { call -> call.checkToken(); ok(store.detail(MediaType.SEASON, call.required("tmdbId"))) },
        "GET /detail/episode" to { call -> call.checkToken(); ok(store.detail(MediaType.EPISODE, call.required("tmdbId"))) },

        "GET /search/nowPlaying" to { call -> call.checkToken(); thumbnails(catalogue.nowPlaying(), call.page()) },
        "GET /search/popularMovies" to { call -> call.checkToken(); thumbnails(catalogue.popularMovies(), call.page()) },
        "GET /search/popularSeries" to { call -> call.checkToken(); thumbnails(catalogue.popularSeries(), call.page()) },
        "GET /search/movie" to { call ->
            call.checkToken(); thumbnails(catalogue.search(MediaType.MOVIE, call.required("query")), call.page())
        },
        "GET /search/series" to { call ->
            call.checkToken(); thumbnails(catalogue.search(MediaType.SERIES, call.required("query")), call.page())
        },
    )

    private val knownPaths = routes.keys.map { it.substringAfter(" ") }.toSet()

    private fun thumbnails(media: List<Media>, page: Int) = ok(Catalogue.page(media, page).map { store.thumbnail(it) })

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trimEnd('/').ifEmpty { "/" }
            val route = routes["${exchange.requestMethod} $path"]
            when {
                route != null -> {
                    val call = Call(exchange, store)
                    synchronized(store) { route(call) }
                }
                path in knownPaths -> Reply(405, "Method not allowed", TEXT)
                else -> Reply(404, "No such endpoint", TEXT)
            }
        } catch (failure: ApiFailure) {
            Reply(failure.status, failure.message, TEXT)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, e.toString(), TEXT)
        }
        try {
            val bytes = reply.body?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            if (reply.body != null) exchange.responseHeaders.set("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    companion object {
        private const val TEXT = "text/plain; charset=utf-8"

        val json = Json {
            encodeDefaults = true
            explicitNulls = true
            ignoreUnknownKeys = true
        }

        private inline fun <reified T> ok(value: T) = Reply(200, json.encodeToString(value))

        private val NO_CONTENT = Reply(204, null)
    }
}

/** Starts the stand-in server on the port given as first argument (default: a free port). */
fun main(args: Array<String>) {
    val server = StandInServer()
    val port = server.start(args.firstOrNull()?.toInt() ?: 0)
    println("Stand-in server listening on http://127.0.0.1:$port")
}
