/*
 * Stores wishes and their media thumbnails in a SQLDelight database and reads them back as Wish
 * models. Writes are suspend functions that switch to the IO dispatcher, and each wish is written
 * after its thumbnail, since its mediaThumbnailGuid holds that thumbnail's tmdbId. Reads go
 * through WishView rows, which wishFromEntity turns into Wish and which fail when a required
 * thumbnail column is null. Paged reads return Flows that emit again whenever SQLDelight signals a
 * change to the queried tables, so collectors get fresh pages without polling.
 */
package app.data.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dispatchers.AppDispatchers
import app.database.Database
import app.database.MediaThumbnailEntity
import app.database.WishView
import app.model.DownloadStatus
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * All state lives in databaseInstance; the class keeps no cache, so each read reflects the
 * database when its query runs.
 */
class WishDao(
    private val databaseInstance: Database
) {

    /**
     * The thumbnail goes first, as in insertWishes, so the wish views always find its media row.
     */
    suspend fun insertOrUpdateWish(wish: Wish) = withContext(AppDispatchers.io) {
        databaseInstance.mediaThumbnailQueries.insert(wish.mediaThumbnail.toEntity())
        databaseInstance.wishQueries.upsert(
            tmdbId = wish.tmdbId,
            wishedByDisplayName = wish.wishedByDisplayName,
            wishedByUsername = wish.wishedByUsername,
            wishDate = wish.wishDate,
            wishType = wish.wishType,
            wishState = wish.wishState,
            deleted = wish.deleted,
            doneDate = wish.doneDate,
            mediaThumbnailGuid = wish.mediaThumbnail.tmdbId,
            otherInterestedUsers = wish.otherInterestedUsers,
            guid = wish.guid,
        )
    }

    /**
     * Writes every thumbnail before any wish inside one transaction, so an exception on any row
     * rolls back the whole batch; an empty list runs an empty transaction. Thumbnails are
     * converted before the transaction opens, so no mapping work runs inside it.
     */
    suspend fun insertWishes(wishes: List<Wish>) = withContext(AppDispatchers.io) {
        val thumbnails = wishes.map { it.mediaThumbnail.toEntity() }

        databaseInstance.transaction {
            thumbnails.forEach { thumb ->
                databaseInstance.mediaThumbnailQueries.insert(thumb)
            }

            wishes.forEach { wish ->
                databaseInstance.wishQueries.upsert(
                    tmdbId = wish.tmdbId,
                    wishedByDisplayName = wish.wishedByDisplayName,
                    wishedByUsername = wish.wishedByUsername,
                    wishDate = wish.wishDate,
                    wishType = wish.wishType,
                    wishState = wish.wishState,
                    deleted = wish.deleted,
                    doneDate = wish.doneDate,
                    mediaThumbnailGuid = wish.mediaThumbnail.tmdbId,
                    otherInterestedUsers = wish.otherInterestedUsers,
                    guid = wish.guid,
                )
            }
        }
    }

    suspend fun deleteWish(guid: String) = withContext(AppDispatchers.io) {
        databaseInstance.wishQueries.deleteByGuid(guid)
    }


    /**
     * asFlow emits on each change notification, mapToList runs the query on the IO dispatcher, and
     * mapLatest cancels a conversion still in progress when a newer result arrives. count and
     * offset are widened to Long because the generated query takes Long; the SQL decides which
     * rows they select.
     */
    fun getByStatePaged(state: DownloadStatus, count: Int, offset: Int): Flow<List<Wish>> {
        return databaseInstance.wishQueries
            .selectAllByStatePaged(state, count.toLong(), offset.toLong())
            .asFlow()
            .mapToList(AppDispatchers.io)
            .mapLatest { page -> page.map { it.wishFromEntity() } }.flowOn(AppDispatchers.io)
    }


    /**
     * Same pipeline as getByStatePaged, but with map, so each emitted page is fully converted even
     * when a newer result is already waiting.
     */
    fun getAllByUsernamePaged(username: String, count: Int, offset: Int): Flow<List<Wish>> {
        return databaseInstance.wishQueries
            .selectAllFromUserPaged(username, count.toLong(), offset.toLong())
            .asFlow()
            .mapToList(AppDispatchers.io)
            .map { page -> page.map { it.wishFromEntity() } }.flowOn(AppDispatchers.io)
    }

    /**
     * Applies both the username and the state filter; the arguments go to the generated query in
     * its own parameter order, username first, then state, then count and offset.
     */
    fun getAllFromUserWithStatePaged(
        username: String,
        wishState: DownloadStatus,
        count: Int,
        offset: Int
    ): Flow<List<Wish>> {
        return databaseInstance.wishQueries
            .selectAllFromUserWithStatePaged(
                username,
                wishState,
                count.toLong(),
                offset.toLong()
            )
            .asFlow()
            .mapToList(AppDispatchers.io)
            .map { page -> page.map { it.wishFromEntity() } }.flowOn(AppDispatchers.io)
    }

    /**
     * Unfiltered paging; like getByStatePaged, it uses mapLatest, so only the newest result is
     * converted.
     */
    fun getAllPaged(count: Int, offset: Int): Flow<List<Wish>> =
        databaseInstance.wishQueries
            .selectAllPaged(count.toLong(), offset.toLong())
            .asFlow()
            .mapToList(AppDispatchers.io)
            .mapLatest { page -> page.map { it.wishFromEntity() } }.flowOn(AppDispatchers.io)

    /**
     * executeAsOneOrNull gives null when no row has this guid and throws if more than one does; a
     * row lacking thumbnail data makes wishFromEntity throw.
     */
    suspend fun getByGuid(guid: String): Wish? =
        withContext(AppDispatchers.io) {
            databaseInstance.wishQueries
                .selectById(guid)
                .executeAsOneOrNull()
                ?.wishFromEntity()

        }


    /**
     * Every listed guid gets the same state in a single statement.
     */
    suspend fun changeState(guids: List<String>, state: DownloadStatus) =
        withContext(AppDispatchers.io) {
            databaseInstance.wishQueries.updateWishState(state, guids)
        }


    suspend fun setDeleted(guid: String, deleted: Boolean) = withContext(AppDispatchers.io) {
        // The flag comes before the guid here, the reverse of this method's signature, to match
        // the generated query's parameter order.
        databaseInstance.wishQueries.setDeleted(deleted, guid)
    }
}

/**
 * Every thumbnail column in WishView is nullable, so a wish whose thumbnail data is missing fails
 * with IllegalArgumentException rather than producing a partial Wish; only posterPath may stay
 * null. Inside a paged Flow, this exception ends the collection.
 */
private fun WishView.wishFromEntity(): Wish =
    Wish(
        guid = guid,
        tmdbId = tmdbId,
        wishedByDisplayName = wishedByDisplayName,
        wishedByUsername = wishedByUsername,
        wishDate = wishDate,
        wishType = wishType,
        wishState = wishState,
        deleted = deleted,
        doneDate = doneDate,
        mediaThumbnail = MediaThumbnail(
            tmdbId = mediaThumbnailEntity_tmdbId
                ?: throw IllegalArgumentException("MediaThumbnail tmdbId cannot be null"),
            title = mediaThumbnailEntity_title
                ?: throw IllegalArgumentException("MediaThumbnail title cannot be null"),
            isOnline = mediaThumbnailEntity_isOnline
                ?: throw IllegalArgumentException("MediaThumbnail isOnline cannot be null"),
            mediaType = mediaThumbnailEntity_mediaType
                ?: throw IllegalArgumentException("MediaThumbnail mediaType cannot be null"),
            releaseDate = mediaThumbnailEntity_releaseDate
                ?: throw IllegalArgumentException("MediaThumbnail releaseDate cannot be null"),
            posterPath = mediaThumbnailEntity_posterPath
        ),
        otherInterestedUsers = otherInterestedUsers
    )

/**
 * Copies the thumbnail field by field; its tmdbId is also what the upserts store as
 * mediaThumbnailGuid.
 */
private fun MediaThumbnail.toEntity(): MediaThumbnailEntity =
    MediaThumbnailEntity(
        tmdbId = tmdbId,
        title = title,
        mediaType = mediaType,
        isOnline = isOnline,
        releaseDate = releaseDate,
        posterPath = posterPath
    )
