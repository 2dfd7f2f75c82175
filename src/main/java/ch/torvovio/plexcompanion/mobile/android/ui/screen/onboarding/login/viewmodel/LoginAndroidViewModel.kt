/*
 * Turns the shared LoginViewModel's uiModelFlow into a StateFlow that lives in this Android
 * ViewModel's scope.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.changepassword.LoginViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LoginAndroidViewModel(
    loginViewModel: LoginViewModel,
) : ViewModel() {
    /**
     * Sharing starts with the first collector and lasts until viewModelScope ends. Until the
     * upstream emits, collectors get a UserInteraction whose login and register actions do
     * nothing.
     */
    val state: StateFlow<LoginViewModel.UiModel> = loginViewModel.uiModelFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = LoginViewModel.UiModel.UserInteraction(
            loginAction = { _, _ -> },
            registerAction = { _, _, _, _ -> },
        )
    )
}
