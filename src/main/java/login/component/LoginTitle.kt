/*
 * Shows a heading string in the theme's medium headline style, placed and sized by the caller's
 * modifier.
 */
package login.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun LoginTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    val style = MaterialTheme.typography.headlineMedium
    // Clip cuts over-long text at its bounds without adding an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Clip,
        style = style,
    )
}
