/*
 * Keeps the locally stored password reset requests in step with a given list and exposes them as a
 * flow that re-emits the full list after every table change; single requests can also be removed
 * by their code.
 */
package app.data.dao

import app.database.Database
import app.database.PasswordResetRequestEntity
import ch.torvovio.plexcompanion.mobile.shared.data.model.PasswordResetRequest
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers

class PasswordResetRequestDao(private val databaseInstance: Database) {

    suspend fun deleteByRequestCode(requestCode: String) =
        withContext(AppDispatchers.io) {
            databaseInstance.passwordResetRequestQueries.deleteByRequestCode(requestCode)
        }

    fun getPasswordResetRequests() =
        databaseInstance.passwordResetRequestQueries
            .selectAll(::PasswordResetRequest)
            .asFlow()
            .mapToList(AppDispatchers.io)
            .flowOn(AppDispatchers.io)

    suspend fun updatePasswordResetRequests(passwordResetRequests: List<PasswordResetRequest>) =
        withContext(AppDispatchers.io) {
            // Deleting the requests absent from the new list and inserting the given ones share
            // one transaction, so a failure in any insert rolls back the delete too.
            databaseInstance.transaction {
                val code = passwordResetRequests.map {
                    it.requestCode
                }

                // Delete zombie requests
                databaseInstance.passwordResetRequestQueries.deleteAllExcept(code)

                // Insert requests
                passwordResetRequests.forEach {
                    databaseInstance.passwordResetRequestQueries.insert(
                        PasswordResetRequestEntity(
                            requestCode = it.requestCode,
                            username = it.username,
                            passwordHash = it.passwordHash,
                            created = it.created
                        )
                    )
                }
            }
        }

}
