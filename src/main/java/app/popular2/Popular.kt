/*
 * Shows a popular list for the list type carried in the route arguments. It gets a Hilt-provided
 * view model, collects that list type's state flow, and wraps the result in a scaffold with a back
 * button and a title from listTitle. The body picks what to draw from the current UI state.
 */
package app.popular2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import ch.torvovio.plexcompanion.mobile.android.ui.screen.popular.viewmodel.PopularAndroidViewModel

import app.navigation.LocalNavController
import common.listTitle
import t5.Loading
import app.ui.popular.LoadedContent as LoadedScreen
import app.navigation.PopularRoute
import app.theme.elevatedSurface
import app.theme.dimensions as dimens
import app.popular.PopularViewModel.PopularUiState

/**
 * Popular screen showing the state of the list type given in [args].
 */
@Composable
fun Popular(args: PopularRoute.Args) {
  // hiltViewModel ties the instance to the current ViewModelStoreOwner, so the view model survives
  // recomposition and configuration changes.
  val viewModel: PopularAndroidViewModel = hiltViewModel()
  // remember has no key, so getStateFor runs only on the first composition. A different listType
  // takes effect only after this composable leaves and re-enters composition.
  val uiState by remember { viewModel.getStateFor(args.listType) }.collectAsState()
  val navigator = LocalNavController.current

  // The top bar uses an elevated surface color at 3 dp to stand apart from the content below.
  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      TopAppBar(
        title = { Text(listTitle(args.listType)) },
        navigationIcon = {
          IconButton(onClick = navigator::navigateUp) {
            // A null description leaves the icon without its own accessibility label.
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
          }
        },
        backgroundColor = MaterialTheme.colors.elevatedSurface(3.dp),
      )
    },
  ) { paddingValues ->
    Column(
      modifier = Modifier.fillMaxSize().padding(paddingValues),
      verticalArrangement = Arrangement.spacedBy(dimens().verticalSpacing),
    ) {
      // Copying into a local val allows the smart cast to Paging, which a delegated property does
      // not allow. Any other state leaves the column empty.
      when (val state = uiState) {
        // EmptyState is drawn as a loading indicator, so an empty state appears to be still
        // loading rather than showing a no-results message.
        PopularUiState.EmptyState -> Loading(Modifier.fillMaxSize())
        is PopularUiState.Paging -> LoadedScreen(state, Modifier.fillMaxSize())
        else -> {}
      }
    }
  }
}
