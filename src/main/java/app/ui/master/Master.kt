/*
 * Shows a full-screen loading indicator while the view model state is Idle. Once the state is
 * Loaded, it hands that state to Loaded for the content.
 */
package app.ui.master

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.master.MasterViewModel
import ch.torvovio.plexcompanion.mobile.android.ui.screen.master.viewmodel.MasterAndroidViewModel
import loaded.Loaded
import t5.Loading

/** The master's screen: users to approve and password-change requests, once loaded. */
@Composable
fun Master() {
    val viewModel: MasterAndroidViewModel = hiltViewModel()
    val uiState by viewModel.state.collectAsState()
    // Copying the delegated state into a local val lets the is-check smart-cast, which a
    // by-delegated property does not allow.
    when (val state = uiState) {
        MasterViewModel.UiState.Idle -> Loading(Modifier.fillMaxSize())
        is MasterViewModel.UiState.Loaded -> Loaded(state)
    }
}
