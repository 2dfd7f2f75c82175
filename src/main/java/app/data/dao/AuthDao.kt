/*
 * Stores and reads the access and refresh tokens through the generated auth queries, and moves
 * every suspend call onto the IO dispatcher with withContext. The token getters read the row from
 * the shared get query and return null when no row exists. getAccessTokenAsFlow re-runs that same
 * query each time the table changes and emits the current access token.
 */
package app.data.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dispatchers.AppDispatchers
import app.database.AuthEntity
import app.database.Database
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AuthDao(private val databaseInstance: Database) {

    suspend fun delete() = withContext(AppDispatchers.io) { databaseInstance.authEntityQueries.deleteAll() }

    suspend fun getAccessToken() = withContext(AppDispatchers.io) {
        // executeAsOneOrNull returns null when there is no row and throws when there is more than
        // one, so these reads expect at most one stored row.
        authQuery().executeAsOneOrNull()?.accessToken
    }

    fun getAccessTokenAsFlow(): Flow<String?> = authQuery()
        .asFlow()
        .mapToOneOrNull(AppDispatchers.io)
        .map { entity ->
            entity?.accessToken
        }
        .flowOn(AppDispatchers.io)


    suspend fun getRefreshToken() = withContext(AppDispatchers.io) {
        authQuery().executeAsOneOrNull()?.refreshToken
    }

    suspend fun insert(accessToken: String, refreshToken: String) =
        withContext(AppDispatchers.io) {
            databaseInstance.authEntityQueries.insert(AuthEntity(accessToken, refreshToken))
        }

    suspend fun updateAccessToken(accessToken: String) =
        withContext(AppDispatchers.io) {
            databaseInstance.authEntityQueries.updateAccessToken(accessToken)
        }

    private fun authQuery() = databaseInstance.authEntityQueries.get()

}
