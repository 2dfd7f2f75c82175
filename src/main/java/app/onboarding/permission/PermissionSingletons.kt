/*
 * Holds one shared composable lambda that sets an animation-finished flag to true.
 */
package app.onboarding.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal object PermissionSingletons {

    // Marks the animation as having reached its end.
    val animationAtEndStateLambda: @Composable (MutableState<Boolean>) -> Unit = { animationAtEndState ->
        val animationAtEnd = animationAtEndState.value
        if (!animationAtEnd) {
            // The guard means the flag is written only while it is still false, so later calls
            // leave the state alone.
            animationAtEndState.value = true
        }
    }
}
