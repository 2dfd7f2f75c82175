/*
 * Topic names sent to Firebase Messaging, taken from each constant's name.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

enum class NotificationTopic {
    NEW_WISH,
    WISH_UPDATE_SILENT,
    SUBSCRIPTION,
}
