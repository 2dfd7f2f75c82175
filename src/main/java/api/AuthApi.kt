/*
 * Builds the authentication requests: login and register each POST a UserVM body as JSON and ask
 * for JSON back, while refreshToken sends a GET carrying the given token in an Authorization
 * header. Each call uses baseUrl and the postRaw or getRaw helpers inherited from BaseApi. The two
 * provider lambdas are only passed on to BaseApi; by default they supply no extra headers and a
 * refresh that returns true.
 */
package api

import ch.torvovio.plexcompanion.mobile.shared.communication.model.UserVM
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.HttpClient

class AuthApi(
    restClient: HttpClient,
    headerProvider: suspend () -> Map<String, String> = { emptyMap() },
    refreshAccessToken: suspend () -> Boolean = { true }
) : BaseApi(restClient, headerProvider, refreshAccessToken) {

    suspend fun login(
        username: String,
        preHashedPassword: String,
        deviceGuid: String,
        deviceDescription: String
    ) = postRaw("${baseUrl}/auth/login") {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        setBody(UserVM(username, preHashedPassword, deviceGuid, deviceDescription))
    }

    suspend fun register(
        username: String,
        firstName: String,
        lastName: String,
        preHashedPassword: String,
        deviceGuid: String,
        deviceDescription: String
    ) = postRaw("${baseUrl}/auth/register") {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        // firstName and lastName go after the device fields here, so the UserVM argument order
        // differs from this method's own parameter order.
        setBody(UserVM(username, preHashedPassword, deviceGuid, deviceDescription, firstName, lastName))
    }

    suspend fun refreshToken(
        refreshToken: String
    ) = getRaw("${baseUrl}/auth/refresh") {
        header("Authorization", "Bearer  $refreshToken")
    }

}
