// Stand-in for the minified library name y0.k1_2: hands on to androidx.compose.ui.graphics.StrokeJoin.
package y0

import androidx.compose.ui.graphics.StrokeJoin

/** StrokeJoin as the Int the lowered code passes on: Miter 0, Round 1, Bevel 2, as in the value class. */
class k1_2 private constructor() {
    /** StrokeJoin.Companion. */
    class a_2 internal constructor() {
        /** StrokeJoin.Bevel. */
        fun a(): Int = 2

        /** StrokeJoin.Miter. */
        fun b(): Int = 0

        /** StrokeJoin.Round. */
        fun c(): Int = 1
    }

    companion object {
        @JvmField
        val b = a_2()

        /** equals-impl0. */
        @JvmStatic
        fun g(first: Int, second: Int): Boolean = first == second

        /** The Int that stands for [join]. */
        @JvmStatic
        fun of(join: StrokeJoin): Int = when (join) {
            StrokeJoin.Round -> 1
            StrokeJoin.Bevel -> 2
            else -> 0
        }
    }
}
