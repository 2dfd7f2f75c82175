package ch.torvovio.plexcompanion.mobile.android.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.ActivityRetainedComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import di.DiApplication

/**
 * The base of [MainActivity], doing what a generated Hilt activity base does: it builds the activity
 * component from the application's, injects the activity and makes the component's view model factory
 * the default one.
 */
abstract class Hilt_MainActivity : ComponentActivity(), GeneratedComponentManager<ActivityComponent> {
    private lateinit var activityComponent: ActivityComponent

    override fun generatedComponent(): ActivityComponent = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        val retainedComponent = (application as DiApplication).generatedComponent()
            .retainedComponentBuilder().build() as ActivityRetainedComponent
        activityComponent = retainedComponent.activityComponentBuilder().activity(this).build() as ActivityComponent
        activityComponent.injectMainActivity(this as MainActivity)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
