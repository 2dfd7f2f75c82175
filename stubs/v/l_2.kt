// Stand-in for the minified library name v.l_2: hands its calls on to androidx.compose.foundation.layout.ColumnScope.
package v

import androidx.compose.foundation.layout.ColumnScope
import t0.g_2

interface l_2 : ColumnScope {
    companion object {
        /** ColumnScope.weight(weight, fill) on [modifier]; mask bit 1 means fill = true. */
        @JvmStatic
        fun c(scope: l_2, modifier: g_2, weight: Float, fill: Boolean, mask: Int, marker: Any?): g_2 =
            g_2(with(scope) { modifier.real.weight(weight, if (mask and 2 != 0) true else fill) })
    }
}
