/*
 * Renders the text and action part of a permission page: a centred title and description looked up
 * for the given Permission, then a button that launches the request for every permission held in
 * the accompanist state. The button sits in AnimatedVisibility tied to allPermissionsGranted, so
 * once everything is granted it animates out and only the explanation remains.
 */
package onboarding.permission.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.MultiplePermissionsState
import app.i18n.StringResources
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.permissionDescription
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.permissionTitle

@Composable
fun PermissionContentForPermissionState(
    multiplePermissionState: MultiplePermissionsState,
    permission: Permission,
) {
    // The title is capped at two lines with an ellipsis, while the description below has no line
    // limit.
    Text(
        text = permissionTitle(permission),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.h6
    )
    Text(
        text = permissionDescription(permission),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textAlign = TextAlign.Center,
    )
    // Visibility follows the state object directly. After a denial the button stays shown, so the
    // user can press it again.
    AnimatedVisibility(
        visible = !multiplePermissionState.allPermissionsGranted,
    ) {
        Button(
            onClick = { multiplePermissionState.launchMultiplePermissionRequest() },
            modifier = Modifier
                .padding(top = 8.dp)
        ) {
            Text(StringResources.getString("permissionContinueButton"))
        }
    }
}
