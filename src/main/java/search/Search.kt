/*
 * Screen that searches the media type named in its route args and shows the results. The view
 * model hands out one state per media type. Each query typed in the top bar goes to that state's
 * setSearchQueryAction. The state then chooses between a prompt to type, a no-results message and
 * a paged list whose rows open the detail route.
 */
package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.StringResources
import app.navigation.DetailRoute
import app.navigation.LocalNavController
import app.navigation.SearchRoute
import app.paging.PagingState
import app.theme.dimensions
import app.ui.bottombar.HomeBottomAppBar
import app.ui.mediathumbnail.MediaThumbnailRow
import app.ui.searchtopappbar.SearchTopAppBarScaffold
import ch.torvovio.plexcompanion.mobile.android.ui.screen.search.viewmodel.SearchAndroidViewModel
import kotlin.time.Duration
import search2.SearchMediaViewModel.UiModel
import ui.column.PagedColumn

/** Search of the movies or the series that [args] names, with the results as a paged list. */
@Composable
fun Search(args: SearchRoute.Args) {
    val viewModel: SearchAndroidViewModel = hiltViewModel()
    // Keyed on mediaType, so the state is fetched once per type and again only when the route's
    // type changes; collectAsState recomposes on each new value.
    val uiModel by remember(args.mediaType) { viewModel.getStateFor(args.mediaType) }.collectAsState()
    val navController = LocalNavController.current

    // The view model debounces the query itself.
    SearchTopAppBarScaffold(
        onNavigateUp = navController::navigateUp,
        onSearchQueryChanged = { query -> uiModel.setSearchQueryAction(query) },
        searchDebounce = Duration.ZERO,
        topBarExtension = null,
        bottomBar = { HomeBottomAppBar() },
    ) { paddingValues ->
        val modifier = Modifier.fillMaxSize().padding(paddingValues)
        // uiModel is a delegated property, which Kotlin can't smart-cast, so its value is bound to
        // state for the branches.
        when (val state = uiModel) {
            is UiModel.NoQueryEntered -> Message(StringResources.getString("searchScreenEnterQueryScreen"), modifier)
            is UiModel.SearchResult -> {
                val results = state.searchResults
                // The message needs both conditions: an empty list that is still loading goes to
                // PagedColumn, so no-results shows only once paging reports no more data with zero
                // items.
                if (results is PagingState.NoMoreData && results.items.isEmpty()) {
                    Message(StringResources.getString("searchScreenNoResults"), modifier)
                } else {
                    // Each row navigates to the detail route built from that thumbnail's tmdbId
                    // and media type.
                    PagedColumn(
                        pagingData = results,
                        modifier = modifier,
                        contentPadding = PaddingValues(dimensions.contentPadding),
                        verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing),
                    ) { mediaThumbnail ->
                        MediaThumbnailRow(mediaThumbnail, modifier = Modifier.fillMaxWidth(), onClick = {
                            navController.navigate(DetailRoute.buildRoute(mediaThumbnail.tmdbId, mediaThumbnail.mediaType))
                        })
                    }
                }
            }
        }
    }
}

@Composable
private fun Message(text: String, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text)
    }
}
