/*
 * Builds, for each home list type, a StateFlow of UI state backed by paged media thumbnails.
 * Request-based lists use PagingDataSource with a fetch action, while observed wish lists use
 * FlowPagingDataSource, which is given a page size and an item offset. The user-specific list
 * restarts whenever the current user changes. Every result is wrapped as Paging and shared lazily
 * in the view model's own scope, starting from EmptyState.
 */
package app.popular

import dispatchers.AppDispatchers
import app.model.DownloadStatus
import app.model.HomeListType
import app.model.Result
import app.paging.FlowPagingDataSource
import app.paging.PagingDataSource
import app.paging.PagingState
import app.pridevan.repository.LibraryRepository
import app.pridevan.repository.UserRepository
import app.pridevan.repository.WishRepository
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class PopularViewModel(
    private val libraryRepository: LibraryRepository,
    private val wishRepository: WishRepository,
    private val userRepository: UserRepository
) : CoroutineScope {
    /**
     * SupervisorJob stops one failing child, such as a single shared list, from cancelling the
     * scope and every other list; uncaught failures of launched children reach the logging
     * handler.
     */
    override val coroutineContext: CoroutineContext =
        AppDispatchers.main + SupervisorJob() + LoggingExceptionHandler()

    sealed interface PopularUiState {
        object EmptyState : PopularUiState
        data class Paging(val mediaThumbnails: PagingState<MediaThumbnail>) :
            PopularUiState
    }

    /**
     * Each call builds a new upstream and a new StateFlow, so two calls for the same type run two
     * separate pipelines. With SharingStarted.Lazily the upstream starts on the first subscriber
     * and then keeps running while the scope is alive. Subscribers see EmptyState until the first
     * paging state arrives.
     */
    fun provideUiModel(homeList: HomeListType): StateFlow<PopularUiState> {
        return when (homeList) {
            HomeListType.NOW_PLAYING -> providePagingData(libraryRepository::getNowPlaying)
            HomeListType.POPULAR_MOVIES -> providePagingData(libraryRepository::getPopularMovies)
            HomeListType.POPULAR_SERIES -> providePagingData(libraryRepository::getPopularSeries)
            HomeListType.LAST_ADDED -> {
                provideFlowPagingData { pageSize, offset ->
                    wishRepository.observeWishesByState(DownloadStatus.DONE, pageSize, offset)
                        .map { wishes -> wishes.map { it.mediaThumbnail } }
                }
            }

            HomeListType.YOUR_LAST_WISHES -> {
                // transformLatest cancels the previous user's wish observation when a new user
                // value arrives, so wishes of two users are never mixed.
                userRepository.currentUserFlow.transformLatest { user ->
                    val username = user?.username
                    if (username != null) {
                        val flowWishes = provideFlowPagingData { pageSize, offset ->
                            wishRepository.observeWishesByUsername(username, pageSize, offset)
                                .map { it.map { it.mediaThumbnail } }
                        }
                        // emitAll suspends while the paged flow runs, so only a new user emission
                        // ends it.
                        emitAll(flowWishes)
                    } else {
                        // A missing user or username yields a finished, empty list instead of no
                        // emission.
                        emit(PagingState.NoMoreData(emptyList<MediaThumbnail>()))
                    }
                }
            }

            HomeListType.WISHES -> {
                provideFlowPagingData { pageSize, offset ->
                    wishRepository.observeAllWishes(pageSize, offset)
                        .map { it.map { it.mediaThumbnail } }
                }
            }
        }.mapLatest { PopularUiState.Paging(it) }.stateIn(this, SharingStarted.Lazily, PopularUiState.EmptyState)
    }

    /**
     * The page size is fixed at 20 and handed to PagingDataSource together with the fetch action.
     */
    private fun providePagingData(fetchAction: suspend (offset: Int) -> Result< List<MediaThumbnail>>): Flow<PagingState<MediaThumbnail>> {
        val pageSize = 20
        return PagingDataSource(pageSize, fetchAction).pagingFlow
    }

    private fun provideFlowPagingData(fetchAction: suspend (pageSize: Int, offset: Int) -> Flow<List<MediaThumbnail>>): Flow<PagingState<MediaThumbnail>> {
        // For example, page index 2 becomes an offset of 40 with a page size of 20.
        val pageSize = 20
        // The data source passes a page index; it is turned into an item offset here.
        val dataSource = FlowPagingDataSource(fetchAction = { offset ->
            fetchAction(
                pageSize,
                offset * pageSize
            )
        }, transformAction = { page, data ->
            if (data.count() < pageSize) {
                PagingState.NoMoreData(data)
            } else {
                PagingState.Page(data)
            }
        })
        return dataSource.pagingState
    }

    private class LoggingExceptionHandler : CoroutineExceptionHandler {
        /**
         * The key must be CoroutineExceptionHandler.Key, so a context lookup finds this element as
         * the scope's exception handler.
         */
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is how coroutines normally stop, so it is not logged as an error.
            if (exception !is CancellationException) {
                // Only log when a logging tree is installed.
                if (Timber.treeCount > 0) {
                    Timber.e(exception, "An exception occurred:")
                }
            }
        }
    }
}
