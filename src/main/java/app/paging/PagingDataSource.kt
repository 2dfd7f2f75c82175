/*
 * Loads a list page by page through a suspend fetch function and publishes the accumulated items
 * as a PagingState flow. The initial state is an empty Page whose action calls fetchNextPage. Each
 * successful fetch appends its results and emits either another Page with the same action or, once
 * a short page arrives, NoMoreData. A returned failure or a thrown exception emits Failed with
 * fetchNextPage as retry. The fetching and endReached flags keep fetches from overlapping or
 * continuing past the end.
 */
package app.paging

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.model.Result
import dispatchers.AppDispatchers
import app.logging.Log

class PagingDataSource<MODEL>(
    private val itemsPerPage: Int,
    private val fetchAction: suspend (page: Int) -> Result<List<MODEL>>
) : CoroutineScope {

    /**
     * The SupervisorJob keeps one failing fetch from cancelling the scope, and the handler
     * receives exceptions thrown out of fetchAction.
     */
    override val coroutineContext: CoroutineContext =
        AppDispatchers.default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            if (Log.loggerCount() > 0) {
                Log.e(throwable, "Failed to fetch paging data:")
            }
            // a failed fetch must not block the retry action
            fetching.tryEmit(false)
            // A thrown exception ends in the same Failed state as a returned Result.Failure.
            handleFailure()
        }

    /**
     * The next page to request starts at 1 and advances only after a success, so a retry asks for
     * the same page again.
     */
    private val pageNumber: MutableStateFlow<Int> = MutableStateFlow(1)

    private val pageNumberFlow: Flow<Int> = pageNumber

    private val endReached: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val endReachedFlow: Flow<Boolean> = endReached

    private val fetching: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val fetchingFlow: Flow<Boolean> = fetching

    private val pagingState: MutableStateFlow<PagingState<MODEL>> =
        MutableStateFlow(PagingState.Page(emptyList(), 0, ::fetchNextPage))

    val pagingFlow: Flow<PagingState<MODEL>> = pagingState

    private fun fetchNextPage() {
        // Calls made while a fetch is running or after the end are ignored, so a double tap
        // launches only one fetch.
        if (!endReached.value && !fetching.value) {
            fetching.tryEmit(true)

            launch {
                //fetch new data
                when (val fetchResult = fetchAction(pageNumber.value)) {
                    is Result.Failure -> {
                        handleFailure()
                    }
                    is Result.Success -> {
                        //check if reached end of data then update ending flag
                        val fetchedData = fetchResult.value
                        // With itemsPerPage 20, a result of 7 items ends paging. An exactly full
                        // last page costs one more fetch that returns fewer items, possibly zero.
                        if (fetchedData.size < itemsPerPage) {
                            endReached.tryEmit(true)
                            pagingState.tryEmit(
                                PagingState.NoMoreData(
                                    pagingState.value.items.toMutableList().also {
                                        it.addAll(fetchedData)
                                    }
                                )
                            )
                        } else {
                            pagingState.tryEmit(
                                PagingState.Page(
                                    pagingState.value.items.toMutableList().also {
                                        it.addAll(fetchedData)
                                    },
                                    page = pageNumber.value,
                                    ::fetchNextPage
                                )
                            )
                        }

                        //increase page number
                        pageNumber.tryEmit(pageNumber.value + 1)
                    }
                }

                // A thrown exception never reaches this reset, which is why the handler clears the
                // flag as well.
                fetching.tryEmit(false)
            }
        }
    }

    private fun handleFailure() {
        pagingState.tryEmit(PagingState.Failed(pagingState.value.items, ::fetchNextPage))
    }
}
