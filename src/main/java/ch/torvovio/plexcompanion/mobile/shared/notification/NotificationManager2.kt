package ch.torvovio.plexcompanion.mobile.shared.notification

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import ch.torvovio.plexcompanion.mobile.shared.worker.SyncWorker
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import worker.WorkerInputStore

/**
 * Routes incoming notifications: visible types go to a pending state flow, silent types start a
 * one-time background sync.
 */
class NotificationManager2(
    private val workerManager: WorkerInputStore
) {

    /**
     * Holds only the latest notification. A new emit replaces any value not yet collected, and an
     * equal value is not emitted again.
     */
    private val pendingNotifications = MutableStateFlow<NotificationData?>(null)

    // Only notifications that are not handled yet are passed on
    private val notificationFlow: Flow<NotificationData> =
        pendingNotifications.filterNotNull().filter { it.handled.not() }

    /**
     * NEW_WISH follows the registration flag, but WISH_UPDATE_SILENT is subscribed to either way.
     */
    fun updateWishTopics(tmdbRegistered: Boolean) {
        if (tmdbRegistered) {
            subscribeToTopic(NotificationTopic.NEW_WISH)
        } else {
            unsubscribeFromTopic(NotificationTopic.NEW_WISH)
        }
        subscribeToTopic(NotificationTopic.WISH_UPDATE_SILENT)
    }

    fun dispatchNotification(notificationData: NotificationData) {
        when (notificationData.type) {
            NotificationType.STATUS_UPDATE,
            NotificationType.NEW_WISH,
            NotificationType.SUBSCRIPTION,
            NotificationType.UPDATE_NOT_DONE,
            NotificationType.NEW_USER,
            NotificationType.USER_STATE_CHANGE,
                -> pendingNotifications.tryEmit(notificationData)

            // Silent types show nothing. They enqueue one SyncWorker run under a fixed unique
            // name.
            NotificationType.WISH_UPDATE_SILENT,
            NotificationType.NEW_USER_SILENT,
            NotificationType.USER_STATE_CHANGE_SILENT,
            NotificationType.NEW_PASSWORD_RESET_REQUEST,
            NotificationType.PASSWORD_RESET_REQUEST_APPROVED,
                -> {
                val workerClass = SyncWorker::class
                // Runs expedited while quota allows; once quota is used up it runs as ordinary
                // work.
                val workRequest = OneTimeWorkRequest.Builder(workerClass.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(workerManager.constraints)
                    .addTag(workerManager.qualifiedName(workerClass) + "_oneTime")
                    .build()
                // REPLACE cancels a queued or running sync with the same name, so a burst of
                // silent messages leaves one pending run.
                WorkManager.getInstance(workerManager.context).enqueueUniqueWork(
                    workerManager.qualifiedName(workerClass) + "_oneTime",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
                workRequest.id.toString()
            }
        }
    }

    fun subscribeToTopic(notificationTopic: NotificationTopic) {
        FirebaseMessaging.getInstance().subscribeToTopic(notificationTopic.name)
    }

    fun subscribeToTitle(tmdbId: String) {
        // Per-title topic name; for example, tmdbId "123" gives "SUBSCRIPTION_123". It must match
        // the name built in unsubscribeFromTitle.
        FirebaseMessaging.getInstance().subscribeToTopic("SUBSCRIPTION_${tmdbId}")
    }

    fun unsubscribeFromTopic(notificationTopic: NotificationTopic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(notificationTopic.name)
    }

    fun unsubscribeFromTitle(tmdbId: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("SUBSCRIPTION_${tmdbId}")
    }
}
