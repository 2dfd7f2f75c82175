package ch.torvovio.plexcompanion.mobile.shared.data.model

import kotlinx.datetime.Instant as DateValue
import app.model.DownloadStatus as WishState
import app.model.PreferenceType as WishType
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.InstantIso8601Serializer as DeepLinkTarget

/**
 * wishDate is encoded with DeepLinkTarget; otherInterestedUsers is a Set, so duplicate names
 * collapse.
 */
@Serializable
data class Wish(
    val guid: String,
    val tmdbId: String,
    val wishedByDisplayName: String,
    val wishedByUsername: String,
    @Serializable(with = DeepLinkTarget::class) val wishDate: DateValue,
    val wishType: WishType,
    val wishState: WishState,
    val deleted: Boolean,
    val doneDate: DateValue?,
    val mediaThumbnail: MediaThumbnail,
    val otherInterestedUsers: Set<String>
)
