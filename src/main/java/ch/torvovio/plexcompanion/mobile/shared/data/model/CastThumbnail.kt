/*
 * Serializable cast entry whose character name and poster path may be omitted when decoded,
 * leaving them null.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CastThumbnail(
    val tmdbId: String,
    val charName: String? = null,
    val castName: String,
    val posterPath: String? = null,
)
