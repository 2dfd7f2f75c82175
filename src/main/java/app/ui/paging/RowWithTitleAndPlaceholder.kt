/*
 * Two composables stack a title, a horizontal lazy row and an animated no-data text in a Column
 * with small spacing. The plain one takes a ready list and shows the text whenever that list is
 * empty. The paged one collects a StateFlow of PagingState and draws through PagedRow. It shows
 * its text only when the state is NoMoreData and holds no items, so an empty row that is still
 * loading stays blank. RowTitle gives both variants the same title style and inset.
 */
package app.ui.paging

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PagingState
import app.theme.dimensions
import kotlinx.coroutines.flow.StateFlow

/** A titled row of items, or the no-data text when there are none. */
@Composable
fun <T> RowWithTitleAndPlaceholder(
    items: List<T>,
    key: ((item: T) -> Any)?,
    modifier: Modifier = Modifier,
    text: String,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
        RowTitle(text)
        LazyRow(contentPadding = contentPadding, horizontalArrangement = horizontalArrangement) {
            // Keys must be unique within the row, since the lazy list rejects duplicates; a null
            // key falls back to positions.
            items(items = items, key = key, itemContent = itemContent)
        }
        // Animates the text in and out as the list switches between empty and filled.
        AnimatedVisibility(visible = items.isEmpty(), content = RowWithTitleAndPlaceholderSingletons.noDataText)
    }
}

/** A titled [PagedRow] of the flow's pages, or the no-data text when all is loaded and there is nothing. */
@Composable
fun <T> StateFlow<PagingState<T>>.PagedRowWithTitleAndPlaceholder(
    key: ((item: T) -> Any)?,
    modifier: Modifier = Modifier,
    title: String,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    // Recomposes the row on each new PagingState.
    val pagingData by collectAsState()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
        RowTitle(title)
        PagedRow(
            pagingData = pagingData,
            key = key,
            contentPadding = contentPadding,
            horizontalArrangement = arrangement,
            itemContent = itemContent,
        )
        // For example, NoMoreData with no items shows the text, while a loading state with no
        // items shows nothing.
        AnimatedVisibility(
            visible = pagingData is PagingState.NoMoreData && pagingData.items.isEmpty(),
            content = RowWithTitleAndPlaceholderSingletons.pagedNoDataText,
        )
    }
}

@Composable
private fun RowTitle(text: String) {
    // The 16 dp inset equals dimensions.horizontalPadding, which Home passes as the row's
    // contentPadding, so the title lines up with the first item.
    Text(
        text = text,
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(horizontal = dimensions.horizontal),
    )
}
