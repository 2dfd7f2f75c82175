/*
 * Shows an onboarding page that asks for the notification permission. It pairs an animated image
 * with description text inside a shared page layout. A single remembered permissions state,
 * holding only the notification permission, is given to both slots, so the image and the text
 * follow the same grant status. The image component also receives a callback that reports the
 * notification permission type back to the caller.
 */
package app.onboarding.permission

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission as PermissionType
import onboarding.permission.component.AnimatedImageForPermissionState
import onboarding.permission.component.PermissionContentForPermissionState
import onboarding.permission.component.PermissionPageLayout

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionScreen(
    onPermissionResultReceived: (PermissionType) -> Unit,
) {
    // This is fixed to NOTIFICATION, so changing it changes both the permission requested and the
    // value passed to the caller's result handler.
    val permissionType = PermissionType.NOTIFICATION

    val permissionState =
        rememberMultiplePermissionsState(
            permissions = listOf(permissionType.permission),
        )

    PermissionPageLayout(
        animationImage =
            @Composable { modifier ->
                AnimatedImageForPermissionState(
                    modifier,
                    permissionState,
                    permissionType,
                    PermissionSingletons.animationAtEndStateLambda,
                    false,
                    { onPermissionResultReceived(permissionType) },
                )
            },
        descriptionContent =
            @Composable { _ ->
                PermissionContentForPermissionState(
                    multiplePermissionState = permissionState,
                    permission = permissionType,
                )
            },
    )
}
