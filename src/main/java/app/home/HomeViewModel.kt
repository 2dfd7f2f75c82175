/*
 * Exposes the repository's home lists as a flow of UI models, wrapping each emitted map in a new
 * UiModel.
 */
package app.home

import dispatchers.AppDispatchers
import app.model.HomeListMediaThumbnailWrapper
import app.model.HomeListType
import app.pridevan.repository.HomeListsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class HomeViewModel(
    homeListsRepository: HomeListsRepository,
) {
    /**
     * mapLatest drops an unfinished mapping when a newer value arrives, and flowOn runs the
     * upstream work and the mapping on the io dispatcher.
     */
    val uiModel: Flow<UiModel> = homeListsRepository.homeLists
        .mapLatest { homeLists -> UiModel(homeLists) }
        .flowOn(AppDispatchers.io)

    data class UiModel(
        val homeLists: Map<HomeListType, List<HomeListMediaThumbnailWrapper>>,
    )
}
