/*
 * Shows the detail screen for a title, choosing a loading, loaded or error view from the view
 * model's state for the route arguments.
 */
package detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import ch.torvovio.plexcompanion.mobile.android.ui.screen.detail.viewmodel.DetailAndroidViewModel
import app.navigation.DetailRoute.Args as DetailArgs
import error.ErrorScreen
import app.detail.loaded.Loaded
import loading.LoadingScreen
import viewmodel.detail.DetailViewModel

@Composable
fun Detail(args: DetailArgs) {
    val vm = hiltViewModel<DetailAndroidViewModel>()
    // Keyed on args so recompositions reuse the same flow, and collectAsState with no initial
    // value starts from the StateFlow's current value.
    val state by remember(args) { vm.flowFor(args.tmdbId, args.mediaType) }.collectAsState()
    // Binding s lets each branch smart-cast the state; any other state renders nothing.
    when (val s = state) {
        is DetailViewModel.UiState.Loading  -> LoadingScreen(s)
        is DetailViewModel.UiState.Loaded   -> Loaded(s, args.fallbackPoster, args.mediaType)
        is DetailViewModel.UiState.Failure  -> ErrorScreen(s)
        else -> {}
    }
}
