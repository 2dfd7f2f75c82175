/*
 * Loads pages on demand and exposes them as one combined PagingState flow. Each fetchNextPage call
 * asks fetchAction for a flow of the next page and appends it to pageFlows. pagingState then
 * recombines all page flows whenever that list changes, passes the newest page to transformAction
 * and merges the items of every page into the result. Nothing loads until a consumer invokes the
 * fetchNextPageAction carried by the initial state. loadingState blocks overlapping fetches and is
 * cleared on each combined emission or on a failure.
 */
package app.paging

import dispatchers.AppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.logging.Log

class FlowPagingDataSource<MODEL>(
    private val fetchAction: suspend (Int) -> Flow<List<MODEL>>,
    private val transformAction: suspend (Int, List<MODEL>) -> PagingState<MODEL>
) : CoroutineScope {
    /**
     * SupervisorJob keeps the scope usable after a failed fetch coroutine, and the handler logs
     * that failure.
     */
    override val coroutineContext = AppDispatchers.default + SupervisorJob() + LoggingExceptionHandler()

    private val pageFlows = MutableStateFlow<List<Flow<List<MODEL>>>>(emptyList())

    /**
     * transformLatest cancels the combine over the old page list, so once a third page is added,
     * all three page flows are combined afresh.
     */
    val pagingState = pageFlows.transformLatest { pages ->
        emitAll(
            combine(*pages.toTypedArray()) { lists ->
                // The transform sees the newest page, whose size tells whether more follow; the
                // result then carries the items of all pages
                val transformed = lists.lastOrNull()?.let { transformAction(lists.size, it) }
                // An emission from any page ends the loading phase, which lets the next
                // fetchNextPage call through.
                loadingState.tryEmit(false)
                when (transformed) {
                    is PagingState.Failed -> transformed.copy(
                        items = lists.toList().flatten(),
                        retryAction = ::fetchNextPage
                    )
                    is PagingState.NoMoreData -> transformed.copy(items = lists.toList().flatten())
                    is PagingState.Page -> transformed.copy(
                        items = lists.toList().flatten(),
                        fetchNextPageAction = ::fetchNextPage
                    )
                    // Reached only when lists is empty, and gives the same empty first page as the
                    // initial value.
                    null -> PagingState.Page<MODEL>(
                        items = emptyList(),
                        page = 0,
                        fetchNextPageAction = ::fetchNextPage
                    )
                }
            }
        )
    }.flowOn(AppDispatchers.default)
        .stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = PagingState.Page<MODEL>(
                items = emptyList(),
                page = 0,
                fetchNextPageAction = ::fetchNextPage
            )
        )

    private val pageCount = pageFlows.map { it.size }

    /**
     * True once the transform of the newest page returned NoMoreData; the init block copies this
     * into allDataFetched.
     */
    val isAllDataFetched = pagingState.mapLatest { it is PagingState.NoMoreData }

    private val loadingState = MutableStateFlow(false)
    private val loading: Flow<Boolean> = loadingState

    init {
        launch {
            isAllDataFetched.collectLatest {
                allDataFetched = it
            }
        }
    }

    // Mirrors isAllDataFetched; once set, no further pages are requested
    private var allDataFetched = false

    private fun fetchNextPage() {
        // Drops calls while a page is loading or after the last page, so pages are requested one
        // at a time.
        if (allDataFetched || loadingState.value) {
            return
        }
        loadingState.tryEmit(true)
        launch {
            val updatedState = pageFlows.value.toMutableList()
            // The index is the number of pages already held: with pages 0 and 1 loaded, this
            // requests page 2.
            val nextPage = fetchAction.invoke(pageFlows.value.size)
            updatedState.add(nextPage)
            pageFlows.emit(updatedState)
        }
    }

    private inner class LoggingExceptionHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (Log.loggerCount() > 0) {
                Log.error(exception, "Failed to fetch paging data:")
            }
            // A failed fetch must not block the next one.
            loadingState.tryEmit(false)
        }
    }
}
