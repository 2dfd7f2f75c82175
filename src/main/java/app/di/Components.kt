/*
 * Declares one abstract component base per Hilt scope used here: application, activity-retained,
 * activity, view model and service. The application component injects the application object and
 * hands out builders for the retained and service components. Each retained component in turn
 * builds activity components. The activity component injects MainActivity and is also the entry
 * point through which Hilt's view model factory gets its view model keys and the view model
 * component builder. The service component injects the messaging service.
 */
package app.di

import ch.torvovio.plexcompanion.mobile.android.ApplicationBase
import ch.torvovio.plexcompanion.mobile.android.ui.activity.MainActivity
import ch.torvovio.plexcompanion.mobile.shared.notification.FirebaseMessagingService
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The component bases that DaggerApplicationComponent implements: one per Hilt scope of the app. */
abstract class ApplicationComponent : GeneratedComponent {
    /**
     * Members injection for the application object: fills its injected fields from this
     * component's bindings.
     */
    abstract fun injectApplication(applicationBase: ApplicationBase)
    /**
     * Builds the component that outlives configuration changes of an activity; activity components
     * are built from it in turn.
     */
    abstract fun retainedComponentBuilder(): ActivityRetainedComponentBuilder
    abstract fun serviceComponentBuilder(): ServiceComponentBuilder
}

abstract class ActivityRetainedComponent : dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent {
    /**
     * The lifecycle of this retained scope, on which listeners for its clearing can be registered.
     */
    abstract fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle
    abstract fun activityComponentBuilder(): ActivityComponentBuilder
}

/**
 * Besides injecting the activity, this scope serves as the entry points Hilt's default view model
 * factories look up, so hiltViewModel() works in the activity's composables.
 */
abstract class ActivityComponent : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    abstract fun injectMainActivity(mainActivity: MainActivity)
    abstract fun getHiltViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory
    /**
     * Forwards to the abstract getter, so the single generated factory satisfies both entry point
     * interfaces.
     */
    override fun getHiltInternalFactoryFactory() = getHiltViewModelFactory()
    /**
     * Class names of the view models Hilt may build, such as the one AdminViewModelKey provides.
     */
    abstract override fun getViewModelKeys(): Set<String>
    abstract override fun getViewModelComponentBuilder(): ViewModelComponentBuilder
}

/**
 * The scope created per view model; its entry point supplies the view model providers the Hilt
 * factory draws on.
 */
abstract class ViewModelComponent : dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint

abstract class ServiceComponent : dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    abstract fun injectFirebaseMessagingService(firebaseMessagingService: FirebaseMessagingService)
}
