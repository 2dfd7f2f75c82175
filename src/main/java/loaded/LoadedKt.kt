/*
 * Shows the loaded master screen as a four-page horizontal pager with a bottom navigation bar.
 * Pages 0 to 2 list users from three lists in the UI model, and page 3 lists password reset
 * requests. The pager state is shared by every part of the screen: its current page picks the
 * highlighted bottom item and decides whether selection action buttons appear in the top bar. Each
 * page change also clears the selection. Tapping a row in any list opens the profile route for
 * that row's username.
 */
package loaded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockReset
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.LocalNavController
import app.master.MasterViewModel
import app.navigation.ProfileRoute
import app.theme.dimensions
import app.theme.elevatedSurface
import app.ui.searchtopappbar.SearchTopAppBarScaffold
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import composables.MasterUserRow as MasterUserItem
import composables.PasswordResetRequestRow as PasswordResetRequestItem
import composables.renderActionButtons
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Loaded(uiModel: MasterViewModel.UiState.Loaded) {
    // The pager starts on page 0. Its currentPage is read by the top bar, the bottom bar and the
    // LaunchedEffect at the end, so they all follow one source of truth.
    val pagerState = rememberPagerState(0)
    // animateScrollToPage is a suspend call, so the bottom bar click handlers need this
    // composition-bound scope to launch it; the launched jobs are cancelled when the composable
    // leaves.
    val scope = rememberCoroutineScope { EmptyCoroutineContext }
    val navController = LocalNavController.current

    // A zero debounce passes every keystroke straight to setSearchQueryAction without any delay.
    SearchTopAppBarScaffold(
        onNavigateUp = { navController.navigateUp() },
        onSearchQueryChanged = uiModel.setSearchQueryAction,
        searchDebounce = 0.seconds,
        // Action buttons are only shown on the three user pages
        topBarExtension = when (pagerState.currentPage) {
            0, 1, 2 -> {
                {
                    // The any-selected flow is collected with an initial value of false, so the
                    // buttons see "nothing selected" until the flow emits its first value. They
                    // also receive the page index, the state change action and the select-all and
                    // unselect-all actions.
                    renderActionButtons(
                        pagerState.currentPage,
                        uiModel.isAnySelectedFlow.collectAsState(false).value,
                        uiModel.changeUserStateAction,
                        uiModel.selectAll,
                        uiModel.unselectAll
                    )
                }
            }
            else -> {
                // On page 3 the scaffold gets a null extension, so the requests page shows no
                // selection actions.
                null
            }
        },
        bottomBar = {
            BottomAppBar(backgroundColor = MaterialTheme.colors.elevatedSurface(4.dp)) {
                // Each bottom item is selected when its index equals the pager's current page. A
                // tap animates the pager to that index. Indices 0 to 3 must stay in step with the
                // pager count of 4 and the page mapping below.
                BottomNavigationItem(
                    selected = pagerState.currentPage == 0,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(0)
                        }
                    },
                    icon = {
                        Icon(Icons.Default.Person, contentDescription = null)
                    },
                    label = {
                        Text(text = "Plex")
                    }
                )
                BottomNavigationItem(
                    selected = pagerState.currentPage == 1,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(1)
                        }
                    },
                    icon = {
                        Icon(Icons.Default.Person, contentDescription = null)
                    },
                    label = {
                        Text(text = "Pending")
                    }
                )
                BottomNavigationItem(
                    selected = pagerState.currentPage == 2,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(2)
                        }
                    },
                    icon = {
                        Icon(Icons.Default.Person, contentDescription = null)
                    },
                    label = {
                        Text(text = "Denied")
                    }
                )
                BottomNavigationItem(
                    selected = pagerState.currentPage == 3,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(3)
                        }
                    },
                    icon = {
                        Icon(Icons.Default.LockReset, contentDescription = null)
                    },
                    label = {
                        Text(text = "Requests")
                    }
                )
            }
        },
        content = { paddingValues ->
            HorizontalPager(
                count = 4,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                state = pagerState
            ) { page ->
                val users = when (page) {
                    // The page index picks the user list: for example, page 1 shows
                    // notYetApprovedUsers and page 2 shows deniedUsers.
                    0 -> uiModel.approvedUsers
                    1 -> uiModel.notYetApprovedUsers
                    2 -> uiModel.deniedUsers
                    else -> uiModel.approvedUsers
                }
                when (page) {
                    // Pages 0 to 2 share one list layout and differ only in which user list they
                    // receive.
                    0, 1, 2 -> {
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(dimensions().padding),
                            verticalArrangement = Arrangement.spacedBy(dimensions().spacing)
                        ) {
                            // Rows are keyed by username, so usernames must be unique within a
                            // list. Lazy lists reject duplicate keys, and the key keeps each row's
                            // state attached to its user as the list changes.
                            items(users, key = { masterUserWrapper -> masterUserWrapper.user.username }) { masterUserWrapper ->
                                MasterUserItem(masterUserWrapper, Modifier.fillMaxWidth()) {
                                    // The tap handler builds the profile route from the same
                                    // username that serves as the row key.
                                    navController.navigate(ProfileRoute.buildRoute(masterUserWrapper.user.username))
                                }
                            }
                        }
                    }
                    else -> {
                        // The requests page uses the same padding and spacing as the user pages,
                        // so switching pages keeps one look.
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(dimensions().padding),
                            verticalArrangement = Arrangement.spacedBy(dimensions().spacing)
                        ) {
                            // Requests are keyed by their request code, so each code must be
                            // unique within the list.
                            items(
                                uiModel.passwordResetRequests,
                                key = { passwordResetRequest -> passwordResetRequest.passwordResetRequest.requestCode }
                            ) { passwordResetRequest ->
                                PasswordResetRequestItem(passwordResetRequest, Modifier.fillMaxWidth()) {
                                    // A request row opens the profile of the user who made the
                                    // request, not a screen for the request itself.
                                    navController.navigate(ProfileRoute.buildRoute(passwordResetRequest.passwordResetRequest.username))
                                }
                            }
                        }
                    }
                }
            }
        }
    )

    // Because the effect is keyed on currentPage, it runs on first composition and again after
    // every page change. A selection made on one page therefore never carries over to the buttons
    // shown on another page.
    LaunchedEffect(pagerState.currentPage) {
        uiModel.unselectAll()
    }
}
