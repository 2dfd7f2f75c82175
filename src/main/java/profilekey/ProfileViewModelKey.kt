package profilekey

/** The view model key the component lists: the class name of the view model it builds. */
object ProfileViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.profile.viewmodel.ProfileAndroidViewModel"
}
