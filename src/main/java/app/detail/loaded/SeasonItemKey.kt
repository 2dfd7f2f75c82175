/*
 * Provides the item key for the seasons row by returning each MediaThumbnail's tmdbId.
 */
package app.detail.loaded

import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail

object SeasonItemKey : (MediaThumbnail) -> Any {
    override fun invoke(mediaThumbnail: MediaThumbnail): Any {
        return mediaThumbnail.tmdbId
    }
}
