/*
 * Owns the application component and fixes the startup order. The component is built lazily, so
 * the first access creates it. onCreate injects the @Inject fields through it and only then gives
 * the injected LanguageProvider to LanguageHolder. WorkManager's configuration reads the injected
 * worker factory, and activities reach the component through generatedComponent().
 */
package di

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.ApplicationComponent
import app.di.DaggerApplicationComponent
import app.i18n.LanguageHolder
import app.i18n.LanguageProvider
import app.pridevan.repository.UserRepository
import ch.torvovio.plexcompanion.mobile.android.ApplicationBase
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import worker.WorkerInputStore

/**
 * Builds the application component, injects the application and gives WorkManager the Hilt worker
 * factory, as a generated Hilt application base does.
 */
abstract class DiApplication : Application(), Configuration.Provider, GeneratedComponentManager<ApplicationComponent> {
    /**
     * This and the other lateinit fields below are filled when onCreate calls injectApplication.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationDispatcher: NotificationDispatcher

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var workerInputStore: WorkerInputStore

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Lazy, so the component is built once, on first access, with this application as its context.
     * Every later call returns that same instance.
     */
    private val component: ApplicationComponent by lazy {
        DaggerApplicationComponent.newBuilder().applicationModule(ApplicationContextModule(this)).build()
    }

    override fun generatedComponent(): ApplicationComponent = component

    override fun onCreate() {
        super.onCreate()
        // Must run before the next line, which reads the injected languageProvider. The cast fails
        // if the running application isn't an ApplicationBase.
        component.injectApplication(this as ApplicationBase)
        LanguageHolder.setLanguageProvider(languageProvider)
    }

    /**
     * Reads workerFactory, so this must not be read before onCreate has injected it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
