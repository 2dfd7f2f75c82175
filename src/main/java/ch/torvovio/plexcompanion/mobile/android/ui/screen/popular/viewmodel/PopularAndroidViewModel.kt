package ch.torvovio.plexcompanion.mobile.android.ui.screen.popular.viewmodel

import androidx.lifecycle.ViewModel
import app.model.HomeListType
import app.popular.PopularViewModel
import kotlinx.coroutines.flow.StateFlow

class PopularAndroidViewModel(
    private val popularViewModel: PopularViewModel,
) : ViewModel() {
    private val flows: MutableMap<HomeListType, StateFlow<PopularViewModel.PopularUiState>> = mutableMapOf()

    fun getStateFor(homeList: HomeListType): StateFlow<PopularViewModel.PopularUiState> {
        // Caches one flow per list type, so repeated calls return the same instance instead of
        // calling provideUiModel again.
        return flows.getOrPut(homeList) {
            popularViewModel.provideUiModel(homeList)
        }
    }
}
