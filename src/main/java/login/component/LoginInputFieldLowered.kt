package login.component

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import i0.j_2
import t0.g_2

/**
 * [LoginInputField] in the lowered form that lowered code calls. Bit value 32 of defaults means
 * no onDone, bit value 64 a plain (not password) field.
 */
fun LoginInputField(
    label: String,
    text: MutableState<String>,
    modifier: g_2,
    validator: (String) -> Boolean,
    placeholder: String?,
    onDone: ((KeyboardActionScope) -> Unit)?,
    isPassword: Boolean,
    composer: j_2,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        LoginInputField(
            label = label,
            text = text,
            modifier = modifier.real,
            validator = validator,
            placeholder = placeholder,
            onDone = if (defaults and 32 != 0) null else onDone,
            isPassword = if (defaults and 64 != 0) false else isPassword,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
}
