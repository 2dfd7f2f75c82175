/*
 * Pairs a guid with a MediaThumbnail; data class equality compares both values.
 */
package app.model

import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail

data class HomeListMediaThumbnailWrapper(
    val guid: String,
    val mediaThumbnail: MediaThumbnail,
)
