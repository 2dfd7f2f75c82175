package searchkey

/** The view model key the component lists: the class name of the view model it builds. */
object SearchViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.search.viewmodel.SearchAndroidViewModel"
}
