package homekey

/** The view model key the component lists: the class name of the view model it builds. */
object HomeViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.home.viewmodel.HomeAndroidViewModel"
}
