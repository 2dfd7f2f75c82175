package passwordresetkey

/** The view model key the component lists: the class name of the view model it builds. */
object ChangePasswordViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.passwordreset.viewmodel.ChangePasswordAndroidViewModel"
}
