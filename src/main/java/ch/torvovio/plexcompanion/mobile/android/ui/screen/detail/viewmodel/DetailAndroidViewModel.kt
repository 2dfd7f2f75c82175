/*
 * Hands out detail UI state flows by creating one shared view model per title id and media type
 * through the factory. Later requests for the same pair reuse it.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.detail.viewmodel

import androidx.lifecycle.ViewModel
import viewmodels.shared.assisted.DetailViewModelFactory
import app.model.MediaType
import kotlinx.coroutines.flow.StateFlow
import viewmodel.detail.DetailViewModel

class DetailAndroidViewModel(private val detailViewModelFactory: DetailViewModelFactory) :
    ViewModel() {

    // One state flow per (tmdbId, mediaType), created on first request
    private val flowCache = mutableMapOf<CacheKey, StateFlow<DetailViewModel.UiState>>()

    fun flowFor(tmdbId: String, mediaType: MediaType): StateFlow<DetailViewModel.UiState> {
        val key = CacheKey(
            tmdbId = tmdbId,
            mediaType = mediaType
        )
        // getOrPut calls the factory only on a miss, so repeat requests get the same flow rather
        // than a new view model.
        return flowCache.getOrPut(key) {
            detailViewModelFactory.create(
                tmdbId = tmdbId,
                mediaType = mediaType
            ).uiModel
        }
    }

    /**
     * Data class equality lets two keys with equal id and type match in the map.
     */
    private data class CacheKey(
        val tmdbId: String,
        val mediaType: MediaType,
    )
}
