/*
 * Carries one incoming notification's type, localization keys, args and optional navigation string
 * to the dispatcher.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

/**
 * handled is a var in the primary constructor, so changing it alters the instance's equals and
 * hashCode.
 */
data class NotificationData(
    val type: NotificationType,
    val titleKey: String? = null,
    val bodyKey: String? = null,
    val titleArgs: List<String> = emptyList(),
    val bodyArgs: List<String> = emptyList(),
    val navigationData: String? = null,
    var handled: Boolean = false
)
