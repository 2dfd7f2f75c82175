// Stand-in for the minified library name y0.j1_2: hands on to androidx.compose.ui.graphics.StrokeCap.
package y0

import androidx.compose.ui.graphics.StrokeCap

/** StrokeCap as the Int the lowered code passes on: Butt 0, Round 1, Square 2, as in the value class. */
class j1_2 private constructor() {
    /** StrokeCap.Companion. */
    class a_2 internal constructor() {
        /** StrokeCap.Butt. */
        fun a(): Int = 0

        /** StrokeCap.Round. */
        fun b(): Int = 1

        /** StrokeCap.Square. */
        fun c(): Int = 2
    }

    companion object {
        @JvmField
        val b = a_2()

        /** equals-impl0. */
        @JvmStatic
        fun g(first: Int, second: Int): Boolean = first == second

        /** The Int that stands for [cap]. */
        @JvmStatic
        fun of(cap: StrokeCap): Int = when (cap) {
            StrokeCap.Round -> 1
            StrokeCap.Square -> 2
            else -> 0
        }
    }
}
