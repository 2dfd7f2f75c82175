// Stand-in for the minified library name d0.h_2: hands its call on to androidx.compose.material.Button (ButtonKt).
package d0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import i0.j_2
import t0.g_2
import v.g0_2

object h_2 {
    /**
     * Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content);
     * bit i of [default] set means parameter i takes its real default. [content] is a block made by p0.c_2.c.
     */
    @JvmStatic
    fun a(
        onClick: () -> Unit,
        modifier: g_2?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?,
        shape: Shape?,
        border: BorderStroke?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: Function3<g0_2, j_2, Int, Unit>,
        composer: j_2,
        changed: Int,
        default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val realContent = content as Any as @Composable RowScope.() -> Unit
        val bridge: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = if (given(1) && modifier != null) modifier.real else Modifier,
                enabled = if (given(2)) enabled else true,
                interactionSource = if (given(3)) interactionSource else null,
                elevation = if (given(4)) elevation else ButtonDefaults.elevation(),
                shape = if (given(5) && shape != null) shape else MaterialTheme.shapes.small,
                border = if (given(6)) border else null,
                colors = if (given(7) && colors != null) colors else ButtonDefaults.buttonColors(),
                contentPadding = if (given(8) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
                content = realContent,
            )
        }
        // The changed bits are not passed on and the bridge gets 0, so Button is told nothing by
        // the caller about which arguments changed, unlike the library's lowered Button, which
        // receives the caller's bits.
        @Suppress("UNCHECKED_CAST")
        (bridge as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }
}
