/*
 * Providers that the dependency graph calls for view models; each builds its view model directly
 * from the repositories it needs. The names don't always match the result: providePlayerService
 * returns a MainViewModel built from the user repository and the language provider.
 */
package viewmodels

import app.changepassword.ChangePasswordViewModel
import app.changepassword.LoginViewModel
import app.auth.AuthRepository
import app.home.HomeViewModel
import app.i18n.LanguageProvider
import app.master.MasterViewModel
import app.popular.PopularViewModel
import app.pridevan.repository.HomeListsRepository
import app.pridevan.repository.PasswordResetRequestRepository
import app.pridevan.repository.LibraryRepository
import app.pridevan.repository.UserRepository
import app.pridevan.repository.WishRepository
import main.MainViewModel
import wish.admin.AdminViewModel

/** The view model providers that DaggerApplicationComponent calls. */
object AdminViewModelModule {
    @JvmStatic
    fun provideAdminViewModel(wishRepository: WishRepository) = AdminViewModel(wishRepository)
}

object ChangePasswordViewModelModule {
    /**
     * The change of password works only through the password-reset repository.
     */
    @JvmStatic
    fun provideChangePasswordViewModel(passwordResetRequestRepository: PasswordResetRequestRepository) =
        ChangePasswordViewModel(passwordResetRequestRepository)
}

object HomeViewModelModule {
    @JvmStatic
    fun provideHomeViewModel(homeListsRepository: HomeListsRepository) = HomeViewModel(homeListsRepository)
}

object LoginViewModelModule {
    @JvmStatic
    fun provideLoginViewModel(authRepository: AuthRepository) = LoginViewModel(authRepository)
}

object MasterViewModelModule {
    /**
     * The master view model needs both the user repository and the password-reset repository.
     */
    @JvmStatic
    fun provideMasterViewModel(userRepository: UserRepository, passwordResetRequestRepository: PasswordResetRequestRepository) =
        MasterViewModel(userRepository, passwordResetRequestRepository)
}

object PopularViewModelModule {
    /**
     * PopularViewModel takes the wish repository before the user repository, the reverse of this
     * method's parameters, so the arguments are reordered here.
     */
    @JvmStatic
    fun providePopularViewModel(libraryRepository: LibraryRepository, userRepository: UserRepository, wishRepository: WishRepository) =
        PopularViewModel(libraryRepository, wishRepository, userRepository)
}

object PlayerServiceModule {
    @JvmStatic
    fun providePlayerService(userRepository: UserRepository, languageProvider: LanguageProvider) =
        MainViewModel(userRepository, languageProvider)
}
