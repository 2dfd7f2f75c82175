/*
 * Shows the change-password flow as one screen. It gets ChangePasswordAndroidViewModel through
 * Hilt, collects its state flow, and renders a matching view under a top bar whose back button
 * navigates up. The view shown changes whenever the view model emits a new UiState, so the screen
 * keeps no flow state of its own.
 */
package app.ui.passwordreset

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
import app.changepassword.ChangePasswordViewModel.UiState
import ch.torvovio.plexcompanion.mobile.android.ui.screen.passwordreset.viewmodel.ChangePasswordAndroidViewModel
import failure.FailureScreen
import t5.Loading
import app.navigation.LocalNavController as LocalAppNavigator
import passwordresetsuccess.Success as SuccessScreen
import app.theme.dimensions
import app.theme.elevatedSurface
import v5.UserInput

@Composable
fun PasswordReset() {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses that view model instead of creating a new one.
    val model = hiltViewModel<ChangePasswordAndroidViewModel>()
    // remember keeps the same flow object across recompositions, so collectAsState does not
    // restart collection, and the by delegate makes each new value trigger recomposition.
    val uiState by remember { model.state }.collectAsState()
    val navigator = LocalAppNavigator.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(
            title = { Text(text = "") },
            navigationIcon = {
                IconButton(onClick = navigator::navigateUp) {
                    // A null contentDescription leaves the back button without a label for screen
                    // readers.
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.elevatedSurface(3.dp)
        ) },
        content = { paddingValues ->
            Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                // Copying uiState into a local val lets the is branches smart-cast it to UserInput
                // or Failure, which a delegated property would not allow. Any state other than the
                // four listed leaves the column empty.
                when (val state = uiState) {
                    UiState.Loading -> Loading(
                        modifier = Modifier.fillMaxSize().padding(dimensions().screenPadding)
                    )
                    is UiState.UserInput -> UserInput(
                        state,
                        modifier = Modifier.fillMaxSize().padding(dimensions().screenPadding)
                    )
                    UiState.Success -> SuccessScreen(
                        modifier = Modifier.fillMaxSize().padding(dimensions().screenPadding)
                    )
                    is UiState.Failure -> FailureScreen(
                        state,
                        modifier = Modifier.fillMaxSize().padding(dimensions().screenPadding)
                    )
                    else -> {}
                }
            }
        }
    )
}
