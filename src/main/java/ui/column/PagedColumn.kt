package ui.column

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PagingState
import kotlinx.coroutines.flow.StateFlow

/**
 * @param pagingData The current state of the paging.
 * @param modifier See [LazyColumn].
 * @param key See [LazyColumn].
 * @param contentType See [LazyColumn].
 * @param contentPadding See [LazyColumn].
 * @param verticalArrangement See [LazyColumn].
 * @param failureState Widget to be displayed in the footer when an error occurs. There is a
 * default implementation: [PagedColumnSingletons.fetchErrorFooterLambda]
 * @param loadingState Widget to be displayed in the footer when the data is loading. There is a
 * default implementation [PagedColumnSingletons.loadNextPageLambda]
 * @param noMoreDataState Widget to be displayed in the footer when the data was loaded completely.
 * It is null by default.
 * @param itemContent The content displayed by the given item.
 */
@Composable
fun <MODEL> PagedColumn(
    pagingData: PagingState<MODEL>,
    modifier: Modifier = Modifier,
    key: ((item: MODEL) -> Any)? = null,
    contentType: (item: MODEL) -> Any? = { null },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    failureState: @Composable LazyItemScope.(retry: () -> Unit) -> Unit =
        PagedColumnSingletons.fetchErrorFooterLambda,
    loadingState: @Composable LazyItemScope.(
        page: Int,
        loadNextPageAction: (() -> Unit)?,
    ) -> Unit =
        PagedColumnSingletons.loadNextPageLambda,
    noMoreDataState: (@Composable LazyItemScope.() -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(item: MODEL) -> Unit,
) {
    // The list is read once per composition, so every index lookup below sees the same snapshot.
    val items = pagingData.items

    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
    ) {

        // The key and content-type lambdas take an index and look it up in the list read above.
        // Keys must be unique across the list, since LazyColumn rejects duplicate keys. With a
        // null key, items are keyed by position.
        items(
            count = items.size,
            key = key?.let { keyUnwrapped ->
                { index -> keyUnwrapped(items[index]) }
            },
            contentType = { index -> contentType(items[index]) },
        ) { index ->
            itemContent(items[index])
        }

        // At most one footer follows the items. NoMoreData adds none when noMoreDataState is null.
        when (pagingData) {

            is PagingState.Page -> item(
                contentType = "loading"
            ) {
                // The footer receives the page's fetch action. The default footer calls it once it
                // is composed, so the next page is requested once this footer item is composed,
                // which usually means it has been scrolled into view.
                loadingState(pagingData.page, pagingData.fetchNextPageAction)
            }

            is PagingState.Failed -> item {
                failureState(pagingData.retryAction)
            }

            is PagingState.NoMoreData -> {
                noMoreDataState?.let { noMoreData ->
                    item {
                        noMoreData()
                    }
                }
            }
        }
    }
}

@Composable
fun <MODEL> PagedColumn(
    pagingDataFlow: StateFlow<PagingState<MODEL>>,
    modifier: Modifier = Modifier,
    key: ((item: MODEL) -> Any)? = null,
    contentType: (item: MODEL) -> Any? = { null },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    failureState: @Composable LazyItemScope.(retry: () -> Unit) -> Unit =
        PagedColumnSingletons.fetchErrorFooterLambda,
    loadingState: @Composable LazyItemScope.(
        page: Int,
        loadNextPageAction: (() -> Unit)?,
    ) -> Unit =
        PagedColumnSingletons.loadNextPageLambda,
    noMoreDataState: (@Composable LazyItemScope.() -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(item: MODEL) -> Unit,
) {
    // Collecting the flow as state means each new PagingState recomposes the column with the
    // latest value.
    PagedColumn(
        pagingDataFlow.collectAsState().currentPagingData,
        modifier,
        key,
        contentType,
        contentPadding,
        verticalArrangement,
        failureState,
        loadingState,
        noMoreDataState,
        itemContent,
    )
}

private val <MODEL> State<PagingState<MODEL>>.currentPagingData: PagingState<MODEL>
    get() = value
