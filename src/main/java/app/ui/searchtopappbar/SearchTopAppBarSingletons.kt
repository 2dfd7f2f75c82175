package app.ui.searchtopappbar

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.i18n.StringResources

/**
 * Held as properties so every composition passes the same lambda instances instead of new ones.
 */
internal object SearchTopAppBarSingletons {

    // Slot content that renders nothing.
    val topAppBarLambda: @Composable () -> Unit = {
    }

    /**
     * Shows a snackbar host bound to the given state, not an input field.
     */
    val inputFieldLambda: @Composable (SnackbarHostState) -> Unit = { value ->
        SnackbarHost(
            hostState = value,
        )
    }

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

    /**
     * A null contentDescription marks these icons as decorative for accessibility services.
     */
    val leadingIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = g0.d_2.a(e0.a_2.b_2.a),
            contentDescription = null,
        )
    }

    val trailingIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = f0.a_2.a(e0.a_2.a_3.a),
            contentDescription = null,
        )
    }

    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = g0.p_2.a(e0.a_2.b_2.a),
            contentDescription = null,
        )
    }
}
