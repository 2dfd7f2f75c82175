/*
 * Connects the shared main view model, user repository and deep link handler to Android UI. Auth
 * state is logged and held as a StateFlow. User role and name are copied into Compose state by a
 * coroutine started at construction. Intents and permissions are passed on to the shared code.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.main.viewmodel

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission
import app.logging.Log
import main.MainViewModel
import app.model.OneShotDataEvent
import app.model.UserRole
import app.pridevan.repository.UserRepository
import ch.torvovio.plexcompanion.mobile.shared.notification.DeepLinkHandler
import ch.torvovio.plexcompanion.mobile.shared.notification.DeepLinkTarget
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainAndroidViewModel(
    private val mainViewModel: MainViewModel,
    private val userRepository: UserRepository,
    private val deepLinkHandler: DeepLinkHandler
) : ViewModel() {
    val deepLinkEvents: StateFlow<OneShotDataEvent<DeepLinkTarget>> = deepLinkHandler.deepLinkTargetFlow

    /**
     * Eagerly shared, so the value tracks from construction onward, starting at LOADING before the
     * first emission.
     */
    val authState: StateFlow<MainViewModel.AuthState> = mainViewModel.authState
        .onEach {
            // Skips building the debug string when no logger is registered.
            if (Log.loggerCount() > 0) {
                Log.log(null, "DEBUG: emitted authState: $it")
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MainViewModel.AuthState.LOADING
        )
    val userType = mutableStateOf(UserRole.USER)
    val userName = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            // A new user cancels handling of the previous one, and a null user resets the role to
            // USER.
            userRepository.currentUserFlow.collectLatest { user ->
                userType.value = user?.userType ?: UserRole.USER
                // A null user yields an empty name, so null here only means no user has been
                // collected yet.
                userName.value = user?.username ?: ""
            }
        }
    }


    fun onNewIntent(intent: Intent?) {
        // Only intents carrying a navigation_data string extra reach the deep link handler, and
        // others are ignored.
        intent?.extras?.getString("navigation_data")?.let { targetUrl ->
            deepLinkHandler.handleNavigationData(targetUrl)
        }
    }

    fun handlePermission(permission: Permission) {
        mainViewModel.submitPermission(permission)
    }
}
