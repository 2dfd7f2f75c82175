/*
 * Handles sign-in, registration and token refresh against AuthApi, keeping the access and refresh
 * tokens in the app database and the access token also in an in-memory cache. login and register
 * get a device from DeviceRepository, send the obscured password, map the HTTP status to a
 * LoginResult and, on OK, store both tokens and enqueue a one-time SyncWorker run.
 * refreshAccessToken swaps in a new access token, or on Forbidden or Unauthorized deletes the
 * stored credentials and emits a one-shot event on loginStateFlow. provideAccessToken reads the
 * cache first and falls back to the database.
 */
package app.auth

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.auth.token.extractUsername
import app.database.AppDatabase
import app.logging.Log
import app.model.OneShotEvent
import app.pridevan.repository.DeviceRepository
import api.AuthApi
import ch.torvovio.plexcompanion.mobile.shared.communication.model.LoginRefreshResponse
import ch.torvovio.plexcompanion.mobile.shared.worker.SyncWorker
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.IOException
import worker.WorkerInputStore

class AuthRepository(
    private val deviceRepository: DeviceRepository,
    private val workerInputStore: WorkerInputStore,
    private val database: AppDatabase,
    private val authApi: AuthApi,
) {

    /**
     * Mirrors the last access token written by login, register or refresh, and is cleared on a
     * forced logout, so provideAccessToken can skip the database.
     */
    private var cachedAccessToken: String? = null
    /**
     * Starts as null; a new OneShotEvent is pushed only when a refresh is rejected and the stored
     * credentials are wiped.
     */
    private val loginStateFlow = MutableStateFlow<OneShotEvent?>(null)
    private val nonNullLoginState: Flow<OneShotEvent> = loginStateFlow.filterNotNull()

    /**
     * Emits whatever the access-token query yields whenever that table changes.
     */
    val usernameFlow = database.authQueries.getAccessTokenAsFlow()
    /**
     * Maps each emission to true when it is non-null, so the value flips as tokens are inserted or
     * deleted.
     */
    val loggedInFlow = usernameFlow.map { it != null }

    private fun hashPassword(password: String): String {
        // Obscures the password before it is sent; this is not a cryptographic hash.
        val hash = password.hashCode()
        // Int arithmetic, where the multiplication wraps on overflow before the division truncates
        // toward zero; for example a hashCode of 3 gives 105, then 7, sent as "7".
        val decreased = hash * 35 / 15
        return decreased.toString()
    }

    /**
     * Determines if a user is logged in.
     * Considers the user logged in if a username can be extracted from the stored access token.
     */
    suspend fun isLoggedIn(): Boolean = database.authQueries.getAccessToken()?.extractUsername() != null

    suspend fun login(username: String, password: String): LoginResult {
        // Taken before the try, so a failure here propagates to the caller instead of becoming a
        // LoginResult.
        val deviceInfo = deviceRepository.getOrCreateDevice()
        try {
            val response = authApi.login(
                username = username,
                preHashedPassword = hashPassword(password),
                deviceGuid = deviceInfo.guid,
                deviceDescription = deviceInfo.description
            )

            return when (response.status) {
                HttpStatusCode.NotFound -> LoginResult.NotFound(username)
                HttpStatusCode.Unauthorized -> LoginResult.WrongPassword(username)
                HttpStatusCode.InternalServerError,
                HttpStatusCode.BadGateway,
                HttpStatusCode.ServiceUnavailable -> LoginResult.ServerError
                HttpStatusCode.OK -> {
                    // A body that fails to decode, or a database error, throws into the catch
                    // below and ends as LoginResult.Unknown.
                    val result = Json.decodeFromString<LoginRefreshResponse>(response.bodyAsText())
                    database.authQueries.insert(
                        accessToken = result.accessToken,
                        refreshToken = result.refreshToken,
                    )
                    // Set only after the insert returns, so the cache never holds a token the
                    // database lacks.
                    cachedAccessToken = result.accessToken

                    // Start a one-time sync.
                    val workerClass = SyncWorker::class
                    // One fixed name per worker class, so every login shares a single unique work
                    // slot.
                    val workName = "${workerInputStore.qualifiedName(workerClass)}_oneTime"
                    val syncRun = OneTimeWorkRequest.Builder(workerClass.java)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setConstraints(workerInputStore.constraints)
                        .addTag(workName)
                        .build()
                    // REPLACE cancels any still-pending one-time sync under this name and queues
                    // this one in its place.
                    WorkManager.getInstance(workerInputStore.context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, syncRun)
                    LoginResult.Success
                }
                else -> {
                    LoginResult.Unknown
                }
            }
        } catch (e: Throwable) {
            // Logs only when Log reports at least one tree.
            if (Log.treeCount() > 0) {
                Log.error(e, "Login failed with:")
            }
            // No connection: the server or the device is offline.
            if (e is IOException) return LoginResult.ServerError
        }
        // Reached only for exceptions other than IOException.
        return LoginResult.Unknown
    }

    suspend fun provideAccessToken(): String? {
        // A null result leaves the cache null, so the next call queries the database again.
        return cachedAccessToken ?: database.authQueries.getAccessToken().also {
            cachedAccessToken = it
        }
    }

    suspend fun provideAuthHeaders(): Map<String, String> {
        // Reads the database directly rather than cachedAccessToken.
        val token = database.authQueries.getAccessToken()
        return mapOf(HttpHeaders.Authorization to "Bearer $token")
    }

    suspend fun getRefreshToken(): String? = database.authQueries.getRefreshToken()

    suspend fun refreshAccessToken(): Boolean {
        // With no stored refresh token, nothing is sent and false is returned.
        val refreshToken = getRefreshToken() ?: return false

        // A null response also gives false without logging; exceptions thrown by this call are
        // outside the try and reach the caller.
        val response = authApi.refreshToken(refreshToken) ?: return false

        try {
            when (response.status) {
                HttpStatusCode.OK -> {
                    val result = Json.decodeFromString<LoginRefreshResponse>(response.bodyAsText())
                    // Only the access token is replaced; the stored refresh token stays as it was.
                    database.authQueries.updateAccessToken(result.accessToken)
                    cachedAccessToken = result.accessToken
                    return true
                }
                HttpStatusCode.Forbidden,
                HttpStatusCode.Unauthorized -> {
                    // We need to log out the user.
                    database.authQueries.delete()
                    cachedAccessToken = null
                    // tryEmit on a MutableStateFlow always succeeds, so the result is not checked.
                    loginStateFlow.tryEmit(OneShotEvent())
                    return false
                }
            }
        } catch (e: Throwable) {
            if (Log.treeCount() > 0) {
                Log.error(e, "Failed to refresh access token:")
            }
        }
        // Reached after a logged exception or for any status other than OK, Forbidden or
        // Unauthorized.
        return false
    }

    suspend fun register(
        username: String,
        firstName: String,
        lastName: String,
        password: String,
    ): LoginResult {
        // Same device step as login, so each registration is tied to this device's guid and
        // description.
        val deviceInfo = deviceRepository.getOrCreateDevice()
        try {
            val response = authApi.register(
                username = username,
                firstName = firstName,
                lastName = lastName,
                preHashedPassword = hashPassword(password),
                deviceGuid = deviceInfo.guid,
                deviceDescription = deviceInfo.description
            )

            return when (response.status) {
                // Unlike login, NotFound and Unauthorized have no mapping here and fall to
                // Unknown.
                HttpStatusCode.Conflict -> LoginResult.UsernameTaken(username)
                HttpStatusCode.InternalServerError,
                HttpStatusCode.BadGateway,
                HttpStatusCode.ServiceUnavailable -> LoginResult.ServerError
                HttpStatusCode.OK -> {
                    val result = Json.decodeFromString<LoginRefreshResponse>(response.bodyAsText())
                    database.authQueries.insert(
                        accessToken = result.accessToken,
                        refreshToken = result.refreshToken,
                    )
                    cachedAccessToken = result.accessToken

                    // Start a one-time sync.
                    val workerClass = SyncWorker::class
                    val workName = "${workerInputStore.qualifiedName(workerClass)}_oneTime"
                    val syncRun = OneTimeWorkRequest.Builder(workerClass.java)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setConstraints(workerInputStore.constraints)
                        .addTag(workName)
                        .build()
                    // Shares the unique work name used by login, so both paths replace each
                    // other's pending sync.
                    WorkManager.getInstance(workerInputStore.context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, syncRun)
                    LoginResult.Success
                }
                else -> {
                    LoginResult.Unknown
                }
            }
        } catch (e: Throwable) {
            if (Log.treeCount() > 0) {
                Log.error(e, "Login failed with:")
            }
            // No connection: the server or the device is offline.
            if (e is IOException) return LoginResult.ServerError
        }
        // As in login, this covers every exception that is not an IOException.
        return LoginResult.Unknown
    }

}
