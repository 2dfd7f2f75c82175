// Stand-in for the minified library name n.c_2: hands its call on to androidx.compose.animation.AnimatedVisibility (AnimatedVisibilityKt, RowScope form).
package n

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.j_2
import t0.g_2
import v.g0_2

object c_2 {
    /** RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content); a set default bit means the real default. */
    @JvmStatic
    fun c(
        scope: g0_2,
        visible: Boolean,
        modifier: g_2?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
        composer: j_2,
        changed: Int,
        default: Int,
    ) {
        val bridge: @Composable () -> Unit = {
            with(scope) {
                AnimatedVisibility(
                    visible = visible,
                    modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier.real,
                    enter = if (default and 4 != 0 || enter == null) fadeIn() + expandHorizontally() else enter,
                    exit = if (default and 8 != 0 || exit == null) fadeOut() + shrinkHorizontally() else exit,
                    label = if (default and 16 != 0 || label == null) "AnimatedVisibility" else label,
                    content = content,
                )
            }
        }
        // The changed bits are not passed on and the bridge gets 0, so AnimatedVisibility is told
        // nothing by the caller about which arguments changed, unlike the library's lowered form.
        @Suppress("UNCHECKED_CAST")
        (bridge as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }
}
