// Stand-in for the minified library name f2.r_2: hands its call on to androidx.compose.ui.text.style.TextOverflow.
package f2

import androidx.compose.ui.text.style.TextOverflow

/** TextOverflow as the Int the lowered code passes on; [real] turns it back. */
class r_2 private constructor() {
    /** TextOverflow.Companion. */
    class a_2 internal constructor() {
        /** TextOverflow.Ellipsis. */
        fun b(): Int = ELLIPSIS
    }

    companion object {
        private const val ELLIPSIS = 2

        @JvmField
        val a = a_2()

        /** The TextOverflow an Int from [a_2] stands for; 0 is the placeholder of a defaulted argument. */
        @JvmStatic
        fun real(value: Int): TextOverflow = if (value == ELLIPSIS) TextOverflow.Ellipsis else TextOverflow.Clip
    }
}
