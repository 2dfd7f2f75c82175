/*
 * Fills the screen with a centred column holding an indeterminate spinner and the loading state's
 * text. It keeps no state of its own and redraws whenever a new Loading state is passed in.
 */
package loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.dimensions
import viewmodel.detail.DetailViewModel

/** The detail screen while loading: a spinner and the loading text. */
@Composable
fun LoadingScreen(state: DetailViewModel.UiState.Loading) {
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(dimensions.spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        // The text comes ready-made from the state, so it isn't looked up in StringResources here.
        Text(text = state.loadingText, textAlign = TextAlign.Center)
    }
}
