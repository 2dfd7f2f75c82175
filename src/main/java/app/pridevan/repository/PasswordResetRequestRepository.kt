/*
 * Keeps password reset requests in the database in step with the server. The requests flow reads
 * the stored list, and fetchRequests refreshes it for master-level users. Accept and delete call
 * the server first and remove the local row only when that call succeeds. All calls run on the io
 * dispatcher.
 */
package app.pridevan.repository

import api.UserRestApi
import app.database.AppDatabase
import app.model.Result
import app.model.UserRole
import app.model.castFailure
import app.model.isSuccess
import dispatchers.AppDispatchers
import ch.torvovio.plexcompanion.mobile.shared.data.model.PasswordResetRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class PasswordResetRequestRepository(
    private val database: AppDatabase,
    private val userRepository: UserRepository,
    private val userApi: UserRestApi
) {

    /**
     * The password reset requests
     */
    val requests: Flow<List<PasswordResetRequest>> = database.passwordResetRequestQueries.getPasswordResetRequests()

    suspend fun acceptPasswordResetRequest(requestCode: String) = withContext(AppDispatchers.io) {
        val result = userApi.requestPasswordReset(requestCode)
        // On failure the row stays in requests and the result is discarded, so the caller cannot
        // tell that the call failed.
        if (result.isSuccess()) {
            database.passwordResetRequestQueries.deleteByRequestCode(requestCode)
        }
    }

    suspend fun deletePasswordResetRequest(requestCode: String) = withContext(AppDispatchers.io) {
        val result = userApi.cancelPasswordReset(requestCode)
        if (result.isSuccess()) {
            database.passwordResetRequestQueries.deleteByRequestCode(requestCode)
        }
    }

    suspend fun createPasswordResetRequest(username: String, password: String): Result<Unit> = withContext(AppDispatchers.io) {

        val passwordHash = password.hashCode() * 35 / 15
        // TODO: proper password hashing

        userApi.resetPassword(username, passwordHash.toString())
    }

    suspend fun fetchRequests(): Result<Unit> = withContext(AppDispatchers.io) {

        val currentUser = userRepository.getCurrentUser()
        // A missing user counts as USER, and anyone ranked below MASTER gets success without a
        // server call.
        if ((currentUser?.userType ?: UserRole.USER) < UserRole.MASTER) {
            return@withContext Result.success(Unit)
        }

        // A failure is passed on after being recast; on success the fetched list is written, which
        // updates the requests flow.
        when (val result = userApi.getPasswordResetRequests()) {
            is Result.Failure -> result.castFailure()
            is Result.Success -> {
                database.passwordResetRequestQueries.updatePasswordResetRequests(result.value)
                Result.success(Unit)
            }
        }
    }
}
