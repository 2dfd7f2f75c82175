/*
 * Holds a serializable summary of one media item, identified by its tmdbId string.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import app.model.MediaType
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.datetime.serializers.LocalDateIso8601Serializer

/**
 * Only posterPath may be null; releaseDate is read and written through an ISO 8601 date
 * serializer.
 */
@Serializable
data class MediaThumbnail(
    val tmdbId: String,
    val title: String,
    val isOnline: Boolean,
    val mediaType: MediaType,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val releaseDate: LocalDate,
    val posterPath: String?
)
