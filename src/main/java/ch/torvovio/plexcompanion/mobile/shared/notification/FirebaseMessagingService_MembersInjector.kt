/*
 * Writes the service's two dependencies into its fields, one function per field. Each call
 * overwrites whatever that field held.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import app.pridevan.repository.UserRepository

/** Sets the service's injected fields, as the component's members injector. */
object FirebaseMessagingService_MembersInjector {
    @JvmStatic
    fun injectPlexRepository(instance: FirebaseMessagingService, userRepository: UserRepository) {
        instance.userRepository = userRepository
    }

    @JvmStatic
    fun injectNotificationDispatcher(instance: FirebaseMessagingService, notificationManager: NotificationDispatcher) {
        // The dispatcher is stored in the field named notificationManager.
        instance.notificationManager = notificationManager
    }
}
