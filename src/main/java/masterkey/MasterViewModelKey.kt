package masterkey

/** The view model key the component lists: the class name of the view model it builds. */
object MasterViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.master.viewmodel.MasterAndroidViewModel"
}
