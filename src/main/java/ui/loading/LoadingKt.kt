/*
 * Fills the available height with a column that centres one circular progress indicator vertically
 * and horizontally, inset by the theme's base content padding.
 */
package ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.dimensions as padding

@Composable
fun Loading() {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                paddingValues = padding.baseContentPadding
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = padding.containerPadding,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
