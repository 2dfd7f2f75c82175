/*
 * Draws one labeled row of profile data: a divider first, then the key at the start and the value
 * at the end.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
fun UserInfoField(
    key: String,
    value: String,
) {
    // The divider is placed before the row, so stacked fields are each separated from the content
    // above them.
    Divider(color = MaterialTheme.colors.secondaryVariant)
    // SpaceBetween pushes the key to the left edge and the value to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = key, fontWeight = FontWeight.Bold)
        Text(text = value, color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)
    }
}
