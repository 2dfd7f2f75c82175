/*
 * Shows a failed password change as a title, a reason and a retry button, laid out on the modifier
 * the caller passes in. Size and padding therefore come from the caller, not from this function.
 * The reason depends on the kind of PasswordResetResult, and Retry calls the state's retry
 * callback.
 */
package failure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.changepassword.ChangePasswordViewModel
import app.i18n.StringResources
import app.model.PasswordResetResult
import app.theme.dimensions

/** The password-change screen when the request failed: why, and a retry button. */
@Composable
fun FailureScreen(state: ChangePasswordViewModel.UiState.Failure, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensions.spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = StringResources.getString("passwordResetFailedTitle"), style = MaterialTheme.typography.h6)
        // A local val lets the check below smart-cast it to UserNotFound and read its username.
        val result = state.result
        Text(
            text = if (result is PasswordResetResult.UserNotFound) {
                StringResources.getString("authErrorUserNotFound", result.username)
            } else {
                StringResources.getString("authErrorUnknown")
            },
            textAlign = TextAlign.Center,
        )
        Button(onClick = state.retry) {
            Text(text = StringResources.getString("passwordResetFailedRetryButton"))
        }
    }
}
