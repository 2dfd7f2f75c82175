package app.ui.paging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import app.i18n.StringResources
import app.theme.dimensions as padding

/**
 * Each lambda is held in a field, so one instance is created and shared by every caller.
 */
object PagedRowSingletons {
    // Content of the retry button.
    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = StringResources.getString("retry"))
    }

    // Shown when fetching the next page failed; offers a retry.
    @JvmField
    val failedToFetchContent: @Composable LazyItemScope.(retryAction: () -> Unit) -> Unit = { retryAction ->
        Column(
            verticalArrangement = Arrangement.spacedBy(padding().vertical),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = StringResources.getString("failedToFetchMoreData"))
            // Clicking invokes the caller's retryAction; the button label comes from retryButtonContent.
            Button(onClick = { retryAction.invoke() }, content = retryButtonContent)
        }
    }

    // Shows a progress indicator and requests the next page.
    @JvmField
    val loadNextPageContent: @Composable LazyItemScope.(index: Int, loadNextPageAction: () -> Unit) -> Unit = { index, loadNextPageAction ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The effect below is keyed on index, so loadNextPageAction runs once when this item
            // enters composition. It runs again only if index changes or the item re-enters.
            CircularProgressIndicator()
        }
        LaunchedEffect(index, { loadNextPageAction.invoke() })
    }
}
