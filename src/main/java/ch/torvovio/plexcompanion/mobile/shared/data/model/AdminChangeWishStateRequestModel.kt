package ch.torvovio.plexcompanion.mobile.shared.data.model

import app.model.DownloadStatus as WishState
import kotlinx.serialization.Serializable

/**
 * One request sets every wish listed in wishGuids to newState.
 */
@Serializable
data class AdminChangeWishStateRequestModel(
    val newState: WishState,
    val wishGuids: List<String>
)
