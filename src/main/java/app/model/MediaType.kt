/*
 * Five media kinds; the empty companion object allows companion extension functions.
 */
package app.model

enum class MediaType {
    MOVIE,
    SERIES,
    SEASON,
    EPISODE,
    PERSON,
    ;

    companion object
}
