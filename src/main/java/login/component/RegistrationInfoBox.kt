/*
 * Places a prebuilt content block inside a Material Surface sized by the caller's modifier.
 */
package login.component

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RegistrationInfoBox(modifier: Modifier) {
    Surface(
        modifier = modifier,
        content = RegistrationInfoBoxSingletons.registrationInfoBoxComposable
    )
}
