/*
 * Keeps the fixed slot contents for the search top app bar as lambdas stored in one object. Each
 * lambda is created once, so callers pass the same references on every composition instead of
 * building new ones. The label and the hint read localized text from StringResources by key. Each
 * icon is drawn with no content description.
 */
package app.ui.searchtopappbar

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import app.i18n.StringResources

internal object SearchTopAppBarSingletons {

    // Slot content that renders nothing.
    val emptyTitleLambda: @Composable () -> Unit = {
    }

    /**
     * Shows a snackbar host bound to the given state.
     */
    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { value ->
        SnackbarHost(
            hostState = value,
        )
    }

    /**
     * The label and the hint use separate resource keys, and each key must match an entry known to
     * StringResources.
     */
    val searchLabelLambda: @Composable () -> Unit = {
        Text(
            text = StringResources.getString("searchScreenTextFieldLabel"),
        )
    }

    val searchHintLambda: @Composable () -> Unit = {
        Text(
            text = StringResources.getString("searchScreenEnterQueryTextField"),
        )
    }

    val leadingIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = null,
        )
    }

    /**
     * Like the search and clear icons, this has a null content description, so screen readers
     * announce no text for it.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
        )
    }

    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Clear,
            contentDescription = null,
        )
    }
}
