package dagger.hilt.android.internal.lifecycle;

/**
 * The public wrapper Hilt writes for its package-private entry point, so that the app's activity
 * component can implement it (HiltViewModelFactory.createInternal reads the view model keys and
 * builder through it).
 */
public interface HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
