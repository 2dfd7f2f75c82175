/*
 * Composable screen for a denied approval: a full-width column, centred both ways, shows an
 * animated image, then a localized title and body. The strings are looked up by key from
 * StringResources, and each text is spaced from the item above by the item dimension.
 */
package t4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.theme.dimensions as padding
import ch.torvovio.plexcompanion.R
import ui.animation.AnimatedImage

@Composable
fun ApprovalDenied() {
    // Here padding is the imported alias for app.theme.dimensions, so padding.screen and
    // padding.item are sizes, while .padding(...) is the Modifier function.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(padding.screen),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedImage(
            R.drawable.permission_denied_anim
        )
        Text(
            text = StringResources.getString("authApprovalDeniedTitle"),
            modifier = Modifier.padding(top = padding.item),
        )
        Text(
            text = StringResources.getString("authApprovalDeniedBody"),
            modifier = Modifier.padding(top = padding.item),
        )
    }
}
