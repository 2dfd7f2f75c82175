/*
 * Wraps a MasterViewModel for Android and re-exposes its uiModel StateFlow unchanged as state,
 * adding no extra scope.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.master.viewmodel

import androidx.lifecycle.ViewModel
import app.master.MasterViewModel
import kotlinx.coroutines.flow.StateFlow

class MasterAndroidViewModel(
    masterViewModel: MasterViewModel,
) : ViewModel() {
    val state: StateFlow<MasterViewModel.UiState> = masterViewModel.uiModel
}
