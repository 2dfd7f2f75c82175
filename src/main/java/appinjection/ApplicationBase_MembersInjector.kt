/*
 * Assigns the application's dependencies one field at a time. Each function writes its argument
 * straight into the matching field of the given ApplicationBase. Nothing checks the value, and
 * nothing ties one call to another.
 */
package appinjection

import androidx.hilt.work.HiltWorkerFactory
import app.i18n.LanguageProvider
import app.pridevan.repository.UserRepository
import ch.torvovio.plexcompanion.mobile.android.ApplicationBase
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import worker.WorkerInputStore

/** Sets the application's injected fields, as the component's members injector. */
object ApplicationBase_MembersInjector {
    @JvmStatic
    fun injectNotificationDispatcher(instance: ApplicationBase, notificationDispatcher: NotificationDispatcher) {
        instance.notificationDispatcher = notificationDispatcher
    }

    @JvmStatic
    fun injectWorkerFactory(instance: ApplicationBase, workerFactory: HiltWorkerFactory) {
        instance.workerFactory = workerFactory
    }

    @JvmStatic
    fun injectWorkerInputStore(instance: ApplicationBase, workerInputStore: WorkerInputStore) {
        instance.workerInputStore = workerInputStore
    }

    /**
     * The repository is stored in the userRepository field.
     */
    @JvmStatic
    fun injectPlexRepository(instance: ApplicationBase, userRepository: UserRepository) {
        instance.userRepository = userRepository
    }

    /**
     * The LanguageProvider is stored in the languageProvider field.
     */
    @JvmStatic
    fun injectStringResources(instance: ApplicationBase, languageProvider: LanguageProvider) {
        instance.languageProvider = languageProvider
    }
}
