/*
 * Shows admin wishes in four paged lists inside a horizontal pager, with a bottom bar whose items
 * both scroll the pager and mark the page it is on. One pager state ties the parts together: the
 * bottom items read and animate it, the floating action buttons receive it, and the effect at the
 * end clears the selection whenever its current page changes. Each list row shows its wish's
 * selection state and toggles it through the wrapper's action, and tapping a row opens the detail
 * route for that wish.
 */
package admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import ch.torvovio.plexcompanion.mobile.android.ui.screen.admin.viewmodel.AdminAndroidViewModel
import admin.component.AdminActionButtons
import app.ui.mediathumbnail.AdminMediaThumbnailRow
import app.theme.dimensions as dimens
import app.navigation.DetailRoute
import app.navigation.LocalNavController
import ui.column.PagedColumn
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because HorizontalPager and rememberPagerState from the accompanist pager
 * library are marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Admin() {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model instead of building a new one.
    val viewModel: AdminAndroidViewModel = hiltViewModel()
    // The state object is read once and the same reference is reused on every later recomposition.
    val viewState = remember { viewModel.state }

    //Pager state
    val pagerState = rememberPagerState()
    // animateScrollToPage is a suspend function, so click handlers launch it in this scope, which
    // is cancelled when Admin leaves composition.
    val scope = rememberCoroutineScope()
    // Read during composition and captured by the row click lambdas below, which navigate from
    // inside the pager content.
    val navController = LocalNavController.current

    // The floating buttons collect isAnySelectedFlow starting from false, so they stay hidden
    // until the flow emits true.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        //Bottom nav-bar
        bottomBar = {
            BottomAppBar {
                // Indices 0 to 3 must match both the page count of 4 and the page-to-flow mapping
                // below. For example, tapping this item animates to page 0, and it shows as
                // selected while currentPage is 0.
                BottomNavigationItem(
                    selected = pagerState.currentPage == 0,
                    onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
                    icon = { AdminComposables.iconPending() },
                    label = { AdminComposables.wishStatePending() },
                )

                BottomNavigationItem(
                    selected = pagerState.currentPage == 1,
                    onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
                    icon = { AdminComposables.iconDone() },
                    label = { AdminComposables.wishStateDone() },
                )

                BottomNavigationItem(
                    selected = pagerState.currentPage == 2,
                    onClick = { scope.launch { pagerState.animateScrollToPage(2) } },
                    icon = { AdminComposables.iconError() },
                    label = { AdminComposables.wishStateUnavailable() },
                )

                BottomNavigationItem(
                    selected = pagerState.currentPage == 3,
                    onClick = { scope.launch { pagerState.animateScrollToPage(3) } },
                    icon = { AdminComposables.iconImage() },
                    label = { AdminComposables.wishStateNotYetAvailable() },
                )

            }
        },
        floatingActionButton = {
            val showActionButtons by viewState.isAnySelectedFlow.collectAsState(initial = false)
            AdminActionButtons(
                pagerState,
                showActionButtons,
                viewState.changeStateAction,
                viewState.selectAll,
                viewState.unselectAll,
            )
        }
    ) { paddingValues ->
        HorizontalPager(
            count = 4,
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) { page ->
            PagedColumn(
                pagingDataFlow = when (page) {
                    // The page index picks which paging flow the column shows, so swiping to page
                    // 2 shows the unavailable list. Rows are keyed by wish guid.
                    0 -> viewState.pending
                    1 -> viewState.done
                    2 -> viewState.unavailable
                    // With a count of 4, pages only run from 0 to 3, so the else branch that
                    // follows exists only to make the Int when exhaustive and falls back to
                    // pending.
                    3 -> viewState.notYetAvailable
                    else -> viewState.pending
                },
                modifier = Modifier.fillMaxWidth(),
                key = { adminWishWrapper -> adminWishWrapper.wish.guid },
                contentPadding = PaddingValues(dimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                itemContent = { adminWishWrapper ->
                    AdminMediaThumbnailRow(
                        adminWishWrapper.isSelected,
                        adminWishWrapper.setSelectedAction,
                        adminWishWrapper.wish.mediaThumbnail,
                        adminWishWrapper.wish,
                        onClick = {
                            navController.navigate(
                                DetailRoute.buildRoute(
                                    tmdbId = adminWishWrapper.wish.tmdbId,
                                    mediaType = adminWishWrapper.wish.mediaThumbnail.mediaType,
                                    fallbackPoster = adminWishWrapper.wish.mediaThumbnail.posterPath,
                                )
                            )
                        }
                    )
                }
            )
        }
    }

    // Keyed on the current page, so unselectAll runs once on first composition and again each time
    // the pager settles on another page; a page change before it finishes cancels the running
    // call.
    LaunchedEffect(pagerState.currentPage) {
        // Selections made on one page are not kept once a different page is showing.
        viewState.unselectAll()
    }
}
