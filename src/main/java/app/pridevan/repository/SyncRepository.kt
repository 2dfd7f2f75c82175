package app.pridevan.repository

import app.auth.AuthRepository
import app.auth.token.isUnexpired
import app.model.Result
import dispatchers.AppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Runs a sync across the user, popular media, wish and password reset request repositories.
 * Nothing is synced when [AuthRepository] has no access token.
 */
class SyncRepository(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val libraryRepository: LibraryRepository,
    private val wishRepository: WishRepository,
    private val passwordResetRequestRepository: PasswordResetRequestRepository,
) {
    /** Fetches the users first, since the other syncs read the current user's role, then runs the
     *  rest in parallel on the IO dispatcher. Returns the list of failures encountered (empty if
     *  every sync succeeded or no access token is present). */
    suspend fun sync(): List<Result.Failure<*>> = withContext(AppDispatchers.io) {
        // Checks if user is logged in or not.
        val token = authRepository.provideAccessToken() ?: return@withContext emptyList()
        // Refresh the token if it's expired.
        if (!token.isUnexpired()) authRepository.refreshAccessToken()
        // The refresh above finishes before any of these start. A thrown exception, unlike a
        // returned failure, cancels the sibling fetches and propagates out of sync.
        val users = userRepository.fetchUsers()
        val results = listOf(users) + listOf(
            async { userRepository.syncUserSettings() },
            async { libraryRepository.fetchLibrary() },
            async { wishRepository.fetchWishes() },
            async { passwordResetRequestRepository.fetchRequests() },
        ).awaitAll()
        // Successful results are dropped; callers only see failures, each kept as the value its
        // fetch returned (the popular lists give one result per list).
        results.flatMap { it as? List<*> ?: listOf(it) }.filterIsInstance<Result.Failure<*>>()
    }
}
