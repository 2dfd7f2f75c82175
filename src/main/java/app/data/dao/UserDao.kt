/*
 * Reads and writes users together with their wishlists, which are stored as media thumbnails.
 * Queries return one row per user and wishlist entry. buildUser folds such rows into one User,
 * taking user fields from the first row and a thumbnail from each row that has a media id.
 * getAllUsers and userByUsername are flows that re-emit on table changes, while getUserByUsername
 * is a one-shot read. insertUsers writes thumbnails before the user rows that reference them.
 */
package app.data.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dispatchers.AppDispatchers
import app.database.Database
import app.database.MediaThumbnailEntity
import app.database.UserView
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import ch.torvovio.plexcompanion.mobile.shared.data.model.User
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class UserDao(private val database: Database) {

    // Each row is one user joined with at most one wishlist entry; rows without a media id carry none.
    private fun buildUser(rows: List<UserView>): User? {
        // No rows means the username matched nothing, so callers get null.
        if (rows.isEmpty()) return null
        val first = rows.first()
        // Once a media id is present, requireNotNull throws if that row lacks a title, online
        // flag, media type or release date. Only posterPath may be null.
        val wishlist = rows.mapNotNull { row ->
            if (row.mediaThumbnailEntity_tmdbId == null) return@mapNotNull null
            MediaThumbnail(
                tmdbId = requireNotNull(row.mediaThumbnailEntity_tmdbId),
                title = requireNotNull(row.mediaThumbnailEntity_title),
                isOnline = requireNotNull(row.mediaThumbnailEntity_isOnline),
                mediaType = requireNotNull(row.mediaThumbnailEntity_mediaType),
                releaseDate = requireNotNull(row.mediaThumbnailEntity_releaseDate),
                posterPath = row.mediaThumbnailEntity_posterPath
            )
        }.toSet()
        // User columns repeat on every row of the group, so reading them from the first row is
        // enough.
        return User(
            username = first.username,
            passwordHash = first.passwordHash,
            name = first.name,
            familyName = first.familyName,
            joinDate = first.joinDate,
            wishCount = first.wishCount,
            userType = first.userType,
            subscriptions = wishlist,
            userState = first.userState,
            isMinimal = first.isMinimal
        )
    }

    /**
     * groupBy never yields an empty group, so mapNotNull drops no user here. For example, rows
     * (ann, 5), (ann, 9), (bob, null) become ann with two subscriptions and bob with none.
     * mapLatest cancels an unfinished rebuild when a newer result arrives.
     */
    fun getAllUsers(): Flow<List<User>> =
        database.userEntityQueries.selectAll().asFlow().mapToList(AppDispatchers.io)
            .mapLatest { rows -> rows.groupBy { it.username }.values.mapNotNull(::buildUser) }
            .flowOn(AppDispatchers.io)

    /**
     * Reads once, without observing later changes.
     */
    suspend fun getUserByUsername(username: String): User? =
        withContext(AppDispatchers.io) {
            val rows = database.userEntityQueries.selectUserByUsername(username).executeAsList()
            buildUser(rows)
        }

    /**
     * All users are written in one transaction, so a failure on any user rolls back the whole
     * batch.
     */
    suspend fun insertUsers(users: List<User>) =
        withContext(AppDispatchers.io) {
            database.transaction {
                users.forEach { user ->
                    user.subscriptions.forEach { thumbnail ->
                        database.mediaThumbnailQueries.insert(
                            MediaThumbnailEntity(
                                tmdbId = thumbnail.tmdbId,
                                title = thumbnail.title,
                                isOnline = thumbnail.isOnline,
                                mediaType = thumbnail.mediaType,
                                releaseDate = thumbnail.releaseDate,
                                posterPath = thumbnail.posterPath
                            )
                        )
                    }
                    // Subscriptions are stored only as a set of tmdbIds, and username is passed
                    // last to match the query's parameter order.
                    database.userEntityQueries.upsertUser(
                        user.passwordHash,
                        user.name,
                        user.familyName,
                        user.joinDate,
                        user.wishCount,
                        user.userType,
                        user.subscriptions.map { it.tmdbId }.toSet(),
                        user.isMinimal,
                        user.userState,
                        user.username
                    )
                }
            }
        }

    /**
     * Changes only the state column and leaves subscriptions and profile fields untouched.
     */
    suspend fun updateUserState(username: String, userState: UserState) {
      withContext(AppDispatchers.io) {
        database.userEntityQueries.updateUserState(userState, username)
      }
    }

    /**
     * Emits null whenever no rows match, and again each time the user's rows change.
     */
    fun userByUsername(username: String): Flow<User?> =
        database.userEntityQueries.selectUserByUsername(username).asFlow().mapToList(AppDispatchers.io)
            .mapLatest { rows -> buildUser(rows) }
            .flowOn(AppDispatchers.io)
}
