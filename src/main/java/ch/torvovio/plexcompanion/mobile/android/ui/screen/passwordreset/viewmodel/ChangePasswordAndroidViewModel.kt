/*
 * Wraps a ChangePasswordViewModel and re-exposes its uiModel StateFlow unchanged as state, adding
 * no Android scope or caching.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.passwordreset.viewmodel

import androidx.lifecycle.ViewModel
import app.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.flow.StateFlow

class ChangePasswordAndroidViewModel(
    changePasswordViewModel: ChangePasswordViewModel,
) : ViewModel() {
    val state: StateFlow<ChangePasswordViewModel.UiState> = changePasswordViewModel.uiModel
}
