/*
 * Keeps a local wish table in step with a remote wish service and queues background work for state
 * changes. The observe methods return Flows taken straight from the database's wish queries, paged
 * by count and offset. fetchWishes pulls only the wishes changed since a timestamp held in the
 * preference store, writes them locally, and only then moves that timestamp forward. The other
 * write methods touch both the database and the API, each in its own order and with its own
 * handling of failure. changeState hands the remote side to a WorkManager job whose input is saved
 * in the worker input store's preference store under the work request id.
 */
package app.pridevan.repository

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import api.WishApi
import app.database.AppDatabase
import app.model.DownloadStatus
import app.model.MediaType
import app.model.PreferenceType
import app.model.Result
import app.model.castFailure
import app.model.isFailure
import app.model.isSuccess
import app.prefs.PreferenceStore
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish
import ch.torvovio.plexcompanion.mobile.shared.worker.WishChangeStatusWorker
import ch.torvovio.plexcompanion.mobile.shared.worker.WorkerParams
import debug.DebugFlags
import serialization.defaultJson
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import app.logging.Log
import app.time.currentInstant
import java.util.UUID
import kotlin.reflect.KClass
import worker.WorkerInputStore

/**
 * Holds no mutable state of its own: wishes live in the database, the fetch mark lives in
 * preferenceStore, and worker input lives in workerInputStore's preference store.
 */
class WishRepository(
    private val userRepository: UserRepository,
    private val mediaThumbnailRepository: MediaThumbnailRepository,
    private val wishApi: WishApi,
    private val database: AppDatabase,
    private val workerInputStore: WorkerInputStore,
    private val preferenceStore: PreferenceStore,
) {

    /** Observe wishes for a given username */
    fun observeWishesByUsername(
        username: String,
        count: Int,
        offset: Int
    ): Flow<List<Wish>> = database.wishQueries.getAllByUsernamePaged(
        username = username,
        count = count,
        offset = offset
    )

    /**
     * The username, state, count and offset are passed through unchanged to the paged query, so
     * paging rules are those of getAllFromUserWithStatePaged.
     */
    fun observeWishesByUsernameAndState(
        username: String,
        wishState: DownloadStatus,
        count: Int,
        offset: Int
    ): Flow<List<Wish>> = database.wishQueries.getAllFromUserWithStatePaged(
        username = username,
        wishState = wishState,
        count = count,
        offset = offset
    )

    /**
     * Same paging as the other observe methods, but with no filter on user or state.
     */
    fun observeAllWishes(
        count: Int,
        offset: Int
    ): Flow<List<Wish>> = database.wishQueries.getAllPaged(
        count = count,
        offset = offset
    )

    /** Observe all wishes with a given status */
    fun observeWishesByState(
        wishState: DownloadStatus,
        count: Int,
        offset: Int
    ): Flow<List<Wish>> = database.wishQueries.getByStatePaged(
        state = wishState,
        count = count,
        offset = offset
    )

    /**
     * Delta sync. The current time is taken before the request, so a wish changed while the
     * request is running is dated after the saved mark and is fetched again next time, not lost.
     * On failure the failure is returned recast and the mark is left as it was, so the next call
     * retries from the same point.
     */
    suspend fun fetchWishes(): Result<Unit> {
        val currentTime = currentInstant()
        // The same key is used for the read and for the write below; changing it in only one place
        // would make every call pass null, as on a first run.
        val lastFetchKey = "api_delta_time_wish_getAll"

        // Read the last fetch time as a String from the preference store
        val lastFetchClazz: KClass<*> = String::class
        // lastFetchClazz is fixed to String::class, so only the getString branch runs, and a key
        // that was never written gives null.
        val lastFetchTime: String? = when (lastFetchClazz) {
            Int::class -> throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
            Float::class -> throw NullPointerException("null cannot be cast to non-null type kotlin.Float")
            Long::class -> throw NullPointerException("null cannot be cast to non-null type kotlin.Long")
            Boolean::class -> throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
            String::class -> preferenceStore.getString(lastFetchKey, null)
            Set::class -> preferenceStore.getStringSet(lastFetchKey, null) as String?
            else -> {
                if (DebugFlags.isDebug()) {
                    throw IllegalStateException("Unsupported type requested")
                }
                if (Log.loggerCount > 0) {
                    Log.w(null, "Unsupported type requested! Returning default value...")
                }
                null
            }
        }

        // A stored mark must be text that Instant.parse accepts, as written by Instant.toString
        // below; anything else makes parse throw, and nothing here catches it.
        val result = wishApi.getWishesSince(lastFetchTime?.let { Instant.parse(it) })
        when (result) {
            is Result.Failure -> return result.castFailure()
            is Result.Success -> database.wishQueries.insertWishes(result.value)
        }

        //save preference only on success
        val value: String? = currentTime.toString()
        if (value == null) {
            if (DebugFlags.isDebug()) {
                throw IllegalArgumentException("$value cannot be null when storing in shared preferences!")
            }
            if (Log.loggerCount > 0) {
                Log.w(null, "$value cannot be null when storing in shared preferences! No op...")
            }
        }
        // clazz is fixed to String::class, so only putString runs, storing the Instant taken at
        // the start of the call as text.
        val clazz: KClass<*> = String::class
        when (clazz) {
            Int::class -> preferenceStore.putInt(lastFetchKey, value as Int)
            Float::class -> preferenceStore.putFloat(lastFetchKey, value as Float)
            Long::class -> preferenceStore.putLong(lastFetchKey, value as Long)
            Boolean::class -> preferenceStore.putBoolean(lastFetchKey, value as Boolean)
            String::class -> preferenceStore.putString(lastFetchKey, value as String)
            Set::class -> preferenceStore.putStringSet(lastFetchKey, value as Set<String>)
            else -> {
                if (DebugFlags.isDebug()) {
                    throw IllegalArgumentException(
                        "$value cannot be stored in shared preferences! Unsupported class. " +
                                "No op..."
                    )
                }
                if (Log.loggerCount > 0) {
                    Log.w(
                        null,
                        "$value cannot be stored in shared preferences! Unsupported class. No op..."
                    )
                }
            }
        }
        // Success carries no data; callers read the new rows through the observe Flows.
        return Result.success(Unit)
    }

    /**
     * The local row changes first, so observers see the new state at once, while the remote update
     * waits for WishChangeStatusWorker. Because guids is a Set, the same guid cannot be sent
     * twice.
     */
    suspend fun changeState(guids: Set<String>, newState: DownloadStatus) {
        val guidList = guids.toList()
        database.wishQueries.changeState(guidList, newState)

        val workerClass = WishChangeStatusWorker::class
        val wishChangeStatusWorkerParams = WorkerParams.WishChangeStatusWorkerParams(
            wishGuids = guids,
            newState = newState
        )

        // If the expedited quota is used up, the request runs as ordinary work rather than being
        // dropped; the tag uses the same string as the unique work name below.
        val wishChangeStatusWorker =
            OneTimeWorkRequest.Builder(workerClass.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(workerInputStore.constraints)
                .addTag("${workerInputStore.qualifiedName(workerClass)}_oneTime")
                .build()

        // Persist the worker parameters under the work request id
        val workerPreferenceStore = workerInputStore.preferenceStore
        // The key is tied to this request's id so the worker can find its own input; it is written
        // before enqueueing so the input is already there when the worker starts.
        val key = "worker_params_${wishChangeStatusWorker.id}"
        val value: String? =
            defaultJson.encodeToString<WorkerParams.WishChangeStatusWorkerParams>(
                value = wishChangeStatusWorkerParams
            )

        if (value == null) {
            if (DebugFlags.isDebug()) {
                throw IllegalArgumentException("$value cannot be null when storing in shared preferences!")
            }
            if (Log.loggerCount > 0) {
                Log.w(null, "$value cannot be null when storing in shared preferences! No op...")
            }
        }
        val clazz: KClass<*> = String::class
        when (clazz) {
            Int::class -> workerPreferenceStore.putInt(key, value as Int)
            Float::class -> workerPreferenceStore.putFloat(key, value as Float)
            Long::class -> workerPreferenceStore.putLong(key, value as Long)
            Boolean::class -> workerPreferenceStore.putBoolean(key, value as Boolean)
            String::class -> workerPreferenceStore.putString(key, value as String)
            Set::class -> workerPreferenceStore.putStringSet(key, value as Set<String>)
            else -> {
                if (DebugFlags.isDebug()) {
                    throw IllegalArgumentException(
                        "$value cannot be stored in shared preferences! Unsupported class. " +
                                "No op..."
                    )
                }
                if (Log.loggerCount > 0) {
                    Log.w(
                        null,
                        "$value cannot be stored in shared preferences! Unsupported class. No op..."
                    )
                }
            }
        }

        // A change still pending is kept: this one runs after it.
        WorkManager
            .getInstance(workerInputStore.context)
            .enqueueUniqueWork(
                "${workerInputStore.qualifiedName(workerClass)}_oneTime",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                wishChangeStatusWorker
            )
    }

    /** Place a new wish */
    suspend fun placeWish(
        mediaDetail: MediaDetail,
        wishType: PreferenceType,
        mediaType: MediaType,
    ): Result<MediaDetail> {
        // With no current user this throws IllegalArgumentException instead of returning a failure
        // Result.
        val profile = requireNotNull(userRepository.getCurrentUser()) {
            "Current user cannot be null at this stage"
        }
        // The guid is made on the device, so the local row and the copy sent to the API share the
        // same identifier.
        val guid = UUID.randomUUID().toString()

        val wish = Wish(
            guid = guid,
            tmdbId = mediaDetail.tmdbId,
            wishedByDisplayName = profile.displayName,
            wishedByUsername = profile.username,
            wishDate = currentInstant(),
            wishType = wishType,
            wishState = DownloadStatus.PENDING,
            doneDate = null,
            deleted = false,
            otherInterestedUsers = emptySet(),
            mediaThumbnail = mediaThumbnailRepository.getOrCreateMediaThumbnail(mediaDetail, mediaType),
        )
        // The wish is stored as PENDING before the network call so it shows up at once; if putWish
        // fails the row is deleted, and the API result is returned unchanged either way.
        database.wishQueries.insertOrUpdateWish(wish)
        val result = wishApi.putWish(wish)
        if (result.isFailure()) {
            database.wishQueries.deleteWish(wish.guid)
        }
        return result
    }

    /**
     * The local row is only flagged as deleted and never removed, and this happens whether or not
     * the API call succeeded.
     */
    suspend fun deleteWish(guid: String): Result<MediaDetail> {
        return wishApi.deleteWish(guid).also {
            // On success or failure, set isDeleted to true
            database.wishQueries.setDeleted(guid, true )
        }
    }

    /**
     * The API is called first and the local row is updated only on success. If the guid is not in
     * the database, a failure is returned and the API is never called. Since the users are held in
     * a Set, adding a name that is already present leaves the set the same.
     */
    suspend fun addInterest(
        wishGuid: String,
        username: String
    ): Result<MediaDetail> {
        val wish = database.wishQueries.getByGuid(wishGuid)
            ?: return Result.failure(IllegalStateException("Got no wish to state interest in"))
        return wishApi.putInterest(wish).also {
            if (it.isSuccess()) {
                val newInterestedUsers = wish.otherInterestedUsers.toMutableSet()
                newInterestedUsers.add(username)
                val updatedWish = wish.copy(
                    otherInterestedUsers = newInterestedUsers
                )
                database.wishQueries.insertOrUpdateWish(updatedWish)
            }
        }
    }

    /**
     * Works the same way as addInterest. Removing a name that is not in the set leaves the set
     * unchanged, but the row is still written again after a successful call.
     */
    suspend fun removeInterest(
        wishGuid: String,
        username: String
    ): Result<MediaDetail> {
        val wish = database.wishQueries.getByGuid(wishGuid)
            ?: return Result.failure(IllegalStateException("Got no wish to remove interest from"))
        return wishApi.removeInterest(wish).also {
            if (it.isSuccess()) {
                val newInterestedUsers = wish.otherInterestedUsers.toMutableSet()
                newInterestedUsers.remove(username)
                val updatedWish = wish.copy(
                    otherInterestedUsers = newInterestedUsers
                )
                database.wishQueries.insertOrUpdateWish(updatedWish)
            }
        }
    }
}
