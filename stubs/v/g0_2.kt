// Stand-in for the minified library name v.g0_2: hands its calls on to androidx.compose.foundation.layout.RowScope.
package v

import androidx.compose.foundation.layout.RowScope
import t0.g_2

interface g0_2 : RowScope {
    companion object {
        /** RowScope.weight(weight, fill) on [modifier]; mask bit 1 means fill = true. */
        @JvmStatic
        fun b(scope: g0_2, modifier: g_2, weight: Float, fill: Boolean, mask: Int, marker: Any?): g_2 =
            g_2(with(scope) { modifier.real.weight(weight, if (mask and 2 != 0) true else fill) })
    }
}
