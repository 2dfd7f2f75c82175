/*
 * Builds the home screen from HomeAndroidViewModel's state. It draws one row per HomeListType
 * entry in enum order, filled from the state's homeLists map. A list type missing from the map
 * gets an empty list, so the row shows its no-data text instead of vanishing. Taps go through the
 * NavController from LocalNavController: a thumbnail opens DetailRoute by tmdb id and media type,
 * and the rest of the row opens PopularRoute for that list type.
 */
package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.HomeListType
import app.navigation.DetailRoute
import app.navigation.LocalNavController
import app.navigation.PopularRoute
import app.theme.dimensions
import app.ui.bottombar.HomeBottomAppBar
import app.ui.mediathumbnail.MediaThumbnailColumn
import app.ui.paging.RowWithTitleAndPlaceholder
import ch.torvovio.plexcompanion.mobile.android.ui.screen.home.viewmodel.HomeAndroidViewModel
import common.listTitle

/**
 * The home screen: one titled row of posters per home list. A poster opens its detail screen, the
 * row's title opens the whole list.
 */
@Composable
fun Home() {
    // Scoped to the current ViewModelStoreOwner (the back stack entry inside a NavHost), so it
    // outlives recomposition and configuration changes.
    val viewModel: HomeAndroidViewModel = hiltViewModel()
    // Recomposes Home each time the state flow emits.
    val uiModel by viewModel.state.collectAsState()
    // The local's default throws, so Home must be composed under a provider of it.
    val navController = LocalNavController.current

    // paddingValues carries the bottom bar's height; without applying it the last row would sit
    // under the bar.
    Scaffold(bottomBar = { HomeBottomAppBar() }) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(vertical = dimensions.contentPadding),
            verticalArrangement = Arrangement.spacedBy(dimensions.verticalSpacing),
        ) {
            // The clickable modifier wraps the whole row's Column; a thumbnail's own onClick takes
            // its taps.
            items(HomeListType.entries) { listType ->
                RowWithTitleAndPlaceholder(
                    items = uiModel.homeLists[listType].orEmpty(),
                    key = { it.guid },
                    modifier = Modifier.clickable { navController.navigate(PopularRoute.buildRoute(listType)) },
                    text = listTitle(listType),
                    contentPadding = PaddingValues(horizontal = dimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.itemSpacing),
                ) { item ->
                    MediaThumbnailColumn(item.mediaThumbnail, onClick = {
                        navController.navigate(DetailRoute.buildRoute(item.mediaThumbnail.tmdbId, item.mediaThumbnail.mediaType))
                    })
                }
            }
        }
    }
}
