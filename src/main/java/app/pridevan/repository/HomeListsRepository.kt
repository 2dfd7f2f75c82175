/*
 * Turns the current-user stream into a live stream of that user's home lists, grouped by list type
 * and read from the database.
 */
package app.pridevan.repository

import app.database.AppDatabase
import app.model.HomeListMediaThumbnailWrapper
import app.model.HomeListType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Null users are dropped before flatMapLatest, so logging out keeps the previous user's lists
 * flowing until another user appears.
 */
class HomeListsRepository(
    userRepository: UserRepository,
    private val database: AppDatabase
) {

    /**
     * Flow of a map containing all home lists and their respective content
     */
    val homeLists: Flow<Map<HomeListType, List<HomeListMediaThumbnailWrapper>>> =
        userRepository.currentUserFlow
            .filterNotNull()
            .flatMapLatest { user ->
                database.homeListsQueries.getHomeLists(user.username)
            }
}
