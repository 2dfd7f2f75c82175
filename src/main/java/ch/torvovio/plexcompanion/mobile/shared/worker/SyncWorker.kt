/*
 * Runs the shared sync executor against the injected repository; result mapping and the foreground
 * notification come from the Worker base class.
 */
package ch.torvovio.plexcompanion.mobile.shared.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.pridevan.repository.SyncRepository
import worker.SyncWorkerExecutor

class SyncWorker(
    applicationContext: Context,
    workerParams: WorkerParameters,
    private val syncRepository: SyncRepository,
) : Worker(applicationContext, workerParams) {

    override suspend fun performSync() {
        SyncWorkerExecutor.execute(syncRepository)
    }
}
