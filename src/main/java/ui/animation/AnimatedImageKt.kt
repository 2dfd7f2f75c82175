/*
 * Shows an animated vector resource chosen by key and lets content drive it through a shared
 * Boolean state. Setting the state to true plays the animation to its end. After the animation's
 * total duration, onAnimationEnd runs, unless isStill is set.
 */
package ui.animation

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun AnimatedImage(
    key: Int,
    modifier: Modifier = Modifier,
    content: @Composable (shownState: MutableState<Boolean>) -> Unit = { shownState ->
        shownState.value = true
    },
    isStill: Boolean = false,
    onAnimationEnd: suspend () -> Unit = {},
) {
    val animatedImage = AnimatedImageVector.animatedVectorResource(key)

    // Keyed on key, so a new resource resets the state to isStill. With isStill true, the painter
    // starts already at the end.
    val atEnd = remember(key) { mutableStateOf(isStill) }

    Image(
        painter = rememberAnimatedVectorPainter(animatedImage, atEnd.value),
        contentDescription = null,
        modifier = modifier,
    )

    // The default content sets the state to true during its first composition, so the animation
    // starts playing straight away.
    content(atEnd)

    // Once the animation runs to its end, wait for its full duration before notifying the caller.
    LaunchedEffect(key, atEnd.value) {
        // Still images never call onAnimationEnd, and returning to false skips it too.
        if (atEnd.value && !isStill) {
            // If key or atEnd changes during this delay, the effect is cancelled and restarted, so
            // the pending onAnimationEnd call is dropped.
            delay(animatedImage.totalDuration.toLong())
            onAnimationEnd()
        }
    }
}
