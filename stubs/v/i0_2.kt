// Stand-in for the minified library name v.i0_2: hands its calls on to androidx.compose.foundation.layout.SizeKt.
package v

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import t0.g_2

object i0_2 {
    /** Modifier.wrapContentHeight(align, unbounded); mask bits 0-1 mean the defaults. */
    @JvmStatic
    fun B(modifier: g_2, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): g_2 = g_2(
        modifier.real.wrapContentHeight(
            align = if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align,
            unbounded = if (mask and 2 != 0) false else unbounded,
        ),
    )

    /** Modifier.fillMaxSize(fraction); mask bit 0 means fraction = 1. */
    @JvmStatic
    fun l(modifier: g_2, fraction: Float, mask: Int, marker: Any?): g_2 =
        g_2(modifier.real.fillMaxSize(if (mask and 1 != 0) 1f else fraction))

    /** Modifier.fillMaxWidth(fraction); mask bit 0 means fraction = 1. */
    @JvmStatic
    fun n(modifier: g_2, fraction: Float, mask: Int, marker: Any?): g_2 =
        g_2(modifier.real.fillMaxWidth(if (mask and 1 != 0) 1f else fraction))

    /** Modifier.height(height: Dp), given as the raw Float of a Dp. */
    @JvmStatic
    fun o(modifier: g_2, height: Float): g_2 = g_2(modifier.real.height(Dp(height)))

    /** Modifier.width(width: Dp), given as the raw Float of a Dp. */
    @JvmStatic
    fun x(modifier: g_2, width: Float): g_2 = g_2(modifier.real.width(Dp(width)))
}
