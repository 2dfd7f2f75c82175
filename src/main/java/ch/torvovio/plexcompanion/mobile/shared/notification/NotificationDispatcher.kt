/*
 * Routes incoming push messages by type. Visible types are pushed into a state flow, and a
 * process-wide collector turns each one into a system notification. Silent types enqueue a
 * one-time SyncWorker run through WorkManager instead. The collector starts at construction, so
 * notifications can be dispatched as soon as an instance exists. The WorkerInputStore supplies the
 * context, work constraints and work names used by both paths, and the topic methods wrap Firebase
 * Messaging subscriptions, including per-title topics.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.i18n.StringResources
import app.logging.Log
import ch.torvovio.plexcompanion.R
import ch.torvovio.plexcompanion.mobile.android.ui.activity.MainActivity
import ch.torvovio.plexcompanion.mobile.shared.worker.SyncWorker
import com.google.firebase.messaging.FirebaseMessaging
import dispatchers.AppDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import worker.WorkerInputStore

class NotificationDispatcher(
    private val workerInputStore: WorkerInputStore
) {

    /**
     * Holds one value at a time and starts at null, which filterNotNull drops; like any StateFlow,
     * it does not deliver a value equal to the one it already holds.
     */
    private val pendingNotifications = MutableStateFlow<NotificationData?>(null)

    // Only notifications that are not handled yet are passed on
    private val notificationFlow: Flow<NotificationData> =
        pendingNotifications.filterNotNull().filter { it.handled.not() }

    init {
        // Shows each pending notification as a system notification and marks it handled.
        GlobalScope.launch(AppDispatchers.main) {
            // The collection never completes, so it lasts for the process; a failure to show is
            // only logged, and the item is marked handled either way, which the filter above then
            // uses to skip it.
            notificationFlow.collect { notificationData ->
                runCatching { showNotification(notificationData) }
                    .onFailure { Log.e(it) { "Could not show notification: $notificationData" } }
                notificationData.handled = true
            }
        }
    }

    /**
     * Title and body are the app's strings under the message's localization keys, filled with its
     * args; a tap opens MainActivity with the navigation data.
     */
    private fun showNotification(notificationData: NotificationData) {
        val context = workerInputStore.context
        val channelId = this::class.java.name + "_notificationChannel"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not reset its settings, so repeating
        // this on every call keeps the channel as it is.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )

        // Each notification gets its own id, and so its own PendingIntent with its own extra.
        val notificationId = notificationData.hashCode()
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("navigation_data", notificationData.navigationData)
        // Two notifications with equal hash codes share one id, so the later one replaces the
        // earlier in the shade, and FLAG_UPDATE_CURRENT replaces the earlier PendingIntent's
        // extra.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A null title or body key leaves that text unset; the args are spread into the format
        // call in list order.
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(notificationData.titleKey?.let { StringResources.getString(it, *notificationData.titleArgs.toTypedArray()) })
            .setContentText(notificationData.bodyKey?.let { StringResources.getString(it, *notificationData.bodyArgs.toTypedArray()) })
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Calling notify with an id already on screen updates that notification instead of adding
        // another.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * NEW_WISH follows the admin flag, but WISH_UPDATE_SILENT is subscribed to either way.
     */
    fun updateWishTopics(isAdmin: Boolean) {
        if (isAdmin) {
            subscribeToTopic(NotificationTopic.NEW_WISH)
        } else {
            unsubscribeFromTopic(NotificationTopic.NEW_WISH)
        }
        subscribeToTopic(NotificationTopic.WISH_UPDATE_SILENT)
    }

    /**
     * Every NotificationType appears in exactly one of the two branches below.
     */
    fun dispatchNotification(notificationData: NotificationData) {
        when (notificationData.type) {
            // tryEmit on a MutableStateFlow always succeeds, because it replaces the held value.
            NotificationType.STATUS_UPDATE,
            NotificationType.NEW_WISH,
            NotificationType.SUBSCRIPTION,
            NotificationType.UPDATE_NOT_DONE,
            NotificationType.NEW_USER,
            NotificationType.USER_STATE_CHANGE,
                -> pendingNotifications.tryEmit(notificationData)

            NotificationType.WISH_UPDATE_SILENT,
            NotificationType.NEW_USER_SILENT,
            NotificationType.USER_STATE_CHANGE_SILENT,
            NotificationType.NEW_PASSWORD_RESET_REQUEST,
            NotificationType.PASSWORD_RESET_REQUEST_APPROVED,
                -> {
                val workerClass = SyncWorker::class
                // The work runs expedited while quota allows and as ordinary work otherwise;
                // expedited work on older Android versions needs the foreground info that Worker
                // supplies.
                val workRequest = OneTimeWorkRequest.Builder(workerClass.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(workerInputStore.constraints)
                    .addTag(workerInputStore.qualifiedName(workerClass) + "_oneTime")
                    .build()
                // Same unique name with REPLACE: a new silent message cancels any queued or
                // running one-time sync and starts this request instead, so a burst collapses into
                // one run.
                WorkManager.getInstance(workerInputStore.context).enqueueUniqueWork(
                    workerInputStore.qualifiedName(workerClass) + "_oneTime",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
                workRequest.id.toString()
            }
        }
    }

    /**
     * The Firebase task is not awaited here, so the subscription change applies asynchronously.
     */
    fun subscribeToTopic(notificationTopic: NotificationTopic) {
        FirebaseMessaging.getInstance().subscribeToTopic(notificationTopic.name)
    }

    /**
     * Builds a per-title topic name, e.g. tmdbId "603" gives "SUBSCRIPTION_603";
     * unsubscribeFromTitle builds the same name.
     */
    fun subscribeToTitle(tmdbId: String) {
        FirebaseMessaging.getInstance().subscribeToTopic("SUBSCRIPTION_${tmdbId}")
    }

    fun unsubscribeFromTopic(notificationTopic: NotificationTopic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(notificationTopic.name)
    }

    fun unsubscribeFromTitle(tmdbId: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("SUBSCRIPTION_${tmdbId}")
    }
}
