/*
 * Turns typed search text into a stream of UI states for one media type. The setSearchQueryAction
 * in every model points to onNewSearchQuery, which waits one second and then writes the text into
 * searchQueryFlow. uiModel maps each query to a state. Text that is blank or shorter than three
 * characters gives NoQueryEntered. Longer text starts a paged movie or show search wrapped as
 * SearchResult, and transformLatest drops the previous query's paging. All work runs in the
 * class's own scope on the io dispatcher, with a supervisor job and a logging exception handler.
 */
package search2

import app.model.MediaType
import app.paging.PagingDataSource
import app.paging.PagingState
import app.pridevan.repository.SearchRepository
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import dispatchers.AppDispatchers
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchMediaViewModel(
    private val searchMediaType: MediaType,
    private val searchRepository: SearchRepository,
) : CoroutineScope {

    // TODO Inject dispatchers
    override val coroutineContext: CoroutineContext =
        AppDispatchers.io + SupervisorJob() + ErrorLoggingHandler()

    // TODO Move qeury logic to SearchBar component
    private var searchJob: Job? = null
    /**
     * A StateFlow ignores a value equal to its current one, so a query that settles back to the
     * same text does not restart the search.
     */
    private val searchQueryFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Lazily starts the upstream on the first collector and keeps it running until this scope is
     * cancelled. The initial value matches the empty starting query.
     */
    val uiModel: StateFlow<UiModel> = searchQueryFlow
        .transformLatest { query ->
            if (query.isBlank() || query.length < 3) {
                emitAll(
                    flowOf(
                        UiModel.NoQueryEntered(
                            searchQuery = query,
                            setSearchQueryAction = ::onNewSearchQuery,
                        )
                    )
                )
            } else {
                emitAll(
                    PagingDataSource(
                        itemsPerPage = 20,
                    ) { pageNumber ->
                        when (searchMediaType) {
                            // Each page request goes to the repository with the same query and a
                            // page number, 20 items per page.
                            MediaType.MOVIE -> searchRepository.searchMovies(query, pageNumber)
                            MediaType.SERIES -> searchRepository.searchShows(query, pageNumber)
                            // These types fail only when a page is requested, which is after a
                            // query of at least three characters, not when the view model is
                            // built.
                            MediaType.SEASON,
                            MediaType.EPISODE,
                            MediaType.PERSON -> {
                                throw IllegalArgumentException(
                                    "SearchMediaViewModel cannot handle media type: $searchMediaType"
                                )
                            }
                        }
                    }
                        .pagingFlow
                        .mapLatest {
                            // Each paging state is tagged with the query that produced it.
                            UiModel.SearchResult(
                                searchQuery = query,
                                setSearchQueryAction = ::onNewSearchQuery,
                                searchResults = it
                            )
                        }
                )
            }
        }
        .flowOn(AppDispatchers.io)
        .stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = UiModel.NoQueryEntered(
                searchQuery = "",
                setSearchQueryAction = ::onNewSearchQuery,
            )
        )

    private fun onNewSearchQuery(query: String) {
        // Cancelling the pending job restarts the one-second wait. Typing "a", "ab" and "abc" 200
        // ms apart emits only "abc", one second after the last key.
        searchJob?.cancel()
        searchJob = launch {
            delay(1.seconds)
            searchQueryFlow.tryEmit(query)
        }
    }

    sealed interface UiModel {
        val setSearchQueryAction: (String) -> Unit

        data class NoQueryEntered(
            val searchQuery: String,
            override val setSearchQueryAction: (String) -> Unit,
        ) : UiModel

        data class SearchResult(
            val searchQuery: String,
            override val setSearchQueryAction: (String) -> Unit,
            val searchResults: PagingState<MediaThumbnail>,
        ) : UiModel
    }

    // TODO Provide error handler as dependency
    private class ErrorLoggingHandler() : CoroutineExceptionHandler {
        /**
         * Registers this element under the exception-handler key, so the coroutine context uses it
         * for uncaught failures.
         */
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // if not a coroutine cancel
            if (exception !is CancellationException) {
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.e(exception, "An exception occurred:")
                }
            }
        }
    }
}
