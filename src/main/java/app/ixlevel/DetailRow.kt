/*
 * Renders one labelled key/value line for a details list: a themed divider, then a full-width row
 * with the key at the left edge and the value at the right edge.
 */
package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DetailRow(key: String, value: String) {
    // The divider is drawn before the row, so stacked rows are separated from each other and the
    // first row also gets a rule above it.
    Divider(color = MaterialTheme.colors.primaryVariant)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = key, color = MaterialTheme.colors.secondary, fontWeight = FontWeight.Medium)
        Text(text = value, color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Medium)
    }
}
