// Stand-in for the minified library name v.y_2: hands its calls on to androidx.compose.foundation.layout.PaddingKt.
package v

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import t0.g_2

/** Dp arguments arrive as their raw Float; a set mask bit means that argument's default, 0.dp. */
object y_2 {
    /** Modifier.padding(all). */
    @JvmStatic
    fun i(modifier: g_2, all: Float): g_2 = g_2(modifier.real.padding(Dp(all)))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun k(modifier: g_2, horizontal: Float, vertical: Float, mask: Int, marker: Any?): g_2 = g_2(
        modifier.real.padding(
            horizontal = Dp(if (mask and 1 != 0) 0f else horizontal),
            vertical = Dp(if (mask and 2 != 0) 0f else vertical),
        ),
    )

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun m(modifier: g_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): g_2 = g_2(
        modifier.real.padding(
            start = Dp(if (mask and 1 != 0) 0f else start),
            top = Dp(if (mask and 2 != 0) 0f else top),
            end = Dp(if (mask and 4 != 0) 0f else end),
            bottom = Dp(if (mask and 8 != 0) 0f else bottom),
        ),
    )
}
