/*
 * Holds one media thumbnail row, plus a nested holder for the column adapters that map MediaType
 * and LocalDate to and from stored strings.
 */
package app.database

import app.cash.sqldelight.ColumnAdapter
import app.model.MediaType
import kotlinx.datetime.LocalDate

data class MediaThumbnailEntity constructor(
    val tmdbId: String,
    val title: String,
    val isOnline: Boolean,
    val mediaType: MediaType,
    val releaseDate: LocalDate,
    val posterPath: String?,
) {
    class MediaThumbnailEntityAdapter constructor(
        val mediaTypeAdapter: ColumnAdapter<MediaType, String>,
        val releaseDateAdapter: ColumnAdapter<LocalDate, String>,
    )
}
