/*
 * Gives each username its own profile state. The first request for a name builds a
 * UserprofileViewModel through the factory and caches the resulting StateFlow in a map, which
 * later calls reuse.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import viewmodel.userprofile.UserprofileViewModel
import viewmodels.shared.assisted.ProfileViewModelFactory

class ProfileAndroidViewModel(
    private val userprofileViewModelFactory: ProfileViewModelFactory,
) : ViewModel() {
    private val flows: MutableMap<String, StateFlow<UserprofileViewModel.UiState>> = mutableMapOf()

    fun getStateFor(username: String): StateFlow<UserprofileViewModel.UiState> {
        return flows.getOrPut(username) {
            val viewModel = userprofileViewModelFactory.create(username)
            // stateIn in viewModelScope starts lazily, so collectors see UiState.Empty until the
            // profile flow emits. Cached entries are never removed.
            viewModel.uiModel
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Lazily,
                    initialValue = UserprofileViewModel.UiState.Empty
                )
        }
    }
}
