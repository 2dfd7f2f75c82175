/*
 * Builds the state for an admin screen that pages through wishes by download status and changes
 * the status of selected wishes in bulk. Each shown status except QUEUED gets its own paging
 * source, which combines repository pages with the shared selectedIds flow, so each selection
 * change re-emits every loaded page with updated flags. Each emitted page also records its wishes
 * in wishesByState, which selectAll reads. changeStateAction sends the current selection to the
 * repository and then clears it.
 */
package wish.admin

import dispatchers.AppDispatchers
import app.logging.Log
import app.model.DownloadStatus
import app.paging.FlowPagingDataSource
import app.paging.PagingState
import app.pridevan.repository.WishRepository
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class AdminViewModel(private val wishRepository: WishRepository) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and ExceptionLogger
     * receives failures that a launch does not catch.
     */
    override val coroutineContext: CoroutineContext = AppDispatchers.default + SupervisorJob() + ExceptionLogger()

    data class UiModel(
        val pending: StateFlow<PagingState<AdminWishWrapper>>,
        val done: StateFlow<PagingState<AdminWishWrapper>>,
        val unavailable: StateFlow<PagingState<AdminWishWrapper>>,
        val notYetAvailable: StateFlow<PagingState<AdminWishWrapper>>,
        val changeStateAction: (DownloadStatus) -> Unit,
        val isAnySelectedFlow: Flow<Boolean>,
        val selectAll: (DownloadStatus) -> Unit,
        val unselectAll: () -> Unit
    )

    /**
     * Page n is requested at offset n * 20, so page 2 starts at offset 40.
     */
    private val pageSize = 20

    private val selectedIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    data class AdminWishWrapper(
        val wish: Wish,
        val isSelected: Boolean,
        val setSelectedAction: (Boolean) -> Unit
    )

    /**
     * Holds, per status, the wishes from the most recent page that source emitted, replacing any
     * earlier list.
     */
    private val wishesByState: MutableMap<DownloadStatus, List<Wish>> = mutableMapOf()

    private val dataSourceMap = DownloadStatus.values().filter {
        when (it) {
            DownloadStatus.PENDING,
            DownloadStatus.DONE,
            DownloadStatus.UNAVAILABLE,
            DownloadStatus.NOT_YET_AVAILABLE -> true
            // The when has no else branch, so a new DownloadStatus constant will not compile until
            // it is sorted here; QUEUED gets no source and no UI flow.
            DownloadStatus.QUEUED -> false
        }
    }.associateWith { status: DownloadStatus ->
        FlowPagingDataSource(
            fetchAction = { currentPage: Int ->
                wishRepository.observeWishesByState(status, pageSize, currentPage * pageSize)
                    .combine(flow = selectedIds) { wishes: List<Wish>, selected: Set<String> ->
                        wishes.map { wish ->
                            AdminWishWrapper(wish, selected.contains(wish.guid)) { doSelect ->
                                if (doSelect) {
                                    // A fresh set is emitted because a StateFlow does not emit a
                                    // value equal to its current one.
                                    selectedIds.tryEmit(selectedIds.value.toMutableSet().apply { add(wish.guid) })
                                } else {
                                    selectedIds.tryEmit(selectedIds.value.toMutableSet().apply { remove(wish.guid) })
                                }
                            }
                        }
                    }
            },
            transformAction = { _: Int, wishes: List<AdminWishWrapper> ->
                wishesByState[status] = wishes.map { it.wish }
                if (wishes.size < pageSize) {
                    PagingState.NoMoreData(wishes)
                } else {
                    PagingState.Page(wishes)
                }
            }
        )
    }

    private class ExceptionLogger : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, so it is not logged.
            if (exception is CancellationException) return // Ignore
            if (Log.treeCount() > 0) {
                Log.error(exception, "An exception occurred:")
            }
        }
    }

    /**
     * requireNotNull throws during construction if the filter above leaves out any of these four
     * statuses.
     */
    val uiModel = UiModel(
        pending = requireNotNull(dataSourceMap[DownloadStatus.PENDING]?.pagingState),
        done = requireNotNull(dataSourceMap[DownloadStatus.DONE]?.pagingState),
        unavailable = requireNotNull(dataSourceMap[DownloadStatus.UNAVAILABLE]?.pagingState),
        notYetAvailable = requireNotNull(dataSourceMap[DownloadStatus.NOT_YET_AVAILABLE]?.pagingState),
        changeStateAction = { newState: DownloadStatus ->
            launch {
                wishRepository.changeState(guids = selectedIds.value, newState = newState)
                // The selection is cleared only after changeState returns; if it throws, the
                // selection stays and the error goes to ExceptionLogger.
                selectedIds.tryEmit(emptySet())
            }
        },
        isAnySelectedFlow = selectedIds.mapLatest { it.isNotEmpty() },
        // Clears the selection if anything is selected, otherwise selects all loaded wishes of the given state
        selectAll = { wishState: DownloadStatus ->
            if (selectedIds.value.isNotEmpty()) {
                selectedIds.tryEmit(emptySet())
            } else {
                // Only wishes from the latest emitted page of that status are selected, not every
                // wish in the repository.
                selectedIds.tryEmit(wishesByState[wishState]?.map { it.guid }?.toSet() ?: emptySet())
            }
        },
        unselectAll = { selectedIds.tryEmit(emptySet()) }
    )

}
