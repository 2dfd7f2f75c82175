/*
 * Shows a PagingState's items in a horizontal lazy row, then adds one trailing item chosen by the
 * state's kind. A failed state gets retry content given the retry action. A state with no more
 * data gets the optional end content. A page state gets loading content given the page number and
 * the fetch action.
 */
package app.ui.paging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PagingState

/**
 * With key left null, items are keyed by their position, so saved scroll and item state follow
 * indexes rather than items.
 */
@Composable
fun <MODEL> PagedRow(
    pagingData: PagingState<MODEL>,
    modifier: Modifier = Modifier,
    key: ((item: MODEL) -> Any)? = null,
    contentType: (item: MODEL) -> Any? = { null },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    failedToFetch: @Composable LazyItemScope.(() -> Unit) -> Unit = PagedRowSingletons.failedToFetchContent,
    loadNextPage: @Composable LazyItemScope.(currentPage: Int, fetchNextPage: () -> Unit) -> Unit = PagedRowSingletons.loadNextPageContent,
    noMoreDataContent: (@Composable LazyItemScope.() -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(item: MODEL) -> Unit,
) {
    // Items of different heights are centred vertically in the row.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The items come first in list order, so the trailing state item always sits after the
        // last item.
        items(
            items = pagingData.items,
            key = key,
            contentType = contentType,
            itemContent = itemContent
        )
        // Trailing item that depends on the current paging state
        when (pagingData) {
            is PagingState.Failed ->
                item { failedToFetch(pagingData.retryAction) }

            is PagingState.NoMoreData ->
                if (noMoreDataContent != null) {
                    // When noMoreDataContent is null, the row ends at the last item with no
                    // trailing slot.
                    item { noMoreDataContent() }
                }

            is PagingState.Page ->
                item(contentType = "loading") {
                    // LazyRow composes this item only as it nears view, so reaching the row's end
                    // is what triggers paging. The default content calls fetchNextPage once it is
                    // composed.
                    loadNextPage(pagingData.page, pagingData.fetchNextPageAction)
                }
        }
    }
}
