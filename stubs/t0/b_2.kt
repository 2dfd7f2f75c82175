// Stand-in for the minified library name t0.b_2: hands its calls on to androidx.compose.ui.Alignment.
package t0

import androidx.compose.ui.Alignment

class b_2 private constructor() {
    /** Alignment.Horizontal. */
    class b_3 internal constructor(val real: Alignment.Horizontal)

    /** Alignment.Companion. */
    class a_2 internal constructor() {
        /** Alignment.Center. */
        fun d(): Alignment = Alignment.Center

        /** Alignment.CenterHorizontally. */
        fun f(): b_3 = b_3(Alignment.CenterHorizontally)

        /** Alignment.CenterVertically. */
        fun h(): Alignment.Vertical = Alignment.CenterVertically

        /** Alignment.Start. */
        fun j(): b_3 = b_3(Alignment.Start)

        /** Alignment.Top. */
        fun k(): Alignment.Vertical = Alignment.Top
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
