package popularkey

/** The view model key the component lists: the class name of the view model it builds. */
object PopularViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.popular.viewmodel.PopularAndroidViewModel"
}
