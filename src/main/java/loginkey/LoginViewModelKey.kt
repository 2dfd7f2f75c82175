package loginkey

/** The view model key the component lists: the class name of the view model it builds. */
object LoginViewModelKey {
    @JvmStatic
    fun provide(): String = "ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.login.viewmodel.LoginAndroidViewModel"
}
