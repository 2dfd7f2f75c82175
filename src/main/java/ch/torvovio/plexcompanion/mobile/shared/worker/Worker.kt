/*
 * Base class for the app's coroutine workers: subclasses implement only performSync, and doWork
 * turns its outcome into a WorkManager result. It also supplies the foreground notification that
 * WorkManager asks for when the work must run in the foreground, such as expedited work.
 */
package ch.torvovio.plexcompanion.mobile.shared.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import ch.torvovio.plexcompanion.R
import timber.log.Timber
import java.util.concurrent.CancellationException

abstract class Worker(
    applicationContext: Context,
    androidWorkerParams: WorkerParameters,
) : CoroutineWorker(applicationContext, androidWorkerParams) {

    /**
     * Every exception, cancellation included, yields failure, which WorkManager does not retry;
     * logging happens only when a Timber tree is planted.
     */
    override suspend fun doWork(): Result = try {
        performSync()
        Result.success()
    } catch (e: CancellationException) {
        if (Timber.treeCount > 0) {
            Timber.w(e, "Work cancelled:")
        }
        Result.failure()
    } catch (e: Throwable) {
        if (Timber.treeCount > 0) {
            Timber.w(e, "Work failed with error:")
        }
        Result.failure()
    }

    protected abstract suspend fun performSync()

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Gives one channel per concrete subclass, e.g. an id ending in
        // SyncWorker_notificationChannel.
        val channelId = this::class.java.name + "_notificationChannel"
        val name = "PlexCompanion NotificationChannel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(channelId, name, importance)

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("PlexCompanion Sync")
            .setContentText("Syncing...")
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // The notification id comes from the hash of the work request's UUID string, so separate
        // requests usually get separate notifications.
        return ForegroundInfo(id.toString().hashCode(), notification)
    }
}
