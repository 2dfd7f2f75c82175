/*
 * Wraps user-related REST endpoints in suspend calls that each return a Result. Every method hands
 * BaseApi an endpoint built from the inherited baseUrl, a builder lambda that adds headers, query
 * parameters or a body, and a converter that turns the response text into the return value. The
 * constructor's client, header provider and token-refresh callback go straight to BaseApi, whose
 * get, put, post and delete perform the request. Calls that return data decode JSON with the
 * shared defaultJson instance, and the rest use an empty converter, so only success or failure
 * reaches the caller.
 */
package api

import app.model.Result
import ch.torvovio.plexcompanion.mobile.shared.communication.model.UserVM
import ch.torvovio.plexcompanion.mobile.shared.data.model.PasswordResetRequest
import ch.torvovio.plexcompanion.mobile.shared.data.model.User
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import serialization.defaultJson
import kotlinx.datetime.Instant

class UserRestApi(
    restClient: HttpClient,
    headerProvider: suspend () -> Map<String, String>,
    refreshAccessToken: (suspend () -> Boolean)
) : BaseApi(restClient, headerProvider, refreshAccessToken) {

    /**
     * The target type for decodeFromString is inferred from the declared Result<List<User>> return
     * type, so changing that type changes what the JSON is parsed into.
     */
    suspend fun getAllUsers(deltaTime: Instant?): Result<List<User>> {
        return get(
            endpoint = "$baseUrl/user/all",
            builder = {
                accept(ContentType.Application.Json)
                if (deltaTime != null) {
                    // When deltaTime is null the deltatime parameter is left out entirely;
                    // otherwise it is sent as the Instant's toString form.
                    parameter("deltatime", deltaTime.toString())
                }
            },
            converter = { usersAsJson ->
            defaultJson.decodeFromString(usersAsJson)
            })
    }

    /**
     * The state goes out as a query parameter holding the text of userState.name, so the server
     * has to accept exactly those names.
     */
    suspend fun updateUserState(username: String, userState: UserState): Result<Unit> {
        return put(
            endpoint = "$baseUrl/user/userState",
            builder = {
                accept(ContentType.Application.Json)
                parameter("username", username)
                parameter("userState", userState.name)
            },
            converter = {
            })
    }

    /**
     * The token is set as the raw body, and unlike the other calls no accept or content type
     * header is chosen here.
     */
    suspend fun updateFirebaseToken(token: String): Result<Unit> {
        return post(
            endpoint = "$baseUrl/user/device/updateFirebaseToken",
            builder = {
                setBody(token)
            },
            converter = {
            })
    }

    /**
     * The passwordReset path serves four verbs: GET lists the requests here, PUT creates one,
     * DELETE cancels one and POST sets the new password.
     */
    suspend fun getPasswordResetRequests(): Result<List<PasswordResetRequest>> {
        return get(
            endpoint = "$baseUrl/user/passwordReset",
            builder = {
                accept(ContentType.Application.Json)
            },
            converter = { passwordResetRequestsAsJson ->
            defaultJson.decodeFromString(passwordResetRequestsAsJson)
            })
    }

    suspend fun requestPasswordReset(requestCode: String): Result<Unit> {
        return put(
            endpoint = "$baseUrl/user/passwordReset",
            builder = {
                accept(ContentType.Application.Json)
                parameter("requestCode", requestCode)
            },
            converter = {
            })
    }

    suspend fun cancelPasswordReset(requestCode: String): Result<Unit> {
        return delete(
            endpoint = "$baseUrl/user/passwordReset",
            builder = {
                accept(ContentType.Application.Json)
                parameter("requestCode", requestCode)
            },
            converter = {
            })
    }

    /**
     * Only the username and password hash carry data, and the remaining two UserVM arguments are
     * passed as empty strings. The content type is declared as JSON for this body.
     */
    suspend fun resetPassword(username: String, passwordHash: String): Result<Unit> {
        return post(
            endpoint = "$baseUrl/user/passwordReset",
            builder = {
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                setBody(
                    UserVM(
                        username,
                        passwordHash,
                        "",
                        "",
                    )
                )
            },
            converter = {
            })
    }

    /**
     * Adding (PUT) and removing (DELETE) share the subscriptions path and the tmdbId parameter,
     * and both decode the response body as a single User.
     */
    suspend fun addSubscription(tmdbId: String): Result<User> {
        return put(
            endpoint = "$baseUrl/user/subscriptions",
            builder = {
                accept(ContentType.Application.Json)
                parameter("tmdbId", tmdbId)
            },
            converter = { userAsJson ->
            defaultJson.decodeFromString(userAsJson)
            })
    }

    suspend fun removeSubscription(tmdbId: String): Result<User> {
        return delete(
            endpoint = "$baseUrl/user/subscriptions",
            builder = {
                accept(ContentType.Application.Json)
                parameter("tmdbId", tmdbId)
            },
            converter = { userAsJson ->
            defaultJson.decodeFromString(userAsJson)
            })
    }

}
