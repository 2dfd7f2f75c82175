package detailkey

/** The view model key the component lists: the class name of the view model it builds. */
object DetailViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.detail.viewmodel.DetailAndroidViewModel"
}
