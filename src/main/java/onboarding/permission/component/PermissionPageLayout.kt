/*
 * Lays out a permission page as a full-screen centred column: an image slot that takes all
 * leftover height, and a description slot below it that is sized to its content. Callers supply
 * both slots as ColumnScope lambdas, and the image slot must apply the modifier it receives.
 */
package onboarding.permission.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PermissionPageLayout(
    animationImage: @Composable ColumnScope.(modifier: Modifier) -> Unit,
    descriptionContent: @Composable ColumnScope.(Modifier) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) is only available in ColumnScope, so the modifier is built here and handed to
        // the image lambda. The 64 dp side padding narrows the image compared with the text.
        animationImage(Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(horizontal = 64.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            descriptionContent(Modifier)
        }
    }
}
