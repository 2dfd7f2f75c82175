/*
 * Provides the item key for the similar-titles row by returning each MediaThumbnail's tmdbId.
 */
package app.detail.loaded

import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail

object SimilarItemKey : (MediaThumbnail) -> Any {
    override fun invoke(mediaThumbnail: MediaThumbnail): Any {
        return mediaThumbnail.tmdbId
    }
}
