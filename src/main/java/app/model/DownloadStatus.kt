/*
 * Enumerates five download states; reordering the constants changes their ordinals.
 */
package app.model

enum class DownloadStatus {
    PENDING,
    QUEUED,
    DONE,
    UNAVAILABLE,
    NOT_YET_AVAILABLE,
}
