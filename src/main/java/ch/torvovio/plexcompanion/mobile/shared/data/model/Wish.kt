package ch.torvovio.plexcompanion.mobile.shared.data.model

import kotlinx.datetime.Instant
import app.model.DownloadStatus
import app.model.PreferenceType
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer

/**
 * wishDate is encoded with InstantIso8601Serializer; otherInterestedUsers is a Set, so duplicate names
 * collapse.
 */
@Serializable
data class Wish(
    val guid: String,
    val tmdbId: String,
    val wishedByDisplayName: String,
    val wishedByUsername: String,
    @Serializable(with = InstantIso8601Serializer::class) val wishDate: Instant,
    val wishType: PreferenceType,
    val wishState: DownloadStatus,
    val deleted: Boolean,
    val doneDate: Instant?,
    val mediaThumbnail: MediaThumbnail,
    val otherInterestedUsers: Set<String>
)
