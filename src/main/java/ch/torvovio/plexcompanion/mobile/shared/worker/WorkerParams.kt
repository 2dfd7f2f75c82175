package ch.torvovio.plexcompanion.mobile.shared.worker

import app.model.DownloadStatus
import kotlinx.serialization.Serializable

/** Parameters handed to a worker through the preference store, as JSON under "worker_params_<request id>". */
object WorkerParams {
    @Serializable
    data class WishChangeStatusWorkerParams(
        val wishGuids: Set<String>,
        val newState: DownloadStatus,
    )
}
