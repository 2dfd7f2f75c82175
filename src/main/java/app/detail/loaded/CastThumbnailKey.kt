/*
 * Provides the item key for cast rows by mapping each CastThumbnail to its tmdbId.
 */
package app.detail.loaded

import ch.torvovio.plexcompanion.mobile.shared.data.model.CastThumbnail

object CastThumbnailKey : (CastThumbnail) -> Any {
    override fun invoke(castThumbnail: CastThumbnail): Any {
        return castThumbnail.tmdbId
    }
}
