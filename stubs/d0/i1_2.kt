// Stand-in for the minified library name d0.i1_2: hands its call on to androidx.compose.material.CircularProgressIndicator (ProgressIndicatorKt).
package d0

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import i0.j_2
import t0.g_2

object i1_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth); bit i of [default] set means parameter i takes its real default. */
    @JvmStatic
    fun a(modifier: g_2?, color: Long, strokeWidth: Float, composer: j_2, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier.real,
                color = if (default and 2 != 0) MaterialTheme.colors.primary else Color(color.toULong()),
                strokeWidth = if (default and 4 != 0) ProgressIndicatorDefaults.StrokeWidth else Dp(strokeWidth),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }
}
