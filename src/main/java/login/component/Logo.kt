/*
 * Draws the app's splash logo drawable as an image, sized and placed by the caller's modifier.
 */
package login.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ch.torvovio.plexcompanion.R

@Composable
fun Logo(modifier: Modifier = Modifier) {
    // The description is fixed text that accessibility services read out.
    Image(
        painter = painterResource(R.drawable.splash_screen_logo),
        contentDescription = "plexcompanion icon",
        modifier = modifier
    )
}
