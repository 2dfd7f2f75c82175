/*
 * Publishes a new download status for a set of wish ids on the IO dispatcher, and on failure
 * re-fetches wishes as a rollback before throwing.
 */
package worker

import api.WishApi
import dispatchers.AppDispatchers
import exception.FetchException
import kotlinx.coroutines.withContext
import app.logging.Log
import app.model.DownloadStatus
import app.model.Result
import app.pridevan.repository.WishRepository

object WishChangeStatusWorkerExecutor {

    suspend fun execute(
        ids: Set<String>,
        newState: DownloadStatus,
        wishRepository: WishRepository,
        wishApi: WishApi,
    ) {
        withContext(AppDispatchers.io) {
            // Any result other than Result.Failure counts as success and returns normally.
            val result = wishApi.changeWishStates(ids.toList(), newState)
            if (result is Result.Failure) {
                val reason = result.error
                if (Log.loggerCount > 0) {
                    Log.w(reason, "Could not publish wish state changes trying to rollback")
                }
                // Refetching happens before the throw, so local wishes are refreshed even though
                // the caller gets an exception.
                wishRepository.fetchWishes()
                throw FetchException("Failed to publish state changes for wished: $ids to $newState", reason)
            }
        }
    }
}
