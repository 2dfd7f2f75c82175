/*
 * Keeps one search state per media type. The first request for a type builds a
 * SearchMediaViewModel through the factory and caches its uiModel, which later calls reuse.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.search.viewmodel

import androidx.lifecycle.ViewModel
import app.model.MediaType
import kotlinx.coroutines.flow.StateFlow
import search2.SearchMediaViewModel
import viewmodels.shared.assisted.SearchViewModelFactory

class SearchAndroidViewModel(
    private val searchMediaViewModelFactory: SearchViewModelFactory,
) : ViewModel() {
    private val flows: MutableMap<MediaType, StateFlow<SearchMediaViewModel.UiModel>> = mutableMapOf()

    fun getStateFor(mediaType: MediaType): StateFlow<SearchMediaViewModel.UiModel> {
        return flows.getOrPut(mediaType) {
            val viewModel = searchMediaViewModelFactory.create(mediaType)
            // The flow is returned as it is, so no initial value or scope is added here.
            viewModel.uiModel
        }
    }
}
