/*
 * Renders log in and registration from LoginAndroidViewModel's state. The screen collects the
 * state flow and always shows the logo. It then switches on the UiModel to show both forms, a
 * spinner with a status text, nothing more once logged in, or a failure message with a retry
 * button. loginFailureMessage turns a LoginResult into the text of that failure message.
 */
package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.LoginResult
import app.changepassword.LoginViewModel.UiModel
import app.i18n.StringResources
import app.theme.dimensions
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.login.viewmodel.LoginAndroidViewModel
import login.component.LoginFields
import login.component.Logo
import login.component.RegistrationFields

/** Log in and registration: the forms, the progress while the server answers, and the failure with Retry. */
@Composable
fun LoginScreen() {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so recomposition gets
    // the same instance instead of a new one.
    val viewModel: LoginAndroidViewModel = hiltViewModel()
    // collectAsState recomposes the screen on each new state, and `by` makes uiModel read the
    // current value.
    val uiModel by viewModel.state.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(dimensions.verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Logo()
        // Binding the value to state lets the is branches smart-cast it and read their fields.
        when (val state = uiModel) {
            is UiModel.UserInteraction -> {
                LoginFields(state)
                RegistrationFields(state)
            }
            UiModel.LoggingIn -> Progress(StringResources.getString("authLoggingIn"))
            UiModel.Registering -> Progress(StringResources.getString("authRegistering"))
            // LoggedIn adds nothing below the logo.
            UiModel.LoggedIn -> {}
            is UiModel.Failure -> {
                // The message and the retry callback both come from the Failure state.
                Text(loginFailureMessage(state.result), textAlign = TextAlign.Center)
                Button(onClick = state.retryAction) { Text(StringResources.getString("retry")) }
            }
        }
    }
}

@Composable
private fun Progress(text: String) {
    // Progress emits its two children into the calling Column, so spacing and centring come from
    // that Column.
    CircularProgressIndicator()
    Text(text)
}

/** The message shown for a failed log in or registration. */
fun loginFailureMessage(result: LoginResult): String = when (result) {
    is LoginResult.NotFound -> StringResources.getString("authErrorUserNotFound", result.username)
    is LoginResult.WrongPassword -> StringResources.getString("authErrorInvalidCredentials", result.username)
    is LoginResult.UsernameTaken -> StringResources.getString("authErrorUserNameAlreadyExists")
    // ServerError shows the host-not-found text. NotFound and WrongPassword above pass the
    // username as the format argument, and the else covers any other LoginResult.
    LoginResult.ServerError -> StringResources.getString("authErrorHostNotFound")
    else -> StringResources.getString("authErrorUnknown")
}
