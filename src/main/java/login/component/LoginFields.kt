/*
 * Builds the login form from a title, username and password fields whose text lives in state
 * remembered here, a login button and a link to password reset. The password field's keyboard Done
 * action and the button both check both inputs with validateInput before passing them to
 * uiModel.loginAction. The button's enabled flag is recomputed from the same check whenever the
 * fields write to the shared states.
 */
package login.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.changepassword.LoginViewModel
import app.i18n.StringResources
import app.navigation.PasswordResetRoute
import app.navigation.LocalNavController
import app.navigation.navigateTo

@Composable
fun LoginFields(uiModel: LoginViewModel.UiModel.UserInteraction) {
    val navController = LocalNavController.current

    // Held only in this composition, so typed text is lost if the form leaves composition.
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }

    LoginTitle(StringResources.getString("authLogin"))

    // No onDone is passed, so this field's keyboard shows Next.
    LoginInputField(
        label = StringResources.getString("authUserNameLabel"),
        text = username,
        modifier = Modifier.fillMaxWidth(),
        validator = ::validateInput,
        placeholder = StringResources.getString("authUsernameHint")
    )

    // Passing onDone switches this keyboard to Done; the field itself only checks its own text, so
    // the lambda also checks the username.
    LoginInputField(
        label = StringResources.getString("authPasswordLabel"),
        text = password,
        modifier = Modifier.fillMaxWidth(),
        validator = ::validateInput,
        placeholder = StringResources.getString("authPasswordHint"),
        onDone = {
            if (validateInput(username.value) && validateInput(password.value)) {
                uiModel.loginAction(
                    username.value,
                    password.value
                )
            }
        },
        isPassword = true
    )

    // Recomputed on each recomposition, which every keystroke triggers through the shared states.
    val buttonEnabled = validateInput(username.value) && validateInput(password.value)
    Button(
        onClick = {
            if (validateInput(username.value) && validateInput(password.value)) {
                // The check is repeated at click time, so loginAction only receives inputs that
                // pass at that moment.
                uiModel.loginAction(
                    username.value,
                    password.value
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = buttonEnabled,
        content = {
            Text(text = StringResources.getString("authLogin"))
        }
    )

    // Limited to one ellipsized line, so a long translation cannot wrap the link.
    Text(
        text = StringResources.getString("passwordForgottenButton"),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    navController.navigateTo(PasswordResetRoute)
                }
            ),
        color = MaterialTheme.colors.primary,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
