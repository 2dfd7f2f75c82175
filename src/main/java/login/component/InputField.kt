/*
 * Renders an outlined text field bound to a caller-owned MutableState, and re-runs the validator
 * on each edit to flag the field as an error. Whenever the field gains focus, a coroutine asks the
 * bring-into-view requester, attached further down the same modifier chain, to scroll it onscreen.
 * With isPassword set, a trailing icon flips local visibility state, which switches the visual
 * transformation between masked and plain. The keyboard offers Done only when onDone is given and
 * Next otherwise, and the Done action is withheld while the field is in error.
 */
package login.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.launch

/**
 * The caller owns text, and every edit is written back into it, so the caller can read the current
 * value from the same state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginInputField(
    label: String,
    text: MutableState<String>,
    modifier: Modifier = Modifier,
    validator: (String) -> Boolean = { true },
    placeholder: String? = null,
    onDone: (KeyboardActionScope.() -> Unit)? = null,
    isPassword: Boolean = false,
) {
    // bringIntoView suspends, so it needs a scope tied to this composition, which is cancelled
    // when the field leaves it.
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Starts false and changes only on edits, so initial text that fails the validator is not
    // flagged until the user types.
    val isError = remember { mutableStateOf(false) }
    // Non-password fields start visible, so no masking applies; password fields start masked.
    val isPasswordVisible = remember { mutableStateOf(!isPassword) }
    // Reading text.value during composition means writes from outside this field also redraw it.
    val input = text.value

    // isError drives both the red error styling and whether onDone is attached, so an invalid
    // entry cannot be submitted from the keyboard.
    OutlinedTextField(
        value = input,
        onValueChange = {
            text.value = it
            isError.value = !validator(it)
        },
        modifier = modifier
            // Scroll the field into view once it gets focus
            .onFocusChanged { focusState ->
                if (focusState.isFocused || focusState.hasFocus) {
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            .bringIntoViewRequester(bringIntoViewRequester),
        textStyle = TextStyle(color = MaterialTheme.colors.onPrimary),
        label = {
            Text(text = label)
        },
        placeholder = if (placeholder != null) {
            {
                Text(text = placeholder)
            }
        } else null,
        trailingIcon = if (isPassword) {
            {
                // Only the local flag changes; the entered text stays the same and only its
                // drawing differs.
                IconButton({ isPasswordVisible.value = !isPasswordVisible.value }) {
                    // The icon shows the action a tap would take: VisibilityOff while text is
                    // shown, Visibility while it is masked.
                    Icon(
                        imageVector = if (isPasswordVisible.value) {
                            Icons.Filled.VisibilityOff
                        } else {
                            Icons.Filled.Visibility
                        },
                        contentDescription = "input visibility icon"
                    )
                }
            }
        } else null,
        isError = isError.value,
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = if (onDone != null) ImeAction.Done else ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onDone = if(isError.value) null else onDone
        ),
        visualTransformation = if (isPasswordVisible.value) {
            // Plain rendering applies both to non-password fields and to password fields the user
            // has revealed.
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = MaterialTheme.colors.onPrimary,
            focusedLabelColor = MaterialTheme.colors.onPrimary
        )
    )
}
