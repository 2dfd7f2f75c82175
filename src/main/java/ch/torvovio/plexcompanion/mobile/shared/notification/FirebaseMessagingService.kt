/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the app. Incoming messages with a
 * recognised type become NotificationData and go to the injected NotificationDispatcher, while
 * refreshed tokens are forwarded to UserRepository. Both dependencies are field-injected in
 * onCreate, which must run before either callback uses them.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.di.ServiceComponent
import app.pridevan.repository.UserRepository
import di.DiApplication
import com.google.firebase.messaging.FirebaseMessagingService as BaseFirebaseMessagingService

class FirebaseMessagingService : BaseFirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var notificationManager: NotificationDispatcher

    override fun onCreate() {
        // Injects the fields from the service component, as a generated Hilt service base does.
        ((application as DiApplication).generatedComponent().serviceComponentBuilder().service(this).build() as ServiceComponent)
            .injectFirebaseMessagingService(this)
        super.onCreate()
    }

    /**
     * Only messages whose data carries a "type" entry reach dispatchNotification; a type that
     * matches no NotificationType constant name exactly is ignored.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val notificationTypeString = remoteMessage.data["type"]

        notificationTypeString ?: return
        val type: NotificationType = NotificationType.values().firstOrNull { it.name == notificationTypeString } ?: return

        // Localization keys and args come from the notification part, which data-only messages
        // lack; in that case the keys stay null and the args become empty lists.
        val titleKey = remoteMessage.notification?.titleLocalizationKey
        val bodyKey = remoteMessage.notification?.bodyLocalizationKey
        val titleArgs = remoteMessage.notification?.titleLocalizationArgs?.toList().orEmpty()
        val bodyArgs = remoteMessage.notification?.bodyLocalizationArgs?.toList().orEmpty()
        // Passed through unparsed and null when the data has no navigation_data entry.
        val navigationData = remoteMessage.data["navigation_data"]

        notificationManager.dispatchNotification(
            NotificationData(
                type = type,
                titleKey = titleKey,
                bodyKey = bodyKey,
                titleArgs = titleArgs,
                bodyArgs = bodyArgs,
                navigationData = navigationData
            )
        )
    }

    override fun onNewToken(token: String) {
        // Launched in GlobalScope, independent of the service's lifecycle
        GlobalScope.launch {
            // The update keeps running even if the service is destroyed before it completes.
            userRepository.updateFirebaseNotificationToken(token)
        }
    }
}
