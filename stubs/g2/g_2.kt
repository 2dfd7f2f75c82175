// Stand-in for the minified library name g2.g_2: hands its call on to androidx.compose.ui.unit.Dp.
package g2

import androidx.compose.ui.unit.Dp

class g_2 private constructor() {
    companion object {
        /** Dp(value), as the raw Float the lowered code passes on. */
        @JvmStatic
        fun l(value: Float): Float = Dp(value).value
    }
}
