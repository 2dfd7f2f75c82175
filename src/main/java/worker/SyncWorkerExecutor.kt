/*
 * Runs a repository sync on the IO dispatcher, logs each reported failure's error and then fails
 * the whole run with a FetchException.
 */
package worker

import dispatchers.AppDispatchers
import exception.FetchException
import kotlinx.coroutines.withContext
import app.logging.Log
import app.pridevan.repository.SyncRepository

object SyncWorkerExecutor {

    suspend fun execute(syncRepository: SyncRepository) {
        withContext(AppDispatchers.io) {
            val failures = syncRepository.sync()
            if (failures.isNotEmpty()) {
                failures.forEach { failure ->
                    val error = failure.error
                    // Logging is skipped when no logger is installed.
                    if (Log.loggerCount > 0) {
                        Log.d(error, "Failed to fetch some data:")
                    }
                }
                // The message embeds the whole failures collection in its string form.
                throw FetchException("Failed to fetch some data: $failures")
            }
        }
    }
}
