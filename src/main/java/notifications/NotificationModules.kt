/*
 * Providers for notifications: the dispatcher is built over the WorkerInputStore, and
 * provideNotificationRepository returns a DeepLinkHandler built over the UserRepository.
 */
package notifications

import app.pridevan.repository.UserRepository
import ch.torvovio.plexcompanion.mobile.shared.notification.DeepLinkHandler
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import worker.WorkerInputStore

/** The notification providers that DaggerApplicationComponent calls. */
object NotificationDispatcherModule {
    @JvmStatic
    fun provideNotificationDispatcher(workerInputStore: WorkerInputStore) = NotificationDispatcher(workerInputStore)
}

object NotificationRepositoryModule {
    @JvmStatic
    fun provideNotificationRepository(userRepository: UserRepository) = DeepLinkHandler(userRepository)
}
