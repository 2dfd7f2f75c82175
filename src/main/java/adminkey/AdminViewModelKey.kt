package adminkey

/** The view model key the component lists: the class name of the view model it builds. */
object AdminViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.admin.viewmodel.AdminAndroidViewModel"
}
