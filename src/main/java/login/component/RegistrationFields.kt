/*
 * Builds a registration form of four text fields backed by remembered state, plus a submit button.
 * Pressing Done on the password field or clicking the button re-reads all four values. Each value
 * is checked with the same length-and-blank rule, and only when all four pass is registerAction
 * called on the given interaction model. The button's enabled flag is computed from that rule on
 * each recomposition, so it follows the current input.
 */
package login.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.changepassword.LoginViewModel
import app.i18n.StringResources

@Composable
fun RegistrationFields(uiModel: LoginViewModel.UiModel.UserInteraction) {
    // remember keeps these values across recompositions but not across configuration changes or
    // once the form leaves the composition.
    val username: MutableState<String> = remember { mutableStateOf("") }
    val firstName: MutableState<String> = remember { mutableStateOf("") }
    val lastName: MutableState<String> = remember { mutableStateOf("") }
    val password: MutableState<String> = remember { mutableStateOf("") }

    LoginTitle(StringResources.getString("authRegister"))
    RegistrationInfoBox(modifier = Modifier.fillMaxWidth())
    // Each field is handed its own MutableState, and both submit paths read those same holders.
    LoginInputField(
        label = StringResources.getString("authUserNameLabel"),
        text = username,
        modifier = Modifier.fillMaxWidth(),
        validator = ::validateInput,
        placeholder = StringResources.getString("authUsernameHint")
    )
    LoginInputField(
        label = StringResources.getString("authFirstNameLabel"),
        text = firstName,
        modifier = Modifier.fillMaxWidth(),
        validator = ::validateInput,
        placeholder = StringResources.getString("authFirstNameHint")
    )
    LoginInputField(
        label = StringResources.getString("authLastNameLabel"),
        text = lastName,
        modifier = Modifier.fillMaxWidth(),
        validator = ::validateInput,
        placeholder = StringResources.getString("authLastNameHint")
    )
    LoginInputField(
        label = StringResources.getString("authPasswordLabel"),
        text = password,
        modifier = Modifier.fillMaxWidth(),
        validator = ::validateInput,
        placeholder = StringResources.getString("authPasswordHint"),
        onDone = {
            val currentUsernameValue = username.value
            val currentPasswordValue = password.value
            val currentFirstNameValue = firstName.value
            val currentLastNameValue = lastName.value

            if (
                validateInput(currentUsernameValue) && validateInput(currentPasswordValue) && validateInput(
                    currentFirstNameValue
                ) && validateInput(currentLastNameValue)
            ) {
                // Arguments go in the order username, password, first name, last name, and
                // registerAction must expect that order.
                uiModel.registerAction(
                    currentUsernameValue,
                    currentPasswordValue,
                    currentFirstNameValue,
                    currentLastNameValue
                )
            }
        },
        isPassword = true
    )
    // Reading each state's value here subscribes this composable to it, so a change to any field
    // recomposes the form and recomputes the flag.
    val isButtonEnabled =
        isValidInput(username.value) && isValidInput(password.value) && isValidInput(firstName.value) && isValidInput(lastName.value)
    Button(
        onClick = {
            val currentUsernameValue = username.value
            val currentPasswordValue = password.value
            val currentFirstNameValue = firstName.value
            val currentLastNameValue = lastName.value

            if (
                validateInput(currentUsernameValue) && validateInput(currentPasswordValue) && validateInput(
                    currentFirstNameValue
                ) && validateInput(currentLastNameValue)
            ) {
                // This runs the same check and call as the Done handler, so both submit paths
                // behave alike.
                uiModel.registerAction(
                    currentUsernameValue,
                    currentPasswordValue,
                    currentFirstNameValue,
                    currentLastNameValue
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = isButtonEnabled,
        content = RegistrationButtonSingletons.registrationButtonComposable
    )
}

/**
 * This public entry to the private rule is passed as a function reference to each field's
 * validator.
 */
fun validateInput(input: String): Boolean {
    return isValidInput(input)
}

/**
 * Input needs at least three characters, at least one of them not whitespace: "ab" fails on
 * length, three spaces fail as blank, and " ab" passes.
 */
private fun isValidInput(input: String): Boolean {
    return input.length >= 3 && input.isNotBlank()
}
