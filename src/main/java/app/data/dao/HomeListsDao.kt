/*
 * Builds an observable stream of the home screen lists for one user: each database change re-runs
 * the query, the rows become (list name, item) pairs, those are grouped per list type, and the
 * last-wishes group is cut to its first twenty items. The two private flow wrappers run in that
 * order, grouping before truncating, and the whole chain is moved to the IO dispatcher.
 */
package app.data.dao

import app.database.Database
import app.model.HomeListMediaThumbnailWrapper
import app.model.HomeListType
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import dispatchers.AppDispatchers

class HomeListsDao(
    private val databaseInstance: Database
) {

    fun getHomeLists(username: String) = databaseInstance
        .homeListsQueries
        .getHomeLists(username) { guid, tmdbId, title, isOnline, mediaType, releaseDate, posterPath, _, listName ->
            listName to HomeListMediaThumbnailWrapper(
                guid = guid,
                mediaThumbnail = MediaThumbnail(
                    tmdbId = tmdbId,
                    title = title,
                    isOnline = isOnline,
                    mediaType = mediaType,
                    releaseDate = releaseDate,
                    posterPath = posterPath,
                )
            )
        }
        .asFlow()
        .mapToList(AppDispatchers.io).run {
            GroupedListsFlow(this)
        }.run {
            TruncatedListsFlow(this)
        }.flowOn(AppDispatchers.io)

    /**
     * Takes a flow of item lists and groups the items of each list by [HomeListType].
     * It's kind of a `groupBy` operator used on flows.
     */
    private class GroupedListsFlow(
        private val flow: Flow<List<Pair<String, HomeListMediaThumbnailWrapper>>>
    ) : Flow<Map<HomeListType, List<HomeListMediaThumbnailWrapper>>> {
        override suspend fun collect(collector: FlowCollector<Map<HomeListType, List<HomeListMediaThumbnailWrapper>>>) {
            flow.collect { wrapperList ->
                wrapperList.groupBy(
                    keySelector = { (listType, _) -> HomeListType.valueOf(listType) },
                    valueTransform = { (_, listMediaItemWrapper) -> listMediaItemWrapper }
                ).let {
                        collector.emit(it)
                    }
            }
        }
    }

    /**
     * Takes a flow of item lists grouped by [HomeListType] and only takes the first 20 elements
     * from the [HomeListType.YOUR_LAST_WISHES] list. Other values are simply returned.
     */
    private class TruncatedListsFlow(
        private val flow: Flow<Map<HomeListType, List<HomeListMediaThumbnailWrapper>>>
    ) : Flow<Map<HomeListType, List<HomeListMediaThumbnailWrapper>>> {
        override suspend fun collect(collector: FlowCollector<Map<HomeListType, List<HomeListMediaThumbnailWrapper>>>) {
            flow.collect { groupedListMap ->
                groupedListMap.toMutableMap().apply {
                    // Example: 35 stored last-wishes items yield a map holding the first 20 of
                    // them; 5 items stay as they are, and a map without that key is emitted
                    // unchanged.
                    groupedListMap[HomeListType.YOUR_LAST_WISHES]?.take(20)?.let {
                        this[HomeListType.YOUR_LAST_WISHES] = it
                    }
                }.let {
                    collector.emit(it)
                }
            }
        }
    }

}
