/*
 * Keeps the local user table in step with the server and exposes the signed-in user as flows. The
 * current user comes from the auth token's username, looked up in the database, and the role and
 * state flows are derived from it. State changes, fetches and subscription changes write to the
 * database only when the server call succeeds, so the flows re-emit from stored rows, while
 * failures are only logged. Subscription changes also update notification topics, and the Firebase
 * token is sent from the device record.
 */
package app.pridevan.repository

import api.UserRestApi
import app.auth.AuthRepository
import app.auth.token.extractUsername
import app.database.AppDatabase
import app.model.MediaType
import app.model.Result
import app.model.UserRole
import app.model.castFailure
import app.prefs.PreferenceStore
import app.logging.Log
import app.time.currentInstant
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import ch.torvovio.plexcompanion.mobile.shared.data.model.User
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.Instant

class UserRepository(
    private val authRepository: AuthRepository,
    private val deviceRepository: DeviceRepository,
    private val mediaThumbnailRepository: MediaThumbnailRepository,
    private val userApi: UserRestApi,
    private val database: AppDatabase,
    private val notificationManager: NotificationDispatcher,
    private val preferenceStore: PreferenceStore
) {

    val usersFlow: Flow<List<User>> = database.userQueries.getAllUsers()
    /**
     * Each auth value is reduced to its username. transformLatest cancels the previous user query
     * whenever the username changes, so only the latest user's rows are emitted, and a null
     * username emits null.
     */
    val currentUserFlow: Flow<User?> = authRepository.usernameFlow
        .map { jwt ->
            jwt?.extractUsername()
        }
        .transformLatest { username ->
            if(username != null) {
                emitAll(database.userQueries.userByUsername(username))
            } else {
                emit(null)
            }
        }
    /**
     * With no signed-in user, the role falls back to UserRole.USER.
     */
    val userTypeFlow: Flow<UserRole> =
        currentUserFlow.map { user -> user?.userType ?: UserRole.USER }
    /**
     * distinctUntilChanged drops repeated states, so collectors see only real state changes and
     * not every re-emission of the user row.
     */
    val userStateFlow: Flow<UserState?> =
        currentUserFlow.map { user -> user?.userState }.distinctUntilChanged()


    /**
     * Returns true only when the server accepted the change. The local row is updated afterwards,
     * so on failure the database keeps the old state.
     */
    suspend fun changeUserState(username: String, newApprovalState: UserState): Boolean {
        when(val result = userApi
            .updateUserState(
                username,
                newApprovalState
            )) {
            is Result.Failure -> {
                Log.e(result.error) { "Could not change userState of user $username to $newApprovalState" }
                return false
            }
            is Result.Success -> {
                database.userQueries.updateUserState(username = username, userState = newApprovalState)
                return true
            }
        }
    }

    suspend fun fetchUsers(): Result<Unit> {
        // The time is captured before the request but stored only after a successful insert, so a
        // failed fetch leaves the previous stored time in place for the next call.
        val deltaTime = currentInstant()
        // With no stored value the delta is null, and that null is passed to getAllUsers.
        val deltaTimeFromLastFetch = preferenceStore.getString(
            "api_delta_time_user_getAll",
            null
        )?.let {
            Instant.parse(it)
        }
        return when (val result = userApi.getAllUsers(
            deltaTimeFromLastFetch
        )) {
            is Result.Failure -> {
                Log.e(result.error) { "Could not fetch users:" }
                result.castFailure()
            }

            is Result.Success -> {
                val users = result.value
                database.userQueries.insertUsers(users)

                preferenceStore.putString(
                    "api_delta_time_user_getAll",
                    deltaTime.toString()
                )

                Result.success(Unit)
            }
        }
    }

    suspend fun getCurrentUser(): User? {
        // Reads the token directly rather than through currentUserFlow. The result is null when
        // there is no token or no username.
        return authRepository.provideAccessToken()?.extractUsername()?.let { username ->
            database.userQueries.getUserByUsername(username)
        }
    }

    fun getUserFlow(username: String): Flow<User?> {
        return database.userQueries.userByUsername(username)
    }

    /**
     * Returns the API result unchanged. On success it subscribes to the title's notification
     * topic, ensures a thumbnail exists for the media and stores the returned user, whose
     * subscriptions syncUserSettings later replays.
     */
    suspend fun subscribe(mediaDetail: MediaDetail, mediaType: MediaType): Result<User> {
        val result = userApi.addSubscription(mediaDetail.tmdbId)

        when (result) {
            is Result.Failure -> {
                Log.e(result.error) { "Could not subscribe to media: $mediaDetail" }
            }

            is Result.Success<User> -> {
                notificationManager.subscribeToTitle(mediaDetail.tmdbId)
                mediaThumbnailRepository.getOrCreateMediaThumbnail(
                    mediaDetail = mediaDetail,
                    mediaType = mediaType
                )

                database.userQueries.insertUsers(
                    listOf(result.value)
                )
            }
        }

        return result
    }

    /**
     * Mirrors subscribe but leaves the media thumbnail in place.
     */
    suspend fun unsubscribe(mediaDetail: MediaDetail): Result<User> {
        val result = userApi
            .removeSubscription(mediaDetail.tmdbId)

        when (result) {
            is Result.Failure -> {
                Log.e(result.error) { "Could not unsubscribe from media: $mediaDetail" }
            }

            is Result.Success -> {
                notificationManager.unsubscribeFromTitle(mediaDetail.tmdbId)

                database.userQueries.insertUsers(
                    listOf(result.value)
                )
            }
        }

        return result
    }

    /**
     * Brings this device's push settings in line with the current user: the wish topics by role, one topic per
     * subscribed title, and the stored Firebase token sent again.
     */
    suspend fun syncUserSettings(): Result<Unit> {
        // With no current user, or later with no stored token, the method returns success without
        // calling the server. The topics are still updated when only the token is missing.
        val user = getCurrentUser() ?: return Result.success(Unit)
        // Depends on the declaration order of UserRole: ADMIN and any role declared after it
        // receive the wish topics.
        notificationManager.updateWishTopics(user.userType >= UserRole.ADMIN)
        user.subscriptions.forEach { notificationManager.subscribeToTitle(it.tmdbId) }
        val token = deviceRepository.getOrCreateDevice().firebaseMessagingToken ?: return Result.success(Unit)
        return userApi.updateFirebaseToken(token)
    }

    /**
     * With a token given, it is stored on the device first and sent only if logged in. The result
     * of the send is ignored in both branches.
     */
    suspend fun updateFirebaseNotificationToken(token: String? = null) {
        if (token == null) {
            // No new token given: resend the one stored on the device
            deviceRepository.getOrCreateDevice().firebaseMessagingToken?.let {
                userApi.updateFirebaseToken(
                    it
                )
            }
        } else {
            deviceRepository.updateFirebaseMessagingToken(token)
            if (authRepository.isLoggedIn()) {
                userApi.updateFirebaseToken(token)
            }
        }
    }

}
