/*
 * Picks which animated drawable to show for a permission request from the combined grant state in
 * the accompanist permission state, passing the caller's trigger content and end callback through
 * to AnimatedImage. The branches are evaluated again each time this composable recomposes.
 */
package onboarding.permission.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.google.accompanist.permissions.MultiplePermissionsState
import ui.animation.AnimatedImage
import ch.torvovio.plexcompanion.R
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission

@Composable
fun AnimatedImageForPermissionState(
    modifier: Modifier,
    multiplePermissionState: MultiplePermissionsState,
    permission: Permission,
    startAnimationTrigger: @Composable (MutableState<Boolean>) -> Unit,
    loop: Boolean,
    onAnimationEndCallback: suspend (Boolean) -> Unit,
) {
    when {
        // Denied before, with a rationale expected, shows the denied animation. Testing this first
        // cannot shadow the granted branch, because it requires allPermissionsGranted to be false.
        !multiplePermissionState.allPermissionsGranted && multiplePermissionState.shouldShowRationale -> {
            AnimatedImage(
                key = R.drawable.permission_denied_anim,
                modifier = modifier,
                content = startAnimationTrigger,
                onAnimationEnd = { onAnimationEndCallback(multiplePermissionState.allPermissionsGranted) }
            )
        }

        // The lambda reads allPermissionsGranted from the state object when the animation ends,
        // not when it was composed, so the callback gets the current value.
        multiplePermissionState.allPermissionsGranted -> {
            AnimatedImage(
                key = R.drawable.permission_granted_anim,
                modifier = modifier,
                content = startAnimationTrigger,
                onAnimationEnd = { onAnimationEndCallback(multiplePermissionState.allPermissionsGranted) }
            )
        }

        else -> {
            // Remaining case: not granted and no rationale, such as before the first request. Only
            // NOTIFICATION has an image here, and any other Permission throws. No end callback is
            // passed, so onAnimationEndCallback is not invoked from this branch.
            when (permission) {
                Permission.NOTIFICATION -> AnimatedImage(
                    key = R.drawable.notification_anim,
                    modifier = modifier,
                    content = startAnimationTrigger,
                )

                else -> throw IllegalStateException("Unhandled permission $permission")
            }
        }
    }
}
