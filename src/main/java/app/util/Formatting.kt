package app.util

import app.i18n.StringResources
import app.model.MediaType
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The localized name of a media type. */
fun mediaTypeLabel(mediaType: MediaType): String = StringResources.getString(
    when (mediaType) {
        MediaType.MOVIE -> "mediaTypeMovie"
        MediaType.SERIES -> "mediaTypeSeries"
        MediaType.SEASON -> "mediaTypeSeason"
        MediaType.EPISODE -> "mediaTypeEpisode"
        MediaType.PERSON -> "mediaTypePerson"
    }
)

/** The local calendar date of a request, in the locale's short style. */
fun formatRequestDate(date: Instant): String =
    date.toLocalDateTime(TimeZone.currentSystemDefault()).date.toJavaLocalDate()
        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
