/*
 * Message kinds NotificationDispatcher routes; _SILENT and password-reset kinds trigger a sync
 * rather than a visible notification.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

enum class NotificationType {
    STATUS_UPDATE,
    NEW_WISH,
    WISH_UPDATE_SILENT,
    SUBSCRIPTION,
    UPDATE_NOT_DONE,
    NEW_USER,
    NEW_USER_SILENT,
    USER_STATE_CHANGE,
    USER_STATE_CHANGE_SILENT,
    NEW_PASSWORD_RESET_REQUEST,
    PASSWORD_RESET_REQUEST_APPROVED,
}
