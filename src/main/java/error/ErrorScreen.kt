/*
 * Shows a DetailViewModel failure centred on the screen. The failure's UiError selects one string
 * key. The button calls the state's retryAction, so the view model decides what a retry does.
 */
package error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.i18n.StringResources
import app.theme.dimensions
import ui.UiError
import viewmodel.detail.DetailViewModel

/** The detail screen when loading failed: what went wrong and a retry button. */
@Composable
fun ErrorScreen(state: DetailViewModel.UiState.Failure) {
    // spacedBy with CenterVertically keeps the fixed gap between children and centres the whole
    // group vertically.
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(dimensions.spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The when has no else, so a new UiError kind fails to compile until it gets a key. For
        // example, Network maps to authErrorHostNotFound.
        val message = when (state.result) {
            UiError.Network -> "authErrorHostNotFound"
            UiError.Server -> "unknownErrorWriteAdmins"
            UiError.Unknown -> "unknownError"
        }
        Text(text = StringResources.getString(message), textAlign = TextAlign.Center)
        Button(onClick = state.retryAction) {
            Text(text = StringResources.getString("retry"))
        }
    }
}
