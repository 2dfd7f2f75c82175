package main

import app.i18n.LanguageHolder
import app.i18n.LanguageProvider
import app.pridevan.repository.UserRepository
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission

/**
 * Decides which part of the app the user may see: the permission screen until the permission
 * question is settled, then log in, waiting, denied or the app itself by the user's state.
 */
class MainViewModel(
    userRepository: UserRepository,
    languageProvider: LanguageProvider,
) {
    enum class AuthState {
        LOADING,
        MISSING_PERMISSIONS,
        NOT_LOGGED_IN,
        LOGGED_IN_WAITING_FOR_APPROVAL,
        LOGGED_IN_DENIED_ACCESS,
        LOGGED_IN,
    }

    private val permissionSettled = MutableStateFlow(false)

    init {
        LanguageHolder.setLanguageProvider(languageProvider)
    }

    val authState: Flow<AuthState> =
        combine(permissionSettled, userRepository.currentUserFlow) { settled, user ->
            when {
                !settled -> AuthState.MISSING_PERMISSIONS
                user == null -> AuthState.NOT_LOGGED_IN
                else -> when (user.userState) {
                    UserState.WAITING_FOR_APPROVAL -> AuthState.LOGGED_IN_WAITING_FOR_APPROVAL
                    UserState.DENIED -> AuthState.LOGGED_IN_DENIED_ACCESS
                    UserState.APPROVED -> AuthState.LOGGED_IN
                }
            }
        }

    fun submitPermission(permission: Permission) {
        permissionSettled.value = true
    }
}
