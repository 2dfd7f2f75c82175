/*
 * Turns the shared home view model's uiModel flow into a StateFlow held in viewModelScope for
 * Android screens.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.model.HomeListType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class HomeAndroidViewModel(
    homeViewModel: HomeViewModel
) : ViewModel() {
    /**
     * Collection starts lazily on the first subscriber. Until the first emission, every
     * HomeListType maps to an empty list.
     */
    val state: StateFlow<HomeViewModel.UiModel> = homeViewModel.uiModel.stateIn(
        viewModelScope, SharingStarted.Lazily, HomeViewModel.UiModel(
            homeLists = HomeListType.values().associateWith { emptyList() }
        )
    )
}
