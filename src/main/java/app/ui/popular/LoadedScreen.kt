/*
 * Shows the paged media thumbnails of a Popular paging state as a vertically spaced column of
 * full-width rows. Tapping a row opens the detail route for that item's tmdbId and mediaType.
 */
package app.ui.popular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.DetailRoute
import app.popular.PopularViewModel
import app.theme.dimensions as dimens
import app.navigation.LocalNavController
import app.ui.mediathumbnail.MediaThumbnailRow
import ui.column.PagedColumn

@Composable
fun LoadedContent(uiModel: PopularViewModel.PopularUiState.Paging, modifier: Modifier = Modifier) {
    // Comes from a composition local, so an ancestor composable has to provide the NavController.
    val navController = LocalNavController.current
    val pagingState = uiModel.mediaThumbnails

    // Calls the trailing lambda for each loaded item, and each click builds its route from that
    // item's own ids.
    PagedColumn(
        pagingData = pagingState,
        modifier = modifier,
        contentPadding = PaddingValues(dimens().contentPadding),
        verticalArrangement = Arrangement.spacedBy(dimens().itemSpacing),
    ) { mediaThumbnail ->
        MediaThumbnailRow(mediaThumbnail, modifier = Modifier.fillMaxWidth(), onClick = {
            navController.navigate(DetailRoute.buildRoute(mediaThumbnail.tmdbId, mediaThumbnail.mediaType))
        })
    }
}
