package mainkey

/** The view model key the component lists: the class name of the view model it builds. */
object MainViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.main.viewmodel.MainAndroidViewModel"
}
