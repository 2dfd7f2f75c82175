// Stand-in for the minified library name y0.d0_2: hands on to androidx.compose.ui.graphics.Color.
package y0

import androidx.compose.ui.graphics.Color

class d0_2 private constructor() {
    /** Color.Companion. */
    class a_2 internal constructor() {
        /** Color.Unspecified, as its packed Long. */
        fun e(): Long = Color.Unspecified.value.toLong()
    }

    companion object {
        @JvmField
        val b = a_2()
    }
}
