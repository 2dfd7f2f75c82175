package ch.torvovio.plexcompanion.mobile.shared.data.model

import bk.DateValue
import kotlinx.serialization.Serializable
import v7.DeepLinkTarget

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
