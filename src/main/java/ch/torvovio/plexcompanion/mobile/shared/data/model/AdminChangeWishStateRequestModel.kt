/*
 * Carries an admin request that sets one download status on a batch of wishes, given by their
 * GUIDs.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import app.model.DownloadStatus
import kotlinx.serialization.Serializable

@Serializable
data class AdminChangeWishStateRequestModel(
    val newState: DownloadStatus,
    val wishGuids: List<String>
)
