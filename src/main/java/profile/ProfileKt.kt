/*
 * Shows a user's profile screen. A Hilt-provided view model supplies a state flow for the username
 * in the route arguments. The screen collects that flow and renders the current state in a
 * scrollable column inside a scaffold. The top bar's back button pops the navigation stack, and
 * its title stays empty until profile data arrives.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import c6.Loaded as ProfileDetails
import t5.Loading as LoadingIndicator
import app.navigation.LocalNavController
import app.navigation.ProfileRoute.Args as ProfileArgs
import ch.torvovio.plexcompanion.mobile.android.ui.screen.profile.viewmodel.ProfileAndroidViewModel
import app.theme.dimensions as dimens
import app.theme.elevatedSurface
import viewmodel.userprofile.UserprofileViewModel.UiState

@Composable
fun ProfileScreen(args: ProfileArgs) {
    val model: ProfileAndroidViewModel = hiltViewModel()
    // The flow is remembered with the username as its key, so a new flow is requested only when
    // the username changes. A null username is passed as an empty string, and each emission
    // recomposes the screen.
    val uiState: UiState by remember(args.username) { model.getStateFor(args.username ?: "") }.collectAsState()
    val navController = LocalNavController.current
    // This is local composition state, not view model state, so it starts empty on every new
    // composition.
    var title: String by remember { mutableStateOf("") }

    // The scaffold supplies padding values so the column below starts beneath the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = navController::navigateUp) {
                        Icon(Icons.Filled.ArrowBack, null)
                    }
                },
                backgroundColor = MaterialTheme.colors.elevatedSurface(3.dp),
            )
        },
        content = { paddingValues ->
            val scrollState = rememberScrollState()
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(dimens().spacing)
            ) {
                // Copying the delegated state into a local value lets the branches smart-cast it,
                // since a delegated property cannot be smart-cast.
                when (val state = uiState) {
                    // Empty shows the loading indicator, and any state other than Empty or
                    // UserData renders nothing.
                    UiState.Empty -> LoadingIndicator()
                    is UiState.UserData -> {
                        // The effect is keyed on the state, so it runs again only when a different
                        // UserData value arrives.
                        ProfileDetails(state)
                        // Show the loaded profile's title in the top bar
                        LaunchedEffect(state) { title = state.displayName }
                    }
                    else -> {}
                }
            }
        }
    )
}
