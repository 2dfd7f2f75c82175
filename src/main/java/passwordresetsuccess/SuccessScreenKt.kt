/*
 * Shows the password-reset success screen: an animated image and a centred message at the top, and
 * a full-width button at the bottom that navigates back through the navigator read from the
 * composition.
 */
package passwordresetsuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.i18n.StringResources
import app.navigation.LocalNavController as LocalNavigator
import app.theme.dimensions as dimens
import ch.torvovio.plexcompanion.R
import ui.animation.AnimatedImage

@Composable
fun Success(
    modifier: Modifier = Modifier
) {
    // Read from the composition, so the button can navigate without taking a callback parameter.
    val navigator = LocalNavigator.current

    // The caller's modifier sets this column's size, and the weighted Spacer below can only fill
    // the height left inside it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimens().padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keeps the image and the message together at the top, spaced by the same padding as the
        // outer column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimens().padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedImage(
                key = R.drawable.permission_granted_anim,
                modifier = Modifier.fillMaxWidth()
            )

            Text(
                text = StringResources.getString("passwordResetSuccessInformation"),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }

        // Pushes the button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // Each click calls navigateUp on the navigator read in this composition.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = navigator::navigateUp,
            content = SuccessComposables.buttonContent
        )
    }
}
