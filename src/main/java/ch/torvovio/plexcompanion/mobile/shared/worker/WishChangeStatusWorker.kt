package ch.torvovio.plexcompanion.mobile.shared.worker

import android.content.Context
import androidx.work.WorkerParameters
import api.WishApi
import kotlinx.serialization.decodeFromString
import app.pridevan.repository.WishRepository
import serialization.defaultJson as json
import worker.WishChangeStatusWorkerExecutor
import worker.WorkerInputStore

class WishChangeStatusWorker(
    applicationContext: Context,
    private val workerParams: WorkerParameters,
    private val workerInputStore: WorkerInputStore,
    private val wishRepository: WishRepository,
    private val wishApi: WishApi,
) : Worker(applicationContext, workerParams) {

    // The syncId of the WorkManager needs to correspond to the key of the worker params or the input data here will be null
    override suspend fun performSync() {
        // The WorkManager request id is the key under which this worker's arguments were stored.
        val syncId = workerParams.id.toString()

        // Arguments are stored as JSON under "worker_params_" plus the id.
        val serializedArgs = workerInputStore.preferenceStore.getString("worker_params_" + syncId, null)
        // A missing or undecodable entry throws here, and Worker.doWork then turns that into a
        // failure result.
        val args = requireNotNull(
            serializedArgs?.let { json.decodeFromString<WorkerParams.WishChangeStatusWorkerParams>(it) }
        )
        workerInputStore.clearParam(syncId)

        WishChangeStatusWorkerExecutor.execute(args.wishGuids, args.newState, wishRepository, wishApi)
    }
}
